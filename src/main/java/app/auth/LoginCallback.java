package app.auth;

import app.util.AppLogger;

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import app.logging.AppLogger;

import com.auth0.android.request.internal.l_2;

import java.util.Date;
import java.util.LinkedHashMap;

*/
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Field meanings depend on kind. For kind 0, delegate is the Auth0Manager, session is the error
 * function and onComplete is the success action. For other kinds, delegate is the downstream
 * callback, session is the authorize request and onComplete is the object handed to q0.
 */
public final class LoginCallback implements com.auth0.android.callback.Callback {
    public final int kind;
    public final Object delegate;
    public final Object session;
    public final Object onComplete;

    public LoginCallback(int kind, Object delegate, Object session, Object onComplete) {
        this.kind = kind;
        this.delegate = delegate;
        this.session = session;
        this.onComplete = onComplete;
    }

    @Override
    public final void onFailure(com.auth0.android.Auth0Exception failure) {
        int kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                com.auth0.android.Auth0Exception error = failure;
                Intrinsics.checkNotNullParameter(error, "error");
                // Kind 0 only logs, then passes the error unchanged to the caller's error
                // function.
                AppLogger.log(((Auth0Manager) delegate).logTag, "emailLogin onFailure");
                ((Function1) this.session).invoke(error);
                break;
            default:
                /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
                app.auth2.I_2 exception = (app.auth2.I_2) failure;
                Intrinsics.checkNotNullParameter(exception, "error");
                ((s1.a_2) obj2).a(exception);
                */
                break;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        int kind = this.kind;
        Object onComplete = this.onComplete;
        Object delegate = this.delegate;
        switch (kind) {
            case 0:
                AppLogger.log(((Auth0Manager) delegate).logTag, "emailLogin onSuccess");
                ((Function0) onComplete).invoke();
                break;
            default:
                /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
                t1.a_2 result = (t1.a_2) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                t1.z_2 authSession = (t1.z_2) this.session;
                // The request's domain must already be set; a null here throws before any token
                // data is built.
                String str = authSession.l;
                Intrinsics.checkNotNull(str);
                String str2 = authSession.i.a.a;
                t1.s_2 tokenData = new t1.s_2(str, str2, result);
                LinkedHashMap linkedHashMap = authSession.f;
                // These keys were written into this same map when the authorize URL was built, so
                // the nonce read here is the one that was sent.
                String str3 = (String) linkedHashMap.get("max_age");
                // An absent or empty max_age leaves f unset. A non-numeric value makes parseInt
                // throw NumberFormatException, which the catch below does not handle.
                if (!TextUtils.isEmpty(str3)) {
                    Intrinsics.checkNotNull(str3);
                    tokenData.f = Integer.valueOf(Integer.parseInt(str3));
                }
                tokenData.g = authSession.k;
                tokenData.d = (String) linkedHashMap.get("nonce");
                // Records the time this response was handled.
                long currentTimeMillis = System.currentTimeMillis();
                Date date = new Date();
                date.setTime(currentTimeMillis);
                tokenData.h = date;
                tokenData.c = (String) linkedHashMap.get("organization");
                try {
                    // Success is reported, with null, only after q0 returns; an I_2 thrown by q0
                    // is routed to the failure path instead.
                    com.bumptech.glide.c_2.q0((l_2) obj2, tokenData, true);
                    ((s1.a_2) obj3).onSuccess(null);
                */
                /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
                } catch (app.auth2.I_2 e) {
                    ((s1.a_2) obj3).a(e);
                */
                /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
                }
                */
                break;
        }
    }
}
