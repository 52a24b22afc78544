package app.calculator.math;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

public final class DecimalMath {
    private static final int PRECISION = 100;
    private static final MathContext MC = new MathContext(PRECISION);
    private static final BigDecimal EPSILON =
            BigDecimal.ONE.scaleByPowerOfTen(-PRECISION);
    /**
     * cbrt runs exactly this many Newton steps with no convergence test, so cost grows linearly
     * with this value.
     */
    public static long cbrtIterations = 1000;
    /**
     * This is π/180 rounded to 32 decimal places, so degrees times this gives radians.
     */
    public static BigDecimal radiansPerDegree =
            new BigDecimal("3.1415926535897932384626433832795").divide(BigDecimal.valueOf(180), 32, RoundingMode.HALF_UP);
    /**
     * This is π/200 rounded to 32 decimal places, so grads times this gives radians.
     */
    public static BigDecimal radiansPerGrad =
            new BigDecimal("3.1415926535897932384626433832795").divide(BigDecimal.valueOf(200), 32, RoundingMode.HALF_UP);

    /**
     * Requires x > 0. For three or more integer digits, ln(x) = m·ln(x^(1/m)), so ln only ever
     * starts from a small value. Example: x = 1000 gives m = 3, root 10, result 3·ln 10.
     */
    public static BigDecimal lnLarge(BigDecimal x, int scale) {
        // check that x > 0.
        if (x.signum() <= 0) {
            throw new IllegalArgumentException("x <= 0");
        }

        // The number of digits to the left of the decimal point.
        int magnitude = x.toString().length() - x.scale() - 1;
        if (magnitude < 3) {
            return ln(x, scale);
        }

        // Compute magnitude * ln(x^(1/magnitude)).
        long index = magnitude;
        BigDecimal magnitudeValue = BigDecimal.valueOf(index);

        // Compute the root x^(1/magnitude) with Newton's method.
        if (x.signum() < 0) {
            throw new IllegalArgumentException("x < 0");
        }
        int sp1 = scale + 1;
        BigDecimal n = BigDecimal.valueOf(index);
        long indexMinusOne = index - 1;
        BigDecimal nMinusOne = BigDecimal.valueOf(indexMinusOne);
        // Newton's method for the m-th root runs at scale + 1 and stops once a step moves by no
        // more than 5·10^-(scale+1).
        BigDecimal tolerance = BigDecimal.valueOf(5).movePointLeft(sp1);

        // Initial approximation x / n.
        BigDecimal root = x.divide(n, scale, BigDecimal.ROUND_HALF_EVEN);

        while (true) {
            // root^(n-1)
            BigDecimal rootToNm1 = pow2(root, indexMinusOne, sp1);
            // next = (x + (n-1) * root^n) / (n * root^(n-1))
            BigDecimal next = x.add(nMinusOne.multiply(root.multiply(rootToNm1)
                            .setScale(sp1, BigDecimal.ROUND_HALF_EVEN)))
                    .setScale(sp1, BigDecimal.ROUND_HALF_EVEN)
                    .divide(n.multiply(rootToNm1).setScale(sp1, BigDecimal.ROUND_HALF_EVEN),
                            sp1, BigDecimal.ROUND_DOWN);
            // This lets other threads run during long loops and does not change the result.
            Thread.yield();

            // Stop once the approximation is within tolerance.
            if (next.subtract(root).abs().compareTo(tolerance) <= 0) {
                BigDecimal lnRoot = ln(next, scale);
                return magnitudeValue.multiply(lnRoot)
                        .setScale(scale, BigDecimal.ROUND_HALF_EVEN);
            }
            root = next;
        }
    }

    /**
     * These three go through double, so the result has about 16 significant digits whatever the
     * input precision.
     */
    public static BigDecimal arcCos(BigDecimal value){
        return BigDecimal.valueOf(Math.acos(value.doubleValue()));
    }
    public static BigDecimal arcSin(BigDecimal value){
        return BigDecimal.valueOf(Math.asin(value.doubleValue()));
    }
    public static BigDecimal arcTan(BigDecimal value){
        return BigDecimal.valueOf(Math.atan(value.doubleValue()));
    }
    public static BigDecimal cos(BigDecimal x) {
        BigDecimal TWO = BigDecimal.ONE.add(BigDecimal.ONE);
        // Starting at 2 only makes it differ from nextVal, so the loop runs at least once.
        BigDecimal lastVal = TWO;
        BigDecimal nextVal = BigDecimal.ONE;

        BigDecimal lastX2 = x.multiply(x);
        BigDecimal lastFactorial = BigDecimal.ONE;
        BigDecimal lastXPower = BigDecimal.ONE;
        int lastSign = 0;

        while (lastVal.compareTo(nextVal)!= 0) {
            lastVal = nextVal;
            // On pass k, i·j = (2k+2)(2k+1), so lastFactorial becomes (2k+2)!. The first term is
            // subtracted because k = 0 is even.
            int i = (lastSign * 2) + 2, j = i - 1;

            lastFactorial = lastFactorial.multiply(BigDecimal.valueOf(i)).multiply(BigDecimal.valueOf(j));
            lastXPower = lastXPower.multiply(lastX2);
            // Terms are cut to 23 places. The loop ends once a term no longer changes the sum at
            // that scale. x is used as given, so a larger |x| needs more terms.
            BigDecimal term = lastXPower.divide(lastFactorial, 23, BigDecimal.ROUND_HALF_EVEN);
            nextVal = (lastSign % 2 != 0) ? nextVal.add(term) : nextVal.subtract(term);
            lastSign++;
        }
        return nextVal;
    }
    public static BigDecimal cbrt(BigDecimal a) {
        MathContext mc = new MathContext(40);
        BigDecimal x = new BigDecimal("1", mc);

        for (int i = 0; i < cbrtIterations; i++) {
            // Newton step x ← x − (x³ − a)/(3x²) at 40 significant digits, starting from 1.
            x = x.subtract(
                    x.pow(3, mc)
                            .subtract(a, mc)
                            .divide(new BigDecimal("3", mc)
                                    .multiply(x.pow(2, mc), mc), mc), mc);
        }
        return x;
    }
    public static BigDecimal exp(BigDecimal x, int scale) {
        // e^0 = 1
        if (x.signum() == 0) {
            return BigDecimal.ONE;
        }
        // If x is negative, return 1/(e^-x).
        else if (x.signum() == -1) {
            return BigDecimal.ONE
                    .divide(exp(x.negate(), scale), scale, BigDecimal.ROUND_HALF_EVEN);
        }
        // Compute the whole part of x.
        BigDecimal xWhole = x.setScale(0, BigDecimal.ROUND_DOWN);

        // If there isn't a whole part, compute and return e^x.
        if (xWhole.signum() == 0) return expTaylor(x, scale);

        // Compute the fraction part of x.
        BigDecimal xFraction = x.subtract(xWhole);

        // z = 1 + fraction/whole
        BigDecimal z = BigDecimal.ONE
                .add(xFraction.divide(xWhole, scale, BigDecimal.ROUND_HALF_EVEN));

        // t = e^z
        BigDecimal t = expTaylor(z, scale);

        BigDecimal maxLong = BigDecimal.valueOf(Long.MAX_VALUE);
        BigDecimal result = BigDecimal.ONE;

        // Compute and return t^whole using pow2().
        // If whole > Long.MAX_VALUE, then first compute products
        // of e^Long.MAX_VALUE.
        while (xWhole.compareTo(maxLong) >= 0) {
            result = result.multiply(pow2(t, Long.MAX_VALUE, scale))
                    .setScale(scale, BigDecimal.ROUND_HALF_EVEN);
            xWhole = xWhole.subtract(maxLong);
            Thread.yield();
        }
        return result.multiply(pow2(t, xWhole.longValue(), scale))
                .setScale(scale, BigDecimal.ROUND_HALF_EVEN);
    }

    // Calculates e^x via Taylor series expansion.
    public static BigDecimal expTaylor(BigDecimal x, int scale) {
        BigDecimal factorial = BigDecimal.ONE;
        BigDecimal xPower = x;
        BigDecimal sumPrev;
        // 1 + x
        BigDecimal sum = x.add(BigDecimal.ONE);

        // Loop until the sum does not change.
        int i = 2;
        // The sum starts at 1 + x and adds x^i/i!, each term rounded to scale. It stops when a
        // term rounds away to nothing.
        do {
            // Divide x to the power of i by i factorial.
            xPower = xPower.multiply(x).setScale(scale, BigDecimal.ROUND_HALF_EVEN);
            factorial = factorial.multiply(BigDecimal.valueOf(i));

            sumPrev = sum;
            sum = sum.add(xPower.divide(factorial, scale, BigDecimal.ROUND_HALF_EVEN));
            i++;
            Thread.yield();
        } while (sum.compareTo(sumPrev) != 0);

        return sum;
    }

    /**
     * n = 0 returns 1, and n < 0 returns the reciprocal. Every product is rounded to scale.
     * Example: n = 5 (binary 101) multiplies y by b and then by b^4.
     */
    public static BigDecimal pow2(BigDecimal b, long n, int scale){
        // A negative exponent gives 1 / b^-n.
        if (n < 0) {
            return BigDecimal.ONE
                    .divide(pow2(b, -n, scale), scale, BigDecimal.ROUND_HALF_EVEN);
        }

        // Set x to the initial power of b.
        BigDecimal x = b;

        // Set y equal to 1.
        BigDecimal y = BigDecimal.ONE;

        // Perform exponentiation by squaring.
        long longValue = n;
        while (longValue > 0) {
            // Check if the current power bit is odd.
            if ((longValue & 1) == 1) {
                y = y.multiply(x).setScale(scale, BigDecimal.ROUND_HALF_EVEN);
            }
            x = x.multiply(x).setScale(scale, BigDecimal.ROUND_HALF_EVEN);

            // Shift n right.
            longValue = longValue >> 1;

            Thread.yield();
        }
        return y;
    }
    // Natural logarithm via Newton's method.
    public static BigDecimal ln(BigDecimal x, int scale) {

        // The number of digits to the right of the decimal point
        // of the result. This is used for calculating intermediate
        // calculations to ensure 1 ULP accuracy.
        final int intermediatePrecision = scale + 1;

        // Current approximation of ln(x).
        BigDecimal g = x;

        // h1 = (e^g - x) / e^g
        BigDecimal h1;

        // g1 = g - h1
        BigDecimal g1;

        // Convergence tolerance.
        final BigDecimal EPSILON =
                BigDecimal.valueOf(5).movePointLeft(intermediatePrecision);

        // Newton's method on e^g = x gives g ← g − (e^g − x)/e^g. Starting at g = x puts e^g far
        // above x for large x, which is why lnLarge shrinks its argument first.
        do {

            // Compute e^g.
            BigDecimal eg = exp(g, intermediatePrecision);

            // Compute h1 = (e^g - x) / e^g.
            h1 = eg.subtract(x)
                    .divide(eg, intermediatePrecision, BigDecimal.ROUND_DOWN);

            // Compute g1 = g - h1.
            g1 = g.subtract(h1);
            g = g1;
            Thread.yield();
        } while (h1.compareTo(EPSILON) > 0);

        return g.setScale(scale, BigDecimal.ROUND_HALF_EVEN);
    }
    /**
     * Logarithm to base 10, for BigDecimal.
     *
     * @param x param. Must be &gt; 0, an ArithmeticException is thrown otherwise.
     * @return log10(x)
     */
    public static BigDecimal log10(BigDecimal x) {
        MathContext mc = new MathContext(20, RoundingMode.HALF_EVEN); // 20 significant digits

        if (x.signum() <= 0) {
            throw new java.lang.ArithmeticException("log of a negative " +
                    "number! (or zero)");
        }
        if (x.compareTo(BigDecimal.ONE) == 0)
            return BigDecimal.ZERO; // to correct errors occuring from
            // calculations
        if (x.compareTo(BigDecimal.ONE) < 0) {
            // For 0 < x < 1, log10(x) = −log10(1/x), with 1/x taken at 20 significant digits.
            return log10((BigDecimal.ONE).divide(x, mc)).negate();
        }
        // start taking powers of ten (works only for numbers greater
        // than one!)
        StringBuilder answer = new StringBuilder();
        // The integer part is the number of integer digits minus one. Each pass scales x into [1,
        // 10) and raises it to the 10th power, and the new digit count minus one is the next
        // decimal digit. Example: x = 2 gives "0.", then 1024 gives 3, then 1.024^10 ≈ 1.27 gives
        // 0, then about 10.7 gives 1, so 0.301.
        int  power = x.precision() - x.scale();
        answer.append(power - 1).append(".");
        for (int i = 0; i < 20; i++){
            // Algorithm runs 20 times, can be greater for more accurate
            // values
            x = x.movePointLeft(power - 1).pow(10, mc);
            power = x.precision() - x.scale();
            answer.append(power - 1);

        }
        BigDecimal dAnswer = new BigDecimal(answer.toString());
        dAnswer = dAnswer.round(new MathContext(
                (dAnswer.precision() - dAnswer.scale()) + 18,
                RoundingMode.HALF_EVEN));
        return dAnswer;
    }
    /**
     * a^b = e^(b·ln a) at 32 places. a must be > 0, or lnLarge throws.
     */
    public static BigDecimal powReal(BigDecimal a, BigDecimal b){
        BigDecimal power = lnLarge(a,32).multiply(b);
        return exp(power,32);
    }
    public static BigDecimal sin(BigDecimal x) {
        // Adding 1 only makes lastVal differ from x, so the loop runs at least once. On pass k,
        // lastFactorial becomes (2k+3)!.
        BigDecimal lastVal = x.add(BigDecimal.ONE);
        BigDecimal nextVal = x;

        BigDecimal lastX2 = x.multiply(x);
        BigDecimal lastFactorial = BigDecimal.ONE;
        BigDecimal lastXPower = x;
        int lastSign = 0;

        while (lastVal.compareTo(nextVal)!= 0) {
            lastVal = nextVal;
            int i = (lastSign * 2) + 3, j = i - 1;

            lastFactorial = lastFactorial.multiply(BigDecimal.valueOf(i)).multiply(BigDecimal.valueOf(j));
            lastXPower = lastXPower.multiply(lastX2);
            BigDecimal term = lastXPower.divide(lastFactorial, 23, BigDecimal.ROUND_HALF_EVEN);
            nextVal = (lastSign % 2 != 0) ? nextVal.add(term) : nextVal.subtract(term);
            lastSign++;
        }
        return nextVal;
    }
    public static BigDecimal sqrt(BigDecimal x) {
        if (x.signum() < 0) {
            throw new ArithmeticException("x < 0");
        }

        // Scale x to an integer carrying 36 extra decimal digits.
        BigInteger n = x.movePointRight(18 << 1).toBigInteger();

        // 0 and 1 are their own integer square roots.
        if (n.compareTo(BigInteger.ONE) <= 0) {
            return new BigDecimal(n, 18);
        }

        // Compute the integer square root with Newton's method:
        // repeat "y = (y + (n / y)) / 2" until the value stops falling.

        // The number of bits of the result.
        int bits = (n.bitLength() + 1) >> 1;

        // The initial approximation, 2^bits, is above the root.
        BigInteger i = BigInteger.ONE.shiftLeft(bits);

        // n / y
        BigInteger ny;

        // The new approximation.
        BigInteger j;

        // Repeat until the value converges...
        while (true) {
            // y + (n / y)
            ny = n.divide(i);
            j = i.add(ny).shiftRight(1);
            Thread.yield();

            // Check if the value has stopped falling...
            if (j.compareTo(i) >= 0) {
                break;
            }
            i = j;
        }
        return new BigDecimal(i, 18);
    }
    public static BigDecimal tan(BigDecimal x){
        // The divide throws ArithmeticException if cos(x) comes out exactly zero.
        return sin(x).divide(cos(x),18,BigDecimal.ROUND_HALF_UP);
    }


}
