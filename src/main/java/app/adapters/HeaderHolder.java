/*
 * Wraps a header row's view; DEFAULT_INDEX is a public constant zero.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class HeaderHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;
    public HeaderHolder(View v) {
        super(v);
    }
}
