/*
 * Wraps a word row that MultiTypeAdapter binds for kind 3 items.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class WordHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public WordHolder(View v) {
        super(v);
    }
}
