/*
 * Presses calculator keys by their labels and checks the display: operators applied left to right,
 * functions in each angle mode as DRG cycles DEG, RAD, GRAD and back to DEG, and the error state.
 * One activity serves each test, so its presses share state unless C is pressed.
 */
package com.tl.citizen.calculator.calculator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity calculator = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Presses the keys with these labels and gives what the display shows. */
    private String press(String... keys) {
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches a case-insensitive substring. The exact-equality check
            // keeps "sin" from also pressing "sin⁻¹", and the display is skipped because it can
            // show the same digits.
            calculator.getWindow().getDecorView().findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view != calculator.display && ((TextView) view).getText().toString().equals(key)) view.performClick();
            }
        }
        return calculator.display.getText().toString();
    }

    @Test
    public void operatorsCompleteThePendingOperationFirst() {
        // (12 + 3) × 2 = 30, not 18, because operators apply as they are pressed.
        assertEquals("30", press("1", "2", "+", "3", "×", "2", "="));
        assertEquals("1024", press("C", "2", "xʸ", "1", "0", "="));
    }

    @Test
    public void functionsApplyToTheNumberShownInTheAngleMode() {
        assertEquals("0.5", press("3", "0", "sin"));
        assertEquals("3", press("C", "1", "0", "0", "0", "log"));
        assertEquals("1", press("C", "DRG", "DRG", "1", "0", "0", "sin"));
        assertEquals("GRAD", calculator.modeView.getText().toString());
        // From GRAD, one DRG wraps to DEG, so the arcsine of 1 shows 90.
        assertEquals("90", press("C", "DRG", "1", "sin⁻¹"));
    }

    @Test
    public void anErrorShowsUntilANewEntry() {
        // 0 − 4 = gives −4, whose root throws, so Error shows. The next + is ignored while the
        // error lasts, and typing 7 clears it.
        assertEquals("Error", press("0", "−", "4", "=", "√"));
        assertEquals("Error", press("+"));
        assertEquals("7", press("7"));
        assertEquals("Error", press("C", "1", "÷", "0", "="));
    }
}
