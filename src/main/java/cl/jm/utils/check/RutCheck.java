/*
 * Computes a modulo-11 check character for a number, weighting its digits 2 through 7 from the
 * rightmost digit and cycling back to 2.
 */
package cl.jm.utils.check;

public class RutCheck {

  public static char getDigitoVerificador(long rut) {
    long suma = 0;
    int factor = 2;
    while (rut > 0) {
      long digito = rut % 10;
      rut /= 10;
      suma += (digito * factor);
      if (factor >= 7) {
        factor = 1;
      }
      factor++;
    }

    // A remainder of 0 gives 11, which maps to '0'. A remainder of 1 gives 10, which maps to 'K'.
    long resultado = 11 - (suma % 11);
    if (resultado < 10) {
      return (resultado + "").charAt(0);
    } else if (resultado == 10) {
      return 'K';
    }
    return '0';
  }
}
