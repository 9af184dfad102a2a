/*
 * Starts ImageDeleteTask when the user confirms deleting the selected images. It passes itself so
 * the task can reach the fragment through owner.owner.owner.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class ImageDeleteListener implements DialogInterface.OnClickListener {

    public final ImageActionModeCallback owner;

    public ImageDeleteListener(ImageActionModeCallback owner) {
        this.owner = owner;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(DialogInterface dialog, int click_id) {
        new ImageDeleteTask(this).execute();
    }
}
