package app.login;

import android.view.View;

import com.auth0.android.result.Credentials;

import com.auth0.android.authentication.AuthenticationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionCallback extends Lambda implements Function1 {
    public final int kind;

    public final BaseFragment owner;

    /**
     * kind 0 is back click, 1 is view click, 2 is a credentials result, and any other value is an
     * auth result.
     */
    public ActionCallback(BaseFragment arg2, int arg3) {
        super(1);
        this.kind = arg3;
        this.owner = arg2;
    }

    @Override
    public final Object invoke(Object arg26) {
        Unit v1 = Unit.INSTANCE;
        BaseFragment v3 = this.owner;
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(((View)arg26), "it");
                v3.onBackClick(((View)arg26));
                return v1;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(((View)arg26), "it");
                v3.onViewClick(((View)arg26));
                return v1;
            }
            case 2: {
                Credentials v4 = (Credentials)arg26;
                if(v4 != null) {
                    // The native library is loaded before goToMain so that native code reached
                    // from there can be called.
                    System.loadLibrary("TrustWalletCore");
                    v3.goToMain();
                }
                else {
                    // Without credentials the user is logged out, and the activity still finishes
                    // below.
                    v3.logout(false);
                }

                v3.getActivity().finish();
                return v1;
            }
            default: {
                AuthenticationException v5 = (AuthenticationException)arg26;
                // The auth result is never read; any value leads to logout.
                v3.logout(false);
                return v1;
            }
        }
    }
}
