/*
 * Broadcast receiver that reloads ImageStatusFragment's files through loadFiles on each received
 * intent, ignoring the intent's contents.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver3 extends BroadcastReceiver {
    public final ImageStatusFragment fragment;

    public RefreshReceiver3(ImageStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadFiles();
    }
}
