/*
 * Screen offering the installed wallets, read from the WALLET_INSTALLED extra, and starting a
 * WalletConnect link. onCreate binds itself as view model and parses the JSON array into
 * walletList. It shows that list in a WalletAdapter only when the extra is non-empty, and then
 * always calls initWalletConnect with the layout root. A successful connection finishes the
 * activity.
 */
package app.login;

import org.walletconnect.Session;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapters.WalletAdapter;
import app.auth.WalletInfo;
import app.binding.ImageButtonBinding;
import app.binding.RecyclerBinding2;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class WalletListScreen extends BaseFragment {
    public final ArrayList<WalletInfo> walletList = new ArrayList<>();

    @Override
    public final void onConnect(String address, Session.PeerMeta peerMeta) {
        // The base handling runs first, then the activity closes, so the user returns once a
        // wallet has connected.
        super.onConnect(address, peerMeta);
        getActivity().finish();
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // Bind this screen as the layout's view model
        ImageButtonBinding buttonBinding = (ImageButtonBinding) getBinding();
        buttonBinding.viewModel = this;
        synchronized (buttonBinding) {
            buttonBinding.mDirtyFlags |= 1L;
        }
        buttonBinding.notifyPropertyChanged(20);
        buttonBinding.executePendingBindings();
        String walletData = intent.getStringExtra("WALLET_INSTALLED");
        // A null or empty extra skips parsing, leaving walletList empty and the recycler without
        // an adapter.
        if (walletData != null && walletData.length() != 0) {
            Gson gson = new Gson();
            // Gson reads the JSON array into WalletInfo objects, which are then added to
            // walletList in array order.
            WalletInfo[] wallets = gson.fromJson(walletData, WalletInfo[].class);
            int length = wallets.length;
            
            for (int i = 0; i < length; i++) {
                WalletInfo wallet = wallets[i];
                walletList.add(wallet);
            }
            
            ((RecyclerBinding2) getBinding()).recycler.setAdapter(new WalletAdapter(walletList, true));
        }
        View root = ((RecyclerBinding2) getBinding()).getRoot();
        // This runs whether or not any wallets were listed.
        initWalletConnect(root);
    }
}
