// Stand-in for the app's minified display helper: dp to px, and a duration as text.
package a.b.h.a;

import android.content.Context;
import android.util.TypedValue;

import java.util.Locale;

public class E {

    public static float a(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** "m:ss", or "h:mm:ss" from an hour on; "-" in front when negative (time remaining). */
    public static String a(long ms, boolean negative) {
        long s = ms / 1000;
        String text = s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%d:%02d", s / 60, s % 60);
        return negative ? "-" + text : text;
    }
}
