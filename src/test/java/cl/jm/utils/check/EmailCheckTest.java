/*
 * Tests EmailCheck.checkEmail against one plain address and a set of malformed ones that must all
 * be rejected.
 */
package cl.jm.utils.check;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EmailCheckTest {

  @Test
  void aPlainAddressIsValid() {
    assertTrue(EmailCheck.checkEmail("juan.perez@example.cl"));
  }

  @Test
  void malformedAddressesAreNot() {
    // Each reject breaks one thing: a second @, a domain without a dot, a dot right before @, a
    // space, a # in the local part, and empty input. Null must give false rather than throw.
    assertFalse(EmailCheck.checkEmail("juan@perez@example.cl"));
    assertFalse(EmailCheck.checkEmail("juan@examplecl"));
    assertFalse(EmailCheck.checkEmail("juan.@example.cl"));
    assertFalse(EmailCheck.checkEmail("juan perez@example.cl"));
    assertFalse(EmailCheck.checkEmail("juan#perez@example.cl"));
    assertFalse(EmailCheck.checkEmail(""));
    assertFalse(EmailCheck.checkEmail(null));
  }
}
