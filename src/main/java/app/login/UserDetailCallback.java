package app.login;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;
import com.quarovia.depoc.viewmodals.MainActivityVmUserDetailTypeToken;

import java.lang.reflect.Type;

import app.util.AppLogger;
import app.store.AddressStore;

/**
 * Kind 0 saves the fetched user. Any other kind falls back to the cached USER_DETAIL JSON. Both
 * paths end with refresh(true).
 */
public final class UserDetailCallback extends Lambda implements Function1 {
    public final boolean forceRefresh;
    public final int kind;
    public final MainFragment owner;

    public UserDetailCallback(MainFragment mainFragment, int i) {
        super(1);
        this.kind = i;
        this.owner = mainFragment;
        // Always true, so every call below forces a refresh.
        this.forceRefresh = true;
    }

    @Override
    public final Object invoke(Object obj) {
        Object parsed;
        switch (this.kind) {
            case 0:
                ApiResponse resp = (ApiResponse) obj;
                Intrinsics.checkNotNullParameter(resp, "resp");
                UserResponse currentUser = AddressStore.currentUser;
                AddressStore.saveUser(this.owner.getActivity(), (UserResponse) resp.getData());
                this.owner.refresh(this.forceRefresh);
                break;
            default:
                Throwable ex = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ex, "ex");
                // A missing pref gives "". A parse failure is logged and treated as no user, which
                // leaves the saved user unchanged, and refresh still runs.
                String json = (String) this.owner.getSharedPrefs().getPref("", "USER_DETAIL");
                try {
                    Type type = new MainActivityVmUserDetailTypeToken().getType();
                    parsed = new Gson().fromJson(json, type);
                } catch (Exception e) {
                    AppLogger.log("JsHelper", "");
                    parsed = null;
                }
                UserResponse users = (UserResponse) parsed;
                if (users != null) {
                    UserResponse storedUser = AddressStore.currentUser;
                    AddressStore.saveUser(this.owner.getActivity(), users);
                }
                this.owner.refresh(this.forceRefresh);
                break;
        }
        return Unit.INSTANCE;
    }
}
