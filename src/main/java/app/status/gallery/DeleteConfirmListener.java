/*
 * Deletes the confirmed file, removes its path from the shared list and asks the media scanner to
 * update. It then either leaves the viewer or rebuilds the pager over the shortened list.
 */
package app.status.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import mibevan.whatsappstatus.ViewActivityBusiness;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener2 holder;

    public DeleteConfirmListener(DeleteClickListener2 deleteClickListener2) {
        this.holder = deleteClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int pos = holder.position;
        // The position was captured when the page was built. Nothing happens at all if the file no
        // longer exists or cannot be deleted.
        File currentFile = new File(holder.adapter.paths.get(pos));

        if (currentFile.exists() && currentFile.delete()) {

            // Removing by int index shifts every later path down by one, so the following file now
            // sits at pos.
            holder.adapter.paths.remove(holder.position);

            // From API 19 a scan of the single file is requested. Older versions get a
            // media-mounted broadcast for the whole external storage directory.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri contentUri = Uri.fromFile(new File(String.valueOf(currentFile)));
                mediaScanIntent.setData(contentUri);
                holder.adapter.context.sendBroadcast(mediaScanIntent);
            } else {
                holder.adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            // A further scan request for the same file goes out on every version.
            holder.adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(currentFile)))));

            // If pos equals the new size, the deleted file was the last one and the activity
            // handles back; for example, deleting index 4 of 5 leaves 4 paths. Deleting the only
            // file (pos 0, size 0) also leaves. Otherwise a new adapter is set and the pager shows
            // pos, which now holds the next file.
            if (pos == holder.adapter.paths.size()) {
                ((ViewActivityBusiness) holder.adapter.context).onBackPressed();
            } else {
                BusinessPagerAdapter adapter = new BusinessPagerAdapter(holder.adapter.context, holder.adapter.paths);
                ViewActivityBusiness.pager.setAdapter(adapter);
                ViewActivityBusiness.pager.setCurrentItem(pos);
            }

            // Sent after either branch, through the old adapter's context.
            holder.adapter.sendUpdateBroadcast();
        }
    }
}
