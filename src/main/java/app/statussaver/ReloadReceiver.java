/*
 * Any broadcast delivered to this receiver makes ImageFragment2 reload its files; the context and
 * intent are not read.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReloadReceiver extends BroadcastReceiver {

    public final ImageFragment2 owner;

    public ReloadReceiver(ImageFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.reloadFiles();
    }
}
