/*
 * Reads an amount and a GST rate in percent from two fields. Add computes the tax and the total;
 * remove splits an amount that includes tax into net and tax. All results use BigDecimal with two
 * decimals rounded half up, and bad input becomes a single message.
 */
package com.tl.citizen.calculator.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Adds GST to an amount, or takes it out of an amount that includes it.
 */
public class GSTcalculator extends AppCompatActivity {

    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    public EditText amountField, rateField;
    public TextView result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gstcalculator);
        amountField = findViewById(R.id.amount);
        rateField = findViewById(R.id.rate);
        result = findViewById(R.id.result);

        findViewById(R.id.add_gst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate(true);
            }
        });
        findViewById(R.id.remove_gst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate(false);
            }
        });
    }

    /**
     * Add: tax = amount × rate / 100, so 1000 at 18 gives 18000 / 100 = 180.00 and a total of
     * 1180.00. Remove: net = amount × 100 / (100 + rate), so 1180 at 18 gives 118000 / 118 =
     * 1000.00 and a tax of 180.00.
     */
    public void calculate(boolean add) {
        try {
            BigDecimal amount = new BigDecimal(amountField.getText().toString());
            BigDecimal rate = new BigDecimal(rateField.getText().toString());
            if (add) {
                BigDecimal gst = amount.multiply(rate).divide(HUNDRED, 2, RoundingMode.HALF_UP);
                result.setText("GST: " + gst + "\nTotal: " + amount.add(gst).setScale(2, RoundingMode.HALF_UP));
            } else {
                BigDecimal net = amount.multiply(HUNDRED).divide(HUNDRED.add(rate), 2, RoundingMode.HALF_UP);
                result.setText("Net: " + net + "\nGST: " + amount.subtract(net).setScale(2, RoundingMode.HALF_UP));
            }
        } catch (NumberFormatException | ArithmeticException e) {
            // An empty or non-numeric field makes new BigDecimal throw NumberFormatException. A
            // rate of −100 makes the divisor zero and divide throws ArithmeticException; because a
            // scale is given, a quotient that never ends does not throw.
            result.setText("Enter an amount and a GST rate");
        }
    }
}
