/*
 * Starts VideoDeleteTask when deleting the selected videos is confirmed. It passes itself so the
 * task can reach the fragment through owner.owner.owner.
 */
package app.statussaver;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class VideoDeleteListener implements DialogInterface.OnClickListener {

    public final VideoActionModeCallback owner;

    public VideoDeleteListener(VideoActionModeCallback owner) {
        this.owner = owner;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(DialogInterface dialog, int click_id) {
        new VideoDeleteTask(this).execute();
    }
}
