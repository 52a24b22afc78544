/*
 * Text view that always reports itself as focused and drops focus-loss events, so behaviour that
 * depends on focus, such as a marquee, keeps running while other views hold focus.
 */
package com.tl.citizen.calculator.calculator;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollingTextView extends AppCompatTextView {

    public ScrollingTextView(android.content.Context context,
                             android.util.AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction,
                                  android.graphics.Rect previouslyFocusedRect) {
        // Only focus gains reach the superclass, so the view never sees focus leave.
        if(focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if(focused)
            super.onWindowFocusChanged(focused);
    }
}
