/*
 * Wraps a word_index row that MultiTypeAdapter kind 0 fills with a numbered word.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class WordIndexHolder extends RecyclerView.ViewHolder {
    public WordIndexHolder(View v) {
        super(v);
    }
}
