package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;

/**
 * Needs a non-null Context: the constructor calls getSharedPreferences on it.
 */
public final class WalletHolder extends RecyclerView.ViewHolder {

    public WalletHolder(View v, Context ctx) {
        super(v);

        // The Gson built here and the preferences fetched below are not kept.
        new Gson();

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("apt_domain_preference", 0);
    }
}
