/*
 * Drives AGEcalculator through its DatePicker and calculate button under Robolectric, checking the
 * years, months and days text and the message shown for a future birth date.
 */
package com.tl.citizen.calculator.calculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class AGEcalculatorTest {

    private final AGEcalculator age = Robolectric.buildActivity(AGEcalculator.class).setup().get();

    private String calculate(LocalDate birth) {
        // LocalDate months count from 1 and the picker's from 0, the reverse of the +1 in
        // AGEcalculator.
        age.birthDate.updateDate(birth.getYear(), birth.getMonthValue() - 1, birth.getDayOfMonth());
        age.findViewById(R.id.calculate).performClick();
        return age.result.getText().toString();
    }

    @Test
    public void givesTheAgeInYearsMonthsAndDays() {
        // from the first of a month, so that no month length comes into it
        LocalDate today = LocalDate.now();
        // From the first of a month to day d there are d − 1 days, so the 17th gives 16 days.
        // Starting 30 years and 2 months before today's month gives exactly 30 and 2.
        assertEquals("30 years, 2 months, " + (today.getDayOfMonth() - 1) + " days",
                calculate(today.minusYears(30).minusMonths(2).withDayOfMonth(1)));
    }

    @Test
    public void aBirthDateAfterTodayShowsAMessage() {
        assertEquals("The birth date is after today", calculate(LocalDate.now().plusDays(1)));
    }
}
