/*
 * Shows the wallets connected over WalletConnect in a RecyclerView and keeps walletsConnected and
 * the adapter in step. onCreate waits for the first layout, then setupRecyclerView clears the
 * list, attaches a new WalletAdapter built on it and refreshes the wallet-connect manager.
 * addWallet and onWalletDisConnected then change the list in place and send the matching item
 * notifications. onViewClick opens the connect dialog, whose rows are handled by
 * WalletDialogClickListener.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WalletAdapter;
import app.auth.WalletInfo;
import app.binding.WalletsBinding;
import app.resources.TypedHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import com.quarovia.depoc.R;
import androidx.databinding.ViewDataBinding;
import app.util.AppLogger;
import org.walletconnect.Session.PeerMeta;
import androidx.core.view.ViewCompat;
import wallets.WalletPackages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class WalletsListFragment extends BaseFragment {

    /**
     * Created in setupRecyclerView; addWallet and onWalletDisConnected throw
     * UninitializedPropertyAccessException if they need it before then.
     */
    public WalletAdapter adapter;
    /**
     * Given to the adapter and read by WalletDialogClickListener; every change here is followed by
     * an adapter notification.
     */
    public final ArrayList walletsConnected = new ArrayList();

    public static final void setupRecyclerView(WalletsListFragment owner) {
        RecyclerView rv;
        try {
            rv = owner.getBinding().getRoot().findViewById(R.id.recyclerView);
        } catch (Exception unused) {
            // Without a findable RecyclerView, setup stops silently and the adapter stays unset.
            return;
        }
        ArrayList wallets = owner.walletsConnected;
        try {
            wallets.clear();
            // The list is cleared before the new adapter is attached, so a repeated setup starts
            // from an empty list.
            rv.setAdapter(owner.adapter = new WalletAdapter(wallets, false));
            View root = owner.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            owner.initWalletConnect(root);
            // refresh comes after the adapter is set, because the add and disconnect callbacks
            // dereference adapter; any exception in this block is swallowed.
            owner.getWalletConnectMgr().refresh();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void addWallet(String address, PeerMeta peerMeta) {
        Intrinsics.checkNotNullParameter(peerMeta, "peerMeta");
        Intrinsics.checkNotNullParameter(address, "address");
        String url = peerMeta.url;
        AppLogger.log("Walletconnect", "Url: " + url + ", Address: " + address);
        // Urls outside WalletPackages.walletUrls are logged and otherwise ignored.
        if(ArraysKt.contains(WalletPackages.walletUrls, url)) {
            Intrinsics.checkNotNull(url);
            ArrayList walletsConnected = this.walletsConnected;
            ArrayList walletList = new ArrayList();
            for(Object wallet : walletsConnected) {
                if(Intrinsics.areEqual(((WalletInfo) wallet).url, url)) {
                    walletList.add(wallet);
                }
            }

            // drop earlier entries of the same wallet
            if(!walletList.isEmpty()) {
                // The index is looked up again for each stale entry because every removal shifts
                // the later positions.
                for(WalletInfo stale : (ArrayList<WalletInfo>) walletList) {
                    int index = walletsConnected.indexOf(stale);
                    walletsConnected.remove(index);
                    RecyclerView.Adapter walletsAdapter = this.adapter;
                    if(walletsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("walletsAdapter");
                        throw null;
                    }
                    walletsAdapter.notifyItemRemoved(index);
                }
            }

            int walletIcon = AppLogger.iconFor(url);
            String autoName = AppLogger.shortName(url);
            Context activity = this.getActivity();
            int walletCount = walletsConnected.size();
            // The stored name for this address wins; the default is the localized name plus the
            // position the new entry will take, for example " 3" when two wallets remain after the
            // removals.
            String walletName = (String) new TypedHolder(activity).getPref(activity.getString(R.string.wallet_default_name) + " " + (walletCount + 1), address);
            // Writing the name back makes the first default stick for this address on later
            // connections.
            new TypedHolder(activity).putPref(walletName, address);
            walletsConnected.add(new WalletInfo(walletIcon, autoName, address, url, walletName));
            RecyclerView.Adapter walletsAdapter = this.adapter;
            if(walletsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("walletsAdapter");
                throw null;
            }

            walletsAdapter.notifyItemInserted(walletsConnected.size() - 1);
        }
    }

    @Override
    public final void onWalletDisConnected(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        AppLogger.log("Walletconnect", "onWalletDisConnected: url: ".concat(url));
        ArrayList walletsConnected = this.walletsConnected;
        // Only the first entry whose url matches is removed.
        Iterator it = walletsConnected.iterator();
        Object match = null;
        while(true) {
            if(!it.hasNext()) {
                break;
            }

            Object element = it.next();
            if(Intrinsics.areEqual(((WalletInfo)element).url, url)) {
                match = element;
                break;
            }
        }

        WalletInfo walletInfo = (WalletInfo)match;
        if(walletInfo != null) {
            // The index is taken before removal, because remove shifts the items after it and the
            // notification needs the old position.
            int index = walletsConnected.indexOf(walletInfo);
            walletsConnected.remove(walletInfo);
            RecyclerView.Adapter walletsAdapter = this.adapter;
            if(walletsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("walletsAdapter");
                throw null;
            }

            walletsAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    public final void onWalletDisconnected() {
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        View root = ((WalletsBinding)this.getBinding()).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // populate once the root view has been laid out
        if(!ViewCompat.isLaidOut(root) || root.isLayoutRequested()) {
            root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing the listener first keeps setup to a single run even though later
                    // layouts would call it again.
                    view.removeOnLayoutChangeListener(this);
                    WalletsListFragment.setupRecyclerView(WalletsListFragment.this);
                }
            });
            // Returning here avoids setting up twice, once now and once from the listener.
            return;
        }

        WalletsListFragment.setupRecyclerView(this);
    }

    @Override
    public final NestedScrollView getScrollView() {
        return ((WalletsBinding)this.getBinding()).scrollView;
    }

    @Override
    public final void onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The dialog's rows get listeners of kinds 0, 1 and 2; a row missing from the layout is
        // skipped rather than causing a failure.
        Dialog dialog = this.createDialog(R.layout.dialog_wallet_connect, true);
        LinearLayout trustWalletRow = dialog.findViewById(R.id.wallet_tw);
        if(trustWalletRow != null) {
            trustWalletRow.setOnClickListener(new WalletDialogClickListener(dialog, this, 0));
        }

        LinearLayout metamaskRow = dialog.findViewById(R.id.wallet_meta);
        if(metamaskRow != null) {
            metamaskRow.setOnClickListener(new WalletDialogClickListener(dialog, this, 1));
        }

        LinearLayout walletConnectRow = dialog.findViewById(R.id.walletConnect);
        if(walletConnectRow != null) {
            walletConnectRow.setOnClickListener(new WalletDialogClickListener(dialog, this, 2));
        }

        dialog.show();
    }
}
