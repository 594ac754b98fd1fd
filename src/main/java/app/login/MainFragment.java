/*
 * A screen fragment that shows the first event from the wallet API and opens settings. onCreate
 * binds this object as the view model and wires pull-to-refresh to refresh(false).
 * onWalletDisconnected calls refresh(true) when the stored user has a positive id. Otherwise it
 * fetches the current user first, and the UserDetailCallback handlers then save the user and call
 * refresh(true). refresh passes the events request to ResponseClickHandler kinds 0 and 1, which
 * fill the observable fields below.
 */
package app.login;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarovia.depoc.R;

import app.api.UserApi;
import app.api.WalletApi;
import app.binding.SettingsFragmentBinding;
import app.binding.SwipeRefreshBinding;
import app.base.BaseActivity;
import app.items.BooleanSource;
import app.store.AddressStore;

public final class MainFragment extends BaseFragment {
    /**
     * The layout binding reads these fields. They start as false or empty text and are set by
     * refresh and by the ResponseClickHandler callbacks.
     */
    public final ObservableField hasContent;
    public final ObservableField isRefreshing;
    public final ObservableField titleText;
    public final ObservableField dateText;
    public final ObservableField timeText;
    public ActivityResultLauncher scanQrActivityLauncher;
    public BooleanSource handleClickSetting;

    public MainFragment() {
        super();
        hasContent = new ObservableField(false);
        isRefreshing = new ObservableField(false);
        titleText = new ObservableField("");
        dateText = new ObservableField("");
        timeText = new ObservableField("");
    }

    @Override
    public final void onCreate(ViewDataBinding binding, Intent intent, Bundle savedInstanceState) {
        super.onCreate(binding, intent, savedInstanceState);
        SettingsFragmentBinding settingsBinding = (SettingsFragmentBinding) getBinding();
        settingsBinding.viewModel = this;
        // The dirty flag is set under the binding's lock and before requestRebind, so the next
        // rebind re-evaluates its expressions against the new view model.
        synchronized (settingsBinding) {
            settingsBinding.dirtyFlags |= 0x20L;
        }
        settingsBinding.notifyPropertyChanged(20);
        settingsBinding.requestRebind();
        BaseActivity activity = getActivity();
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The result callback is empty, so whatever the launched activity returns is discarded.
        scanQrActivityLauncher = activity.registerForActivityResult(contract, result -> { });
        // Wraps the kind-2 handler, which opens SettingsActivity when clicked.
        handleClickSetting = new BooleanSource(new ResponseClickHandler(this, 2), 15);
        SwipeRefreshBinding refreshBinding = (SwipeRefreshBinding) getBinding();
        int[] colors = {getActivity().getColor(R.color.leitner_1), getActivity().getColor(R.color.leitner_2)};
        refreshBinding.refresh.setColorSchemeColors(colors);
        SwipeRefreshBinding swipeBinding = (SwipeRefreshBinding) getBinding();
        SwipeRefreshLayout.OnRefreshListener listener = () -> refresh(false);
        swipeBinding.refresh.setOnRefreshListener(listener);
    }

    @Override
    public final void onWalletDisconnected() {
        // A stored user with a positive id counts as present. Otherwise both UserDetailCallback
        // kinds end by calling refresh(true), so events are loaded after the user fetch whether it
        // succeeds or fails.
        if (AddressStore.currentUser.getId() > 0) {
            refresh(true);
        } else {
            UserApi userApi = createApi(UserApi.class, "https://service.example/");
            subscribeApi(userApi.getCurrentUser(), new UserDetailCallback(this, 0), new UserDetailCallback(this, 1), true);
        }
    }

    public final void refresh(boolean showLoading) {
        // A forced refresh keeps isRefreshing false, while a normal load sets it true. Both response
        // handlers reset it to false.
        isRefreshing.set(!showLoading);
        WalletApi walletApi = createApi(WalletApi.class, "https://service.example/");
        // showLoading is also passed on as the last argument of subscribeApi. Kind 0 handles the
        // response and kind 1 handles the error.
        subscribeApi(walletApi.getEvents(), new ResponseClickHandler(this, 0), new ResponseClickHandler(this, 1), showLoading);
    }
}
