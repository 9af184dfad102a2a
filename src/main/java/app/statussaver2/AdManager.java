/*
 * Copies, shares, deletes and opens saved status files, and stores one layout preference. The save
 * methods copy a file or folder into a fixed folder under external storage through copyRecursively
 * and copyFile, which also notify the media scanner. They then send an app broadcast. Deletion
 * goes through a confirmation dialog whose listener deletes the file and rescans it. Sharing and
 * the video fallback expose files as FileProvider content URIs and grant read permission to the
 * receiving app.
 */
package app.statussaver2;

import android.support.v4.content.FileProvider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import mibevan.whatsappstatus.PlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

public class AdManager {
    /**
     * Used for toasts and broadcasts. confirmDelete, shareFiles, openVideo and shareFile use the
     * context they are given instead.
     */
    public Context context;

    public AdManager(Context con) {
        this.context = con;
    }

    /**
     * Sorts the array in place, newest first, and returns the same array. Null arrays and
     * one-element arrays come back untouched.
     */
    public static File[] sortByDate(File[] files) {
        if (files != null && files.length > 1) {
            Arrays.sort(files, new LastModifiedComparator());
        }
        return files;
    }

    public void copyFile(File sourceFile, File destFile) throws IOException {
        // Missing parent folders are created first so that the output stream can open.
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        // An existing file is truncated when the output stream opens, so saving again overwrites
        // it.
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
            // One toast appears per file copied, so saving a folder shows one toast for each file.
            Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
        } catch (Throwable th2) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
            throw th2;
        }
        if (source != null) {
            source.close();
        }
        if (destination != null) {
            destination.close();
        }
        // Make the copy visible to the media store
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(Uri.fromFile(new File(String.valueOf(destFile))));
            this.context.sendBroadcast(mediaScanIntent);
        } else {
            // Before API 19, a mount broadcast for the whole external storage is sent instead of a
            // single-file scan.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        // This is sent on every version, so from API 19 on the file is scanned twice.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.fromFile(new File(String.valueOf(destFile)))));
    }

    public void saveStatus(String path) {
        // A file /x/a.jpg ends up in that folder as a.jpg. The broadcast goes out even if the copy
        // failed, because copyRecursively keeps errors to itself.
        copyRecursively(path, Environment.getExternalStorageDirectory() + "/StatusSaver/WhatsApp");
        Log.e("BC_", "SENT");
        context.sendBroadcast(new Intent("mibevan.whatsappstatus.USER_ACTION_Save"));
    }

    public void saveGbStatus(String path) {
        // Works like saveStatus, with its own folder and broadcast action.
        copyRecursively(path, Environment.getExternalStorageDirectory() + "/StatusSaver/GB WhatsApp");
        Log.e("BC_", "SENT");
        context.sendBroadcast(new Intent("mibevan.whatsappstatus.USER_ACTION_SaveGB"));
    }

    public void saveBusinessStatus(String path) {
        // Works like saveStatus, with its own folder and broadcast action.
        copyRecursively(path, Environment.getExternalStorageDirectory() + "/StatusSaver/Business WhatsApp");
        Log.e("BC_", "SENT");
        context.sendBroadcast(new Intent("mibevan.whatsappstatus.USER_ACTION_SaveBus"));
    }

    /**
     * From API 21 the dialog uses the light Material alert theme. Yes deletes the file through
     * DeleteConfirmListener, and No only closes the dialog.
     */
    public void confirmDelete(Context context, String filePath) {
        (Build.VERSION.SDK_INT >= 21 ? new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert) : new AlertDialog.Builder(context)).setMessage("Delete?").setPositiveButton("Yes", new DeleteConfirmListener(this, filePath, context)).setNegativeButton("No", new CancelDialogListener(this)).show();
    }

    /**
     * Keeps the source's own name under destination. Copying /x/Statuses into /S puts each child
     * at /S/Statuses/<child>. list() returns null for an unreadable folder, which ends in the
     * catch. Errors are printed and shown as a toast, and never reach the caller.
     */
    public void copyRecursively(String source, String destination) {
        try {
            File origemFile = new File(source);
            File destinoFile = new File(destination, origemFile.getName());
            if (origemFile.isDirectory()) {
                for (String child : origemFile.list()) {
                    copyRecursively(new File(origemFile, child).getPath(), destinoFile.getPath());
                }
                return;
            }
            copyFile(origemFile, destinoFile);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sent by DeleteConfirmListener after a delete on API 19 and later.
     */
    public final void broadcastUserAction() {
        Log.e("BC_", "SENT");
        context.sendBroadcast(new Intent("mibevan.whatsappstatus.USER_ACTION"));
    }

    public void shareFiles(ArrayList<String> paths, Context context) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        // Each path becomes a content URI of the same provider as shareFile.
        for (String s : paths) {
            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // configured roots, and that exception reaches the caller.
            imageUris.add(FileProvider.getUriForFile(context, "mibevan.homefolder.example.provider", new File(s)));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageUris);
        // The flag grants the receiving app read access to the shared URIs.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Pictures and videos may be mixed, so any type is declared.
        shareIntent.setType("*/*");
        context.startActivity(Intent.createChooser(shareIntent, "Share files to.."));
    }


    // Falls back to an external video viewer when the built-in player cannot be started
    public void openVideo(Context con, ArrayList<String> filesToLoad, int index) {
        try {
            PlayerActivity.startPlayer(con, filesToLoad, index);
        } catch (Exception e) {
            File file = new File(filesToLoad.get(index));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // This authority is built from the package name, unlike the fixed authority used in
            // shareFile and shareFiles.
            String authority = con.getApplicationContext().getPackageName() + ".my.package.name.provider";
            Uri uriForFile = FileProvider.getUriForFile(con, authority, file);
            // The flag lets the chosen viewer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "video/*");
            try {
                con.startActivity(intent);
            } catch (Exception e2) {
                // Shown when the viewer cannot be started, for example when no app handles video.
                Toast.makeText(con, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public static boolean isStaggeredLayoutManager(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("STATUSSAVERPREFS", Context.MODE_PRIVATE);
        // Returns false when the key was never written.
        return sharedPreferences.getBoolean("ISSTAGGEREDLM", false);

    }

    public static void setStaggeredLayoutManager(Context context, boolean isStaggered) {
        SharedPreferences sharedPref = context.getSharedPreferences("STATUSSAVERPREFS", Context.MODE_PRIVATE);
        // apply writes in the background, but isStaggeredLayoutManager reads the new value back at
        // once.
        sharedPref.edit().putBoolean("ISSTAGGEREDLM", isStaggered).apply();

    }

    public void shareFile(Context context, String path) {
        // The URI is created outside the try, so a path outside the provider's roots throws to the
        // caller.
        Uri uriForFile = FileProvider.getUriForFile(context, "mibevan.homefolder.example.provider", new File(path));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uriForFile);
        // The flag grants the receiving app read access to the shared URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Any failure to start the chooser is ignored and no message is shown.
            context.startActivity(Intent.createChooser(share, "Share File"));
        } catch (Exception e) {
        }
    }


}
