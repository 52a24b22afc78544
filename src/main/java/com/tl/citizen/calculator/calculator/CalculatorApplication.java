/*
 * Keeps the Application in a static field from the moment its onCreate runs; any read of context
 * before then gets null.
 */
package com.tl.citizen.calculator.calculator;

import android.app.Application;
import android.content.Context;

/**
 * Hands the application context to the parts that have none, such as MyPreferencesManager.
 */
public class CalculatorApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
