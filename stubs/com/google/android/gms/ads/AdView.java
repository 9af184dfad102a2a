// Stand-in for Google Mobile Ads' AdView (banner): loadAd(request), setAdListener(listener).
// No ad is fetched: a load answers "loaded" on the main looper and shows a plain "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    // Test hook: when true every load (banner and interstitial) fails with this error code.
    public static boolean failLoads;
    public static final int ERROR_CODE = 3;

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // The answer is posted, so a listener set right after the call still hears it.
    public void loadAd(AdRequest request) {
        // Needs no ad size or unit ID, unlike Google's AdView, which throws without them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE);
                }
                return;
            }
            if (getChildCount() == 0) {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setBackgroundColor(0xFFE0E0E0);
                addView(placeholder);
            }
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
