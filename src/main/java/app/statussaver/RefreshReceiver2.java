/*
 * Reloads VideoFragment2's file list whenever a broadcast arrives for this receiver; the context
 * and intent are ignored.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshReceiver2 extends BroadcastReceiver {

    public final VideoFragment2 owner;

    public RefreshReceiver2(VideoFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.loadFiles();

    }
}
