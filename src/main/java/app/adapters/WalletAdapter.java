/*
 * Shows WalletInfo rows in one of two layouts, chosen once by compact. onCreateViewHolder stores
 * the parent's Context and inflates wallet or wallet_compact into a WalletHolder; onBindViewHolder
 * fills the row from the wallet at that position. The full layout also marks the current wallet
 * and whether its address is monitored, both read from AddressStore on each bind, while the
 * compact layout shows the subtitle instead. Clicking a row posts a WalletSelectedEvent for its
 * wallet.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.WalletInfo;
import app.store.AddressStore;
import app.util.AppLogger;

import com.quarovia.depoc.R;

import java.util.ArrayList;
import java.util.Objects;

final public class WalletAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * wallets is kept by reference; each element must be a WalletInfo or binding throws
     * ClassCastException.
     */
    public final ArrayList wallets; public final boolean compact;

    public WalletAdapter(ArrayList wallets, boolean compact) {
        super();
        this.wallets = wallets;
        this.compact = compact;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Overwritten on each create with the parent's Context, which is also handed to the
        // holder.
        this.context = parent.getContext();

        WalletHolder walletHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if(!compact) {

            View view = inflater.inflate(R.layout.wallet, parent, false);

            walletHolder = new WalletHolder(view, this.context);

        } else {

            View view = inflater.inflate(R.layout.wallet_compact, parent, false);

            walletHolder = new WalletHolder(view, this.context);
        }
        return walletHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        WalletHolder walletHolder = (WalletHolder) holder;

        WalletInfo wallet = (WalletInfo) wallets.get(position);

        View view = walletHolder.itemView;

        ImageView ivChain = view.findViewById(R.id.iv_chain);

        TextView tvAddress = view.findViewById(R.id.tv_address);

        String text;
        if(!compact) {
            ImageView ivSelected = view.findViewById(R.id.iv_selected);

            ImageView ivMonitor = view.findViewById(R.id.iv_monitor);

            // Read on every bind, so the check mark follows the current wallet once rows are
            // rebound.
            String currentWallet = AppLogger.orEmpty(AddressStore.INSTANCE.currentWallet());
            String address = wallet.address;
            ivSelected.setVisibility(Objects.equals(address, currentWallet) ? View.VISIBLE : View.GONE);

            // Membership in the monitored addresses picks which of the two icons is shown below.
            boolean monitored = AddressStore.INSTANCE.monitoredAddresses().contains(address);

            // The monitor icon switches between two drawables on the result of contains.
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), monitored ? R.drawable.ic_wallet_monitored : R.drawable.ic_wallet_unmonitored);
            ivMonitor.setImageDrawable(drawable);

            // Full rows are labelled with name and compact rows with subtitle, both written into
            // tv_address.
            text = wallet.name;
        } else {
            text = wallet.subtitle;
        }
        tvAddress.setText(text);

        // icon is used as a drawable resource id and is shown in both layouts.
        ivChain.setImageDrawable(ContextCompat.getDrawable(view.getContext(), wallet.icon));

        // Mode 0 makes PositionClickListener post a WalletSelectedEvent with this wallet.
        view.setOnClickListener(new PositionClickListener(wallet, position, 0));
    }

    @Override
    public int getItemCount() {
        return this.wallets.size();
    }
}
