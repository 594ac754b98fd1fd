/*
 * Wraps an nft_card row that MultiTypeAdapter kind 1 binds from NftResponse.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class NftHolder extends RecyclerView.ViewHolder {
    public NftHolder(View v) {
        super(v);
    }
}
