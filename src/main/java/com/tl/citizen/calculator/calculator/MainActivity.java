/*
 * Every key calls onKey, and the key's label picks digit entry, clear, an angle-mode change, a
 * binary operator or a one-argument function. State is held in fields: value is the number shown,
 * accumulator the left operand, pending the operator waiting for its right operand, and entry the
 * digits being typed. error blocks operators and functions until a digit, a point or C is pressed.
 * Arithmetic runs at 34 significant digits and the display shows 15.
 */
package com.tl.citizen.calculator.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.calculator.math.DecimalMath;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Pocket scientific calculator with immediate execution: an operator first completes the pending
 * one, a function key applies at once to the number shown.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The index into this array is the mode, and toRadians and fromRadians test for 0 (degrees)
     * and 2 (grads), so this order must be kept.
     */
    private static final String[] MODES = {"DEG", "RAD", "GRAD"};
    private static final MathContext MC = new MathContext(34);
    private static final MathContext SHOWN = new MathContext(15);

    public ScrollingTextView display;
    public TextView modeView;

    private int mode;
    private BigDecimal value = BigDecimal.ZERO, accumulator;
    private String entry, pending;
    /**
     * operand is true once a number has been typed or produced since the last operator. An
     * operator pressed while it is false replaces the pending operator instead of computing, so 2
     * + × leaves 2 × pending.
     */
    private boolean operand = true, error;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        display = findViewById(R.id.display);
        modeView = findViewById(R.id.mode);
    }

    /** The click handler of every key; the key's label says which it is. */
    public void onKey(View key) {
        String k = ((TextView) key).getText().toString();
        if (k.equals("C")) {
            clear();
        } else if (k.equals("DRG")) {
            // Goes 0, 1, 2 and back to 0; clear does not change the mode.
            mode = (mode + 1) % MODES.length;
            modeView.setText(MODES[mode]);
        } else if (k.equals(".") || Character.isDigit(k.charAt(0))) {
            // A digit or point after an error clears everything first, so typing a new number is,
            // besides C, the way out of the error.
            if (error) clear();
            // A null entry starts a new number, with a lone "." starting "0."; a second point in
            // the same number is ignored.
            if (entry == null) entry = k.equals(".") ? "0." : k;
            else if (!(k.equals(".") && entry.contains("."))) entry += k;
            value = new BigDecimal(entry);
            operand = true;
            display.setText(entry);
        } else if (!error) {
            try {
                if ("+−×÷xʸ=".contains(k)) {
                    // Keys 1 2 + 3 × 2 =: + stores 12, × computes 12 + 3 = 15 and stores it, =
                    // computes 15 × 2 = 30. Operators run left to right, with no precedence.
                    if (pending != null && operand) value = operate(accumulator, pending, value);
                    accumulator = value;
                    // = leaves nothing pending, so a second = only copies the value into the
                    // accumulator.
                    pending = k.equals("=") ? null : k;
                    operand = false;
                } else {
                    value = function(k, value);
                    operand = true;
                }
                entry = null;
                // Rounding to 15 digits and stripping zeros makes a result that differs from 0.5
                // only in its last digits show as 0.5; toPlainString keeps exponent notation off
                // the display.
                display.setText(value.round(SHOWN).stripTrailingZeros().toPlainString());
            } catch (RuntimeException e) {
                // Division by zero, and the ArithmeticException or IllegalArgumentException that
                // DecimalMath throws outside its domain, such as the root of −4, all end here.
                error = true;
                display.setText("Error");
            }
        }
    }

    private void clear() {
        value = BigDecimal.ZERO;
        accumulator = null;
        entry = pending = null;
        operand = true;
        error = false;
        display.setText("0");
    }

    /**
     * Any operator other than the four signs, which here is only xʸ, goes to powReal.
     */
    private static BigDecimal operate(BigDecimal a, String op, BigDecimal b) {
        switch (op) {
            case "+": return a.add(b, MC);
            case "−": return a.subtract(b, MC);
            case "×": return a.multiply(b, MC);
            case "÷": return a.divide(b, MC);
            default: return DecimalMath.powReal(a, b);
        }
    }

    /**
     * Trig keys convert the argument to radians, and inverse trig keys convert their result back
     * to the current mode. Labels not named in the switch fall to the default branch, exp.
     */
    private BigDecimal function(String k, BigDecimal x) {
        switch (k) {
            case "sin": return DecimalMath.sin(toRadians(x));
            case "cos": return DecimalMath.cos(toRadians(x));
            case "tan": return DecimalMath.tan(toRadians(x));
            case "sin⁻¹": return fromRadians(DecimalMath.arcSin(x));
            case "cos⁻¹": return fromRadians(DecimalMath.arcCos(x));
            case "tan⁻¹": return fromRadians(DecimalMath.arcTan(x));
            case "ln": return DecimalMath.lnLarge(x, 32);
            case "log": return DecimalMath.log10(x);
            case "√": return DecimalMath.sqrt(x);
            case "∛": return DecimalMath.cbrt(x);
            default: return DecimalMath.exp(x, 32);
        }
    }

    private BigDecimal toRadians(BigDecimal x) {
        // In mode 1 (radians) x is returned unchanged; in grads, 100 × radiansPerGrad is a right
        // angle, whose sine is 1.
        return mode == 0 ? x.multiply(DecimalMath.radiansPerDegree)
                : mode == 2 ? x.multiply(DecimalMath.radiansPerGrad) : x;
    }

    private BigDecimal fromRadians(BigDecimal x) {
        return mode == 0 ? x.divide(DecimalMath.radiansPerDegree, MC)
                : mode == 2 ? x.divide(DecimalMath.radiansPerGrad, MC) : x;
    }
}
