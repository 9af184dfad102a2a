package app.status.gallery;

import android.view.View;

public class ItemActionClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public ItemActionClickListener(StatusAdapter statusAdapter, int i) {
        this.adapter = statusAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Passes the adapter's whole path list with the index, so the index must still match that
        // list when tapped.
        this.adapter.helper.openVideo(adapter.appContext, adapter.mediaPaths, this.position);
    }
}
