/*
 * Tests BigDecimalUtils range and limit checks, null handling, sum, mean, min, max and percentile.
 * The expected values pin down boundary inclusion, precision and rounding.
 */
package cl.jm.utils.number;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class BigDecimalUtilsTest {

    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal TWO = new BigDecimal("2");
    private static final BigDecimal THREE = new BigDecimal("3");

    private static List<BigDecimal> list(String... values) {
        List<BigDecimal> list = new ArrayList<BigDecimal>();
        for (String value : values) {
            list.add(new BigDecimal(value));
        }
        return list;
    }

    @Test
    void rangesAndLimits() {
        // Without a flag the bounds are inclusive, so 1 is in [1, 3] and 3.01 is not. With true
        // they are exclusive, so 1 is out and 2 is in.
        assertTrue(BigDecimalUtils.inRange(ONE, ONE, THREE));
        assertTrue(BigDecimalUtils.inRange(THREE, ONE, THREE, false));
        assertFalse(BigDecimalUtils.inRange(new BigDecimal("3.01"), ONE, THREE));
        assertFalse(BigDecimalUtils.inRange(ONE, ONE, THREE, true));
        assertTrue(BigDecimalUtils.inRange(TWO, ONE, THREE, true));

        // outRange mirrors inRange: 3 is not out by default, 0.99 is out, and with true the
        // boundary 3 counts as out.
        assertFalse(BigDecimalUtils.outRange(THREE, ONE, THREE));
        assertFalse(BigDecimalUtils.outRange(ONE, ONE, THREE, false));
        assertTrue(BigDecimalUtils.outRange(new BigDecimal("0.99"), ONE, THREE));
        assertTrue(BigDecimalUtils.outRange(THREE, ONE, THREE, true));
        assertFalse(BigDecimalUtils.outRange(TWO, ONE, THREE, true));

        // A value equal to its limit is not outside it, while lower and higher compare strictly: 1
        // < 2 and 3 > 2.
        assertFalse(BigDecimalUtils.outOfLimitInf(ONE, ONE));
        assertTrue(BigDecimalUtils.lower(ONE, TWO));
        assertFalse(BigDecimalUtils.outOfLimitSup(TWO, TWO));
        assertTrue(BigDecimalUtils.higher(THREE, TWO));
    }

    @Test
    void nullInputIsNeverInNorOut() {
        assertFalse(BigDecimalUtils.inRange(null, ONE, THREE));
        assertFalse(BigDecimalUtils.inRange(null, ONE, THREE, true));
        assertFalse(BigDecimalUtils.outRange(null, ONE, THREE));
        assertFalse(BigDecimalUtils.outRange(null, ONE, THREE, true));
        assertFalse(BigDecimalUtils.outOfLimitInf(null, ONE));
        assertFalse(BigDecimalUtils.outOfLimitSup(null, ONE));
    }

    @Test
    void statistics() {
        List<BigDecimal> numbers = list("5", "1", "2", "2");
        assertEquals(new BigDecimal("10"), BigDecimalUtils.sum(numbers));
        // 5 + 1 + 2 + 2 = 10 over 4 values gives 2.5 under DECIMAL32's 7 significant digits.
        assertEquals(new BigDecimal("2.5"), BigDecimalUtils.mean(numbers, MathContext.DECIMAL32));
        // The TreeSet drops the duplicate 2, leaving {1, 2, 5}: 8 / 3 rounds to 2.666667 at 7
        // digits.
        assertEquals(new BigDecimal("2.666667"), BigDecimalUtils.mean(new TreeSet<BigDecimal>(numbers), MathContext.DECIMAL32));
        // The Long[] overload gives (1 + 2) / 2 = 1.5.
        assertEquals(new BigDecimal("1.5"), BigDecimalUtils.mean(new Long[] {1L, 2L}, MathContext.DECIMAL32));
        assertEquals(ONE, BigDecimalUtils.min(numbers));
        assertEquals(new BigDecimal("5"), BigDecimalUtils.max(numbers));
    }

    @Test
    void meanRoundsToDecimalPlaces() {
        // The integer-place overload keeps that many decimals even when the quotient is whole,
        // giving 1500.00.
        assertEquals(new BigDecimal("1500.00"), BigDecimalUtils.mean(list("1000", "2000"), 2));
        // 24.69 / 2 = 12.345 comes out as 12.35, so the halfway digit is rounded up at the second
        // place.
        assertEquals(new BigDecimal("12.35"), BigDecimalUtils.mean(list("10", "14.69"), 2));
        // An empty list has nothing to divide by, and both overloads throw ArithmeticException.
        assertThrows(ArithmeticException.class, () -> BigDecimalUtils.mean(list(), 2));
        assertThrows(ArithmeticException.class, () -> BigDecimalUtils.mean(list(), MathContext.DECIMAL32));
    }

    @Test
    void percentileReadsTheSortedList() {
        // Sorted, the list is 1, 1, 1, 1, 2, so the 50th percentile is 1. The expectations fit
        // reading the sorted element at index n * p / 100 rounded down, here 2.
        assertEquals(ONE, BigDecimalUtils.prct(list("1", "1", "2", "1", "1"), 50));
        // The values are in descending order, so the results hold only if the list is sorted
        // first.
        List<BigDecimal> oneToTen = list("10", "9", "8", "7", "6", "5", "4", "3", "2", "1");
        // 10 * 95 / 100 = 9.5 reads index 9, which holds 10. 10 * 50 / 100 = 5 reads index 5,
        // which holds 6.
        assertEquals(new BigDecimal("10"), BigDecimalUtils.prct(oneToTen, 95));
        assertEquals(new BigDecimal("6"), BigDecimalUtils.prct(oneToTen, 50));
    }
}
