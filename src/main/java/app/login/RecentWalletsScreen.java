/*
 * Screen listing the entries held in AddressStore. showWallets copies the store into a new list
 * and installs a fresh MultiTypeAdapter with a vertical LinearLayoutManager. It is called once
 * after binding and again whenever a wallet disconnects, so the list is rebuilt from the store
 * each time.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.binding.ImageListBinding;
import app.binding.RecyclerBinding;
import app.store.AddressStore;

import java.util.ArrayList;

public final class RecentWalletsScreen extends BaseFragment {
    @Override
    public final void onWalletDisconnected() {
        // Rebuilding from AddressStore makes the list reflect the store after the disconnect.
        showWallets();
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // Bind this screen as the layout's view model
        ImageListBinding listBinding = (ImageListBinding) getBinding();
        listBinding.viewModel = this;
        synchronized (listBinding) {
            listBinding.dirtyFlags |= 1L;
        }
        listBinding.notifyPropertyChanged(20);
        listBinding.executePendingBindings();
        showWallets();
    }

    public final void showWallets() {
        RecyclerBinding binding = (RecyclerBinding) getBinding();
        ArrayList walletList;
        
        // An empty store gives an empty adapter rather than skipping setup. Both branches give a
        // new list, so the adapter never holds the store's own collection object.
        if (AddressStore.INSTANCE.size() > 0) {
            walletList = new ArrayList<>(AddressStore.INSTANCE.getAll());
        } else {
            walletList = new ArrayList<>();
        }
        
        // Each call creates a new adapter and layout manager, replacing the previous ones rather
        // than updating them.
        MultiTypeAdapter adapter = new MultiTypeAdapter(5, walletList);
        binding.recyclerView.setAdapter(adapter);
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }
}
