/*
 * Wraps a tutorial row that MultiTypeAdapter kind 4 numbers and fills.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class TutorialHolder extends RecyclerView.ViewHolder {
    public TutorialHolder(View v) {
        super(v);
    }
}
