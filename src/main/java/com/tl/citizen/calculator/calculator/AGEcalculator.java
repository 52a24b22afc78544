/*
 * When calculate is pressed, reads the birth date from the DatePicker and writes into result
 * either the whole years, months and days from that date to today, or a message if the date is
 * later than today.
 */
package com.tl.citizen.calculator.calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.LocalDate;
import java.time.Period;

/**
 * Gives the age today, in years, months and days, from a birth date.
 */
public class AGEcalculator extends AppCompatActivity {

    public DatePicker birthDate;
    public TextView result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agecalculator);
        birthDate = findViewById(R.id.birth_date);
        result = findViewById(R.id.result);

        findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePicker months count from 0 and LocalDate months from 1, so the picker's
                // first month, 0, becomes month 1.
                LocalDate birth = LocalDate.of(birthDate.getYear(), birthDate.getMonth() + 1, birthDate.getDayOfMonth());
                LocalDate today = LocalDate.now();
                // A birth date equal to today is not after it and gives "0 years, 0 months, 0
                // days". Period.between only ever gets a birth date that is not later than today,
                // so its parts are never negative.
                if (birth.isAfter(today)) {
                    result.setText("The birth date is after today");
                } else {
                    Period age = Period.between(birth, today);
                    result.setText(age.getYears() + " years, " + age.getMonths() + " months, " + age.getDays() + " days");
                }
            }
        });
    }
}
