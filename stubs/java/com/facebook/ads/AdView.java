package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook ad SDK (ad services are not rebuilt): a grey banner 50 dp high. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFFBDBDBD);
    }

    /**
     * Empty here, while the Facebook SDK's loadAd requests an ad from its network.
     */
    public void loadAd() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }
}
