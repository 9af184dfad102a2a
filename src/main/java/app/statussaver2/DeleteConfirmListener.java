/*
 * Runs when the user confirms a delete. It removes the file at the stored path and notifies the
 * media scanner. On API 19 and later it also sends the app's user-action broadcast through
 * AdManager.
 */
package app.statussaver2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AdManager fileManager;
    public final String filePath;
    public final Context context;

    public DeleteConfirmListener(AdManager fileManager, String filePath, Context context) {
        this.fileManager = fileManager;
        this.filePath = filePath;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index passed to the click are ignored; the path is fixed when
        // confirmDelete builds the listener.
        File file = new File(filePath);
        // If the file is missing or cannot be deleted, no broadcast is sent.
        if (file.exists() && file.delete()) {
            // Let the media store drop the deleted file
            if (Build.VERSION.SDK_INT >= 19) {
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri contentUri = Uri.fromFile(new File(String.valueOf(file)));
                mediaScanIntent.setData(contentUri);
                this.context.sendBroadcast(mediaScanIntent);
                // Only this branch sends the user-action broadcast, so it is skipped below API 19.
                fileManager.broadcastUserAction();
            } else {
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            // This is sent on every version, so from API 19 on the deleted file is scanned twice.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(new File(String.valueOf(file)))));
        }
    }
}
