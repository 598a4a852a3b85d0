/*
 * Range checks, limit checks and simple statistics over BigDecimal values. Every comparison uses
 * compareTo, so scale is ignored and 1.0 equals 1.00. The range and limit checks return false for
 * a null input rather than comparing it. The mean methods build on sum, and the percentile, min
 * and max methods work on sorted copies, which leaves the caller's list unchanged.
 */
package cl.jm.utils.number;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class BigDecimalUtils {

    /**
     * Both ends are inclusive: with min 1 and max 5, inputs 1 and 5 both return true.
     */
    public static boolean inRange(BigDecimal input, BigDecimal min, BigDecimal max) {
        if (input == null) {
            return false;
        } else {
            return input.compareTo(min) >= 0 && input.compareTo(max) <= 0;
        }
    }

    /**
     * For non-null input this is the exact complement of the inclusive inRange; for null, both
     * return false.
     */
    public static boolean outRange(BigDecimal input, BigDecimal min, BigDecimal max) {
        if (input == null) {
            return false;
        } else {
            return input.compareTo(min) < 0 || input.compareTo(max) > 0;
        }
    }

    /**
     * When exc is true the endpoints are excluded: with min 1 and max 5, input 5 gives false.
     */
    public static boolean inRange(BigDecimal input, BigDecimal min, BigDecimal max, boolean exc) {
        if (input == null) {
            return false;
        } else if (!exc) {
            return inRange(input, min, max);
        } else {
            return input.compareTo(min) > 0 && input.compareTo(max) < 0;
        }
    }

    /**
     * When exc is true the endpoints count as outside: with min 1 and max 5, input 1 gives true.
     */
    public static boolean outRange(BigDecimal input, BigDecimal min, BigDecimal max, boolean exc) {
        if (input == null) {
            return false;
        } else if (!exc) {
            return outRange(input, min, max);
        } else {
            return input.compareTo(min) <= 0 || input.compareTo(max) >= 0;
        }
    }

    public static boolean outOfLimitInf(BigDecimal input, BigDecimal limit) {
        if (input == null) {
            return false;
        } else {
            return input.compareTo(limit) < 0;
        }
    }

    public static boolean outOfLimitSup(BigDecimal input, BigDecimal limit) {
        if (input == null) {
            return false;
        } else {
            return input.compareTo(limit) > 0;
        }
    }

    /**
     * The check is strict, so an input equal to limit is neither lower nor higher.
     */
    public static boolean lower(BigDecimal input, BigDecimal limit) {
        return outOfLimitInf(input, limit);
    }

    public static boolean higher(BigDecimal input, BigDecimal limit) {
        return outOfLimitSup(input, limit);
    }

    public static BigDecimal sum(List<BigDecimal> numbers) {
        BigDecimal sum = BigDecimal.ZERO;

        for (final BigDecimal bigDecimal : numbers) {
            sum = sum.add(bigDecimal);
        }

        return sum;
    }

    public static BigDecimal mean(List<BigDecimal> numbers, MathContext context) {

        BigDecimal sum = sum(numbers);

        // Divides by the element count within the given context; an empty list divides zero by
        // zero, which throws ArithmeticException.
        return sum.divide(new BigDecimal(numbers.size()), context);

    }

    public static BigDecimal mean(TreeSet<BigDecimal> numbers, MathContext context) {

        // A TreeSet keeps no duplicates by compareTo, so repeated values count only once in this
        // mean.
        return mean(new ArrayList<BigDecimal>(numbers), context);

    }

    public static BigDecimal mean(Long[] numbers, MathContext context) {
        BigDecimal sum = BigDecimal.ZERO;

        for (Long x : numbers) {
            sum = sum.add(BigDecimal.valueOf(x));
        }

        return sum.divide(new BigDecimal(numbers.length), context);
    }

    public static BigDecimal mean(List<BigDecimal> numbers, int numDecimals) {

        BigDecimal sum = sum(numbers);

        // Rounds to numDecimals places with HALF_UP: a sum of 10 over 3 elements at 2 decimals
        // gives 3.33.
        return sum.divide(new BigDecimal(numbers.size()), numDecimals, RoundingMode.HALF_UP);

    }

    public static BigDecimal prct(List<BigDecimal> numbers, int p) {

        // The rank is size times p over 100, rounded HALF_UP at scale 0: 10 elements at p 95 give
        // 950/100 = 9.5, which rounds to 10.
        BigDecimal prct = new BigDecimal(numbers.size() * p).divide(new BigDecimal("100"), RoundingMode.HALF_UP);

        // A rank at or past the end is clamped to the last index, so the example above picks index
        // 9, the largest value.
        int idx = prct.intValue() < numbers.size() ? prct.intValue() : numbers.size() - 1;

        List<BigDecimal> sorted = new ArrayList<BigDecimal>(numbers);
        // Sorting a copy keeps the caller's list in its original order.
        Collections.sort(sorted);

        return sorted.get(idx);
    }

    public static BigDecimal min(List<BigDecimal> numbers) {
        // The TreeSet orders by compareTo; for an empty list, first throws NoSuchElementException.
        return new TreeSet<BigDecimal>(numbers).first();
    }

    public static BigDecimal max(List<BigDecimal> numbers) {
        return new TreeSet<BigDecimal>(numbers).last();
    }

}
