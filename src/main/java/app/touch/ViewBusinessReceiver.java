/*
 * A BroadcastReceiver whose onReceive returns without acting on the context or intent it is given.
 */
package app.touch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mibevan.whatsappstatus.ViewActivityBusiness;

public class ViewBusinessReceiver extends BroadcastReceiver {
    public ViewBusinessReceiver(ViewActivityBusiness business) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
