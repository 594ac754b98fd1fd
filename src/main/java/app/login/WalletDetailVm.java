/*
 * Backs the wallet detail screen. onCreate decodes the WalletInfo passed as JSON in the
 * WALLET_INFO intent extra, fills the observable fields the layout binds to, starts the
 * wallet-connect manager and marks the wallet connected when AddressStore already holds its
 * address. onViewClick toggles editMode and, when leaving edit mode, saves the edited subtitle to
 * the wallet and to prefs. The editMode observer is attached only at the end of onCreate, so the
 * reset done there does not fire it.
 */
package app.login;

import com.quarovia.depoc.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import actions.DelayedAction;
import app.auth.WalletInfo;
import app.binding.DetailPanelBinding;
import app.binding.InputFieldBinding2;
import app.resources.TypedHolder;

import app.text.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import com.quarovia.depoc.viewmodals.WalletDetailActivityVmInitTypeToken;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import app.util.AppLogger;
import com.google.gson.Gson;
import app.store.AddressStore;

import java.lang.reflect.Type;

public final class WalletDetailVm extends BaseFragment {

    /**
     * Set only by onCreate when the intent carries wallet JSON; read it through getWallet, which
     * throws UninitializedPropertyAccessException while it is still null.
     */
    public WalletInfo wallet;
    public final ObservableField iconData = new ObservableField();
    public final ObservableField editIcon = new ObservableField(R.drawable.ic_wallet_placeholder);
    public final ObservableField nameData = new ObservableField("");
    public final ObservableField subtitleData = new ObservableField("");
    public final ObservableField addressData = new ObservableField("");
    public String walletAddress = "";
    public String walletUrl = "";
    public final ObservableField connectedData;
    public final ObservableField editMode;
    /**
     * ViewStateBinder of kind 2, registered on editMode only at the end of onCreate.
     */
    public final ViewStateBinder editModeObserver;

    public WalletDetailVm() {
        this.connectedData = new ObservableField(Boolean.FALSE);
        this.editMode = new ObservableField(Boolean.FALSE);
        this.editModeObserver = new ViewStateBinder(this, 2);
    }

    public final WalletInfo getWallet() {
        WalletInfo wallet = this.wallet;
        if(wallet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallet");
            throw null;
        }

        return wallet;
    }

    @Override
    public final void onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ObservableField editing = this.editMode;
        Object wasEditing = editing.get();
        Intrinsics.checkNotNull(wasEditing);
        // leaving edit mode saves the edited subtitle
        if((Boolean) wasEditing) {
            WalletInfo wallet = this.getWallet();
            ObservableField subtitle = this.subtitleData;
            // Both the in-memory wallet and the preference take the subtitle; the preference is
            // written with the address as second argument, as WalletsListFragment.addWallet does
            // when storing a wallet name.
            wallet.subtitle = (String)subtitle.get();
            TypedHolder prefs = this.getSharedPrefs();
            String address = this.getWallet().address;
            Intrinsics.checkNotNull(address);
            Object subtitleText = subtitle.get();
            Intrinsics.checkNotNull(subtitleText);
            prefs.putPref(subtitleText, address);
        }

        Object editingState = editing.get();
        Intrinsics.checkNotNull(editingState);
        // Toggling after the save means one click both saves and leaves edit mode; a DelayedAction
        // of kind 13 is then posted to the edit field with a 500 ms delay.
        editing.set(!(Boolean) editingState);
        InputFieldBinding2 binding = (InputFieldBinding2)this.getBinding();
        DelayedAction focusAction = new DelayedAction(this, 13);
        binding.editText.postDelayed(focusAction, 500L);
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        // Reset before the observer is added at the end, so this set does not reach
        // editModeObserver.
        this.editMode.set(Boolean.FALSE);
        String walletInfoJson = this.getCurrentIntent().getStringExtra("WALLET_INFO");
        // A missing or empty extra skips all wallet setup, leaving wallet unset and the fields at
        // their defaults.
        if(walletInfoJson != null && walletInfoJson.length() != 0) {
            Object value;
            try {
                Type type = new WalletDetailActivityVmInitTypeToken().getType();
                value = new Gson().fromJson(walletInfoJson, type);
            }
            catch(Exception e) {
                // A parse failure only logs and yields null, so the null check below then throws
                // and onCreate fails anyway.
                AppLogger.warn("JsHelper", "");
                value = null;
            }

            Intrinsics.checkNotNull(value);
            this.wallet = (WalletInfo)value;
            String url = this.getWallet().url;
            Intrinsics.checkNotNull(url);
            this.walletUrl = url;
            this.subtitleData.set(this.getWallet().subtitle);
            String address = this.getWallet().address;
            Intrinsics.checkNotNull(address);
            this.walletAddress = address;
            this.nameData.set(AppLogger.shortName(this.walletUrl));
            this.iconData.set(AppCompatResources.getDrawable(this.getActivity(), AppLogger.iconFor(this.walletUrl)));
            this.addressData.set(FormatUtils.abbreviate(this.walletAddress));
            View root = ((InputFieldBinding2) this.getBinding()).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            initWalletConnect(root);
            this.getWalletConnectMgr().refresh();

            // true when the wallet address is already stored
            Boolean connected = AddressStore.INSTANCE.getAddresses().contains(walletAddress);
            this.connectedData.set(connected);
        }

        DetailPanelBinding panelBinding = (DetailPanelBinding) this.getBinding();
        panelBinding.viewModel = this;
        // Marks the binding dirty under its own lock, notifies the property change and executes
        // pending bindings at once, so the views take this view model's values immediately.
        synchronized (panelBinding) {
            panelBinding.dirtyFlags |= 0x40L;
        }
        panelBinding.notifyPropertyChanged(20);
        panelBinding.executePendingBindings();
        this.editMode.addOnPropertyChangedCallback(this.editModeObserver);
    }
}
