/*
 * Encrypts and decrypts byte arrays with AES, using a key taken from a string's bytes and
 * zero-padded to 16 bytes. Both directions derive the key the same way, so data decrypts only with
 * the same string. Any failure, including an over-long key, reaches the caller as CryptoException.
 */
package cl.jm.utils.crypto;

import cl.jm.utils.exception.CryptoException;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

  public static byte[] encryptAES(byte[] message, String key) throws CryptoException {

    try {

      // getBytes uses the platform default charset, so non-ASCII keys can yield different bytes on
      // different machines.
      byte[] raw = key.getBytes();

      // keys shorter than 16 bytes are zero-padded
      if (raw.length > 16) {
        // This is thrown inside the try, so callers see it wrapped in CryptoException.
        throw new IllegalArgumentException("getBytes de la llave no puede ser superior a 16 bytes");
      } else if (raw.length < 16) {
        byte[] aux = new byte[16];

        Arrays.fill(aux, (byte) 0);

        System.arraycopy(raw, 0, aux, 0, raw.length);

        raw = aux;
      }

      SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
      // Plain "AES" leaves the mode and padding to the provider's defaults. decryptAES relies on
      // resolving the same ones.
      Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
      return cipher.doFinal(message);

    } catch (Exception e) {
      throw new CryptoException("Error ciphring message: " + message, e);
    }

  }


  public static byte[] decryptAES(byte[] encryptedMessage, String key) throws CryptoException {

    try {

      // This key derivation must stay identical to the one in encryptAES, or decryption fails.
      byte[] raw = key.getBytes();

      // keys shorter than 16 bytes are zero-padded
      if (raw.length > 16) {
        throw new IllegalArgumentException("getBytes de la llave no puede ser superior a 16 bytes");
      } else if (raw.length < 16) {
        byte[] aux = new byte[16];

        Arrays.fill(aux, (byte) 0);

        System.arraycopy(raw, 0, aux, 0, raw.length);

        raw = aux;
      }

      SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
      Cipher cipher = Cipher.getInstance("AES");
      cipher.init(Cipher.DECRYPT_MODE, skeySpec);
      return cipher.doFinal(encryptedMessage);

    } catch (Exception e) {
      throw new CryptoException("Error deciphring", e);
    }

  }

}
