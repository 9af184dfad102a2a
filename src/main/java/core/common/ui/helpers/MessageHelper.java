package core.common.ui.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

/**
 * Small text, log and toast helpers shared by the fragments, their load tasks and action modes.
 */
public class MessageHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Some load tasks call this from doInBackground, so the toast is posted to the main looper.
     */
    public static void showToast(Fragment fragment, String message, int duration) {
        // The context is taken now, on the calling thread, not when the toast runs.
        final Context context = fragment.getContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, duration).show());
    }

    public static void logCount(StringBuilder builder, int count, String suffix, String tag) {
        // Appends to the caller's builder, which keeps the text. E.g. "Found " with 3 and " files"
        // logs "Found 3 files".
        Log.e(tag, builder.append(count).append(suffix).toString());
    }

    public static void appendAndLog(StringBuilder builder, int count, String suffix, String tag) {
        logCount(builder, count, suffix, tag);
    }

    /**
     * Both strings also stay appended to the builder.
     */
    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
