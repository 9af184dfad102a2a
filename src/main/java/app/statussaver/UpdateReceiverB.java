/*
 * Broadcast receiver that triggers BusinessStatusFragment.loadFiles for its owner whenever any
 * intent it is registered for arrives.
 */
package app.statussaver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateReceiverB extends BroadcastReceiver {
    public final BusinessStatusFragment owner;

    public UpdateReceiverB(BusinessStatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent i) {
        owner.loadFiles();
    }
}
