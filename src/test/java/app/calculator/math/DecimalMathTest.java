/*
 * Checks DecimalMath's BigDecimal functions against known values: trigonometry with angles
 * converted through radiansPerDegree and radiansPerGrad, logarithms, exponentials, roots and
 * powers, and the exception each throws outside its domain. Most checks allow an absolute
 * difference of 1e-14; the exact ones use assertEquals.
 */
package app.calculator.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.math.BigDecimal;

public class DecimalMathTest {

    private static void assertNear(String expected, BigDecimal actual) {
        // The bound is absolute, so a result like 1024 must be right to about 18 significant
        // digits.
        assertTrue(expected + " vs " + actual, new BigDecimal(expected).subtract(actual).abs().compareTo(new BigDecimal("1e-14")) <= 0);
    }

    private static BigDecimal d(String value) {
        return new BigDecimal(value);
    }

    @Test
    public void trigonometryTakesRadiansConvertedFromDegreesAndGrads() {
        assertNear("0.5", DecimalMath.sin(d("30").multiply(DecimalMath.radiansPerDegree)));
        assertNear("0.5", DecimalMath.cos(d("60").multiply(DecimalMath.radiansPerDegree)));
        // 50 grads are 45 degrees, whose tangent is 1.
        assertNear("1", DecimalMath.tan(d("50").multiply(DecimalMath.radiansPerGrad)));
        assertNear("1.5707963267948966", DecimalMath.arcSin(BigDecimal.ONE));
        assertNear("0", DecimalMath.arcCos(BigDecimal.ONE));
        assertNear("0.7853981633974483", DecimalMath.arcTan(BigDecimal.ONE));
    }

    @Test
    public void logarithmsAndExponentials() {
        assertNear("0.69314718055994530942", DecimalMath.ln(d("2"), 20));
        assertNear("6.90775527898213705205", DecimalMath.lnLarge(d("1000"), 20));
        assertNear("0.30102999566398119521", DecimalMath.log10(d("2")));
        assertNear("-2", DecimalMath.log10(d("0.01")));
        assertNear("2.71828182845904523536", DecimalMath.exp(BigDecimal.ONE, 20));
        assertNear("0.36787944117144232160", DecimalMath.exp(d("-1"), 20));
        assertNear("1.64872127070012814685", DecimalMath.expTaylor(d("0.5"), 20));
        // BigDecimal.equals also compares scale, so exp of zero must return ONE with scale 0, not
        // 1.000….
        assertEquals(BigDecimal.ONE, DecimalMath.exp(BigDecimal.ZERO, 20));
    }

    /**
     * The timeout fails the test after ten seconds instead of letting a loop that never ends hang
     * it.
     */
    @Test(timeout = 10_000)
    public void rootsAndPowers() {
        assertNear("1.41421356237309504880", DecimalMath.sqrt(d("2")));
        // Scaled, this is one less than a perfect square.
        assertEquals(d("0.999999999999999999"), DecimalMath.sqrt(d("0." + "9".repeat(36))));
        assertNear("3", DecimalMath.cbrt(d("27")));
        assertNear("1024", DecimalMath.pow2(d("2"), 10, 20));
        assertNear("0.125", DecimalMath.pow2(d("2"), -3, 20));
        assertNear("8", DecimalMath.powReal(d("4"), d("1.5")));
    }

    @Test
    public void outOfDomainArgumentsThrow() {
        assertThrows(IllegalArgumentException.class, () -> DecimalMath.lnLarge(BigDecimal.ZERO, 20));
        assertThrows(ArithmeticException.class, () -> DecimalMath.log10(d("-1")));
        assertThrows(ArithmeticException.class, () -> DecimalMath.sqrt(d("-4")));
        // A negative base is refused even with a whole exponent such as 2. Both exception types
        // are RuntimeExceptions, which MainActivity shows as Error.
        assertThrows(IllegalArgumentException.class, () -> DecimalMath.powReal(d("-2"), d("2")));
    }
}
