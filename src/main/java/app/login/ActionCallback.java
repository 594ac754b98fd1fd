/*
 * Routes one callback into a BaseFragment, with kind choosing the handler: kinds 0 and 1 forward a
 * clicked View to onBackClick or onViewClick, kind 2 handles a login result, and any other kind
 * handles an authentication failure. Each path returns Unit, as a Kotlin Function1 must.
 */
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

    public ActionCallback(BaseFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        BaseFragment fragment = this.owner;
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(((View)arg), "it");
                fragment.onBackClick(((View)arg));
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(((View)arg), "it");
                fragment.onViewClick(((View)arg));
                return unit;
            }
            case 2: {
                Credentials credentials = (Credentials)arg;
                // A null result is treated like a failure and logs out; otherwise the native
                // library is loaded before moving on to the main screen.
                if(credentials != null) {
                    System.loadLibrary("TrustWalletCore");
                    fragment.goToMain();
                }
                else {
                    fragment.logout(false);
                }

                // Runs on both branches, so the current activity closes whether or not credentials
                // arrived.
                fragment.getActivity().finish();
                return unit;
            }
            default: {
                AuthenticationException error = (AuthenticationException)arg;
                // Failures only log out with false; unlike kind 2, the activity is left open.
                fragment.logout(false);
                return unit;
            }
        }
    }
}
