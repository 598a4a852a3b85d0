/*
 * Calls a few library helpers on fixed input and prints each result. These are the e-mail and RUT
 * checks, an AES round trip under a short string key, GPS week and time conversion, and the sum,
 * mean and max of three decimals.
 */
import cl.jm.utils.check.EmailCheck;
import cl.jm.utils.check.RutCheck;
import cl.jm.utils.crypto.CryptoUtils;
import cl.jm.utils.date.DateUtils;
import cl.jm.utils.number.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/** Calls a few of the library's methods on literal input and prints what they give. */
public class Example {

  public static void main(String[] args) throws Exception {
    System.out.println("checkEmail(juan.perez@example.cl): " + EmailCheck.checkEmail("juan.perez@example.cl"));
    System.out.println("checkEmail(juan@perez@example.cl): " + EmailCheck.checkEmail("juan@perez@example.cl"));
    System.out.println("RUT 12345678-" + RutCheck.getDigitoVerificador(12345678));

    byte[] secret = CryptoUtils.encryptAES("hola".getBytes("UTF-8"), "clave");
    System.out.println("AES round trip: " + new String(CryptoUtils.decryptAES(secret, "clave"), "UTF-8"));

    System.out.println("GPS week 2000, day 3, second 3661: " + DateUtils.convertGPSDateToString(2000, 3, 3661));
    // Turns the GPS week, day and second into a Date and then back into GPS form, passing null as
    // toGPSDate's second argument.
    System.out.println("as GPS date: " + DateUtils.toGPSDate(DateUtils.toDate(2000, 3, 3661), null));

    List<BigDecimal> numbers = Arrays.asList(new BigDecimal("10"), new BigDecimal("14.69"), new BigDecimal("3"));
    // The three values add to 27.69, so the mean to two places is 27.69 / 3 = 9.23 and the max is
    // 14.69.
    System.out.println("sum " + BigDecimalUtils.sum(numbers) + ", mean " + BigDecimalUtils.mean(numbers, 2)
        + ", max " + BigDecimalUtils.max(numbers));
  }
}
