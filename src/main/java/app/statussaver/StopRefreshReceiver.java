/*
 * Broadcast receiver that reloads ImageFragment's media through loadMedia on every broadcast it
 * receives, without checking the intent.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopRefreshReceiver extends BroadcastReceiver {
    public final ImageFragment fragment;

    public StopRefreshReceiver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadMedia();
    }
}
