/*
 * Broadcast receiver that reloads VideoFragment's media through loadMedia on every broadcast it
 * receives, without checking the intent's action or extras.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver extends BroadcastReceiver {
    public final VideoFragment fragment;

    public RefreshReceiver(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadMedia();
    }
}
