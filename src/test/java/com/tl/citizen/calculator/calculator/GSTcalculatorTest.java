/*
 * 1000 at 18 gives 180.00 tax and 1180.00 total, 1180 taken apart gives 1000.00 and 180.00, and an
 * empty amount makes new BigDecimal throw NumberFormatException, which calculate turns into the
 * input message.
 */
package com.tl.citizen.calculator.calculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GSTcalculatorTest {

    private final GSTcalculator gst = Robolectric.buildActivity(GSTcalculator.class).setup().get();

    private String press(String amount, String rate, int button) {
        gst.amountField.setText(amount);
        gst.rateField.setText(rate);
        gst.findViewById(button).performClick();
        return gst.result.getText().toString();
    }

    @Test
    public void addsAndRemovesGst() {
        assertEquals("GST: 180.00\nTotal: 1180.00", press("1000", "18", R.id.add_gst));
        assertEquals("Net: 1000.00\nGST: 180.00", press("1180", "18", R.id.remove_gst));
    }

    @Test
    public void anEmptyAmountShowsAMessage() {
        assertEquals("Enter an amount and a GST rate", press("", "18", R.id.add_gst));
    }
}
