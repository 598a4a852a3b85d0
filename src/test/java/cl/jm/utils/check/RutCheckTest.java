/*
 * Pins the RUT check digit for three bodies, one for each kind of result: a digit, K and 0.
 */
package cl.jm.utils.check;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RutCheckTest {

  @Test
  void checkDigitIsANumberKOrZero() {
    assertEquals('5', RutCheck.getDigitoVerificador(12345678));
    assertEquals('K', RutCheck.getDigitoVerificador(1000005));
    assertEquals('0', RutCheck.getDigitoVerificador(1000013));
  }
}
