/*
 * Callbacks for MainFragment's current-user fetch. Kind 0 stores the fetched user. Any other kind
 * restores a cached user from shared preferences after an error. Both then reload events through
 * refresh.
 */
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

public final class UserDetailCallback extends Lambda implements Function1 {
    /**
     * Always true, so both branches call refresh(true).
     */
    public final boolean forceRefresh;
    public final int kind;
    public final MainFragment owner;

    public UserDetailCallback(MainFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.forceRefresh = true;
    }

    @Override
    public final Object invoke(Object arg) {
        Object parsed;
        switch (this.kind) {
            case 0:
                ApiResponse resp = (ApiResponse) arg;
                Intrinsics.checkNotNullParameter(resp, "resp");
                AddressStore.saveUser(this.owner.getActivity(), (UserResponse) resp.getData());
                this.owner.refresh(this.forceRefresh);
                break;
            default:
                Throwable ex = (Throwable) arg;
                Intrinsics.checkNotNullParameter(ex, "ex");
                // Reads the cached JSON stored under USER_DETAIL. Gson parses it with the type
                // from MainActivityVmUserDetailTypeToken.
                String json = (String) this.owner.getSharedPrefs().getPref("", "USER_DETAIL");
                try {
                    Type type = new MainActivityVmUserDetailTypeToken().getType();
                    parsed = new Gson().fromJson(json, type);
                } catch (Exception e) {
                    AppLogger.log("JsHelper", "");
                    parsed = null;
                }
                UserResponse cachedUser = (UserResponse) parsed;
                // Only a parsed user replaces the stored one. With nothing usable cached, the
                // stored user is left unchanged.
                if (cachedUser != null) {
                    AddressStore.saveUser(this.owner.getActivity(), cachedUser);
                }
                this.owner.refresh(this.forceRefresh);
                break;
        }
        return Unit.INSTANCE;
    }
}
