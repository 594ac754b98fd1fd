package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * layoutMode is fixed when the holder is built and never updated.
 */
public final class DetailHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;
    public final int layoutMode;

    public DetailHolder(View v, int layoutMode) {
        super(v);
        this.layoutMode = layoutMode;
    }
}
