/*
 * Tests AES encryption with string keys. A round trip must give back the same bytes, and a bad key
 * must raise CryptoException.
 */
package cl.jm.utils.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cl.jm.utils.exception.CryptoException;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CryptoUtilsTest {

  private static final byte[] MESSAGE = "mensaje secreto".getBytes(StandardCharsets.UTF_8);

  @Test
  void decryptGivesBackWhatWasEncrypted() throws CryptoException {
    byte[] encrypted = CryptoUtils.encryptAES(MESSAGE, "clave");
    assertArrayEquals(MESSAGE, CryptoUtils.decryptAES(encrypted, "clave"));
  }

  @Test
  void aLongKeyOrTheWrongKeyFails() throws CryptoException {
    // A 17-character key is refused already when encrypting.
    assertThrows(CryptoException.class, () -> CryptoUtils.encryptAES(MESSAGE, "0123456789abcdefX"));
    byte[] encrypted = CryptoUtils.encryptAES(MESSAGE, "clave");
    // Decrypting with a different key, whether too long or merely wrong, must throw rather than
    // return other bytes.
    assertThrows(CryptoException.class, () -> CryptoUtils.decryptAES(encrypted, "0123456789abcdefX"));
    assertThrows(CryptoException.class, () -> CryptoUtils.decryptAES(encrypted, "otra"));
  }
}
