/*
 * Coroutine body that ApiResponseHandler launches for one ApiResponse on a WalletDetailVm. create
 * copies owner and response into a fresh instance bound to the given continuation, and invoke
 * builds that copy and runs its body directly with Unit.
 */
package app.login;

import com.quarovia.depoc.modals.apis.ApiResponse;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalletDetailVm owner;
    public final ApiResponse response;

    public ResponseCoroutine(WalletDetailVm owner, ApiResponse response, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResponseCoroutine(owner, response, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResponseCoroutine coroutine = (ResponseCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failed result, before owner is touched.
        ResultKt.throwOnFailure(result);
        owner.getWalletConnectMgr();
        // The body ends by throwing IllegalStateException whose message is the response data as
        // text, which is "null" when the data is null.
        throw new IllegalStateException(String.valueOf(response.getData()));
    }
}
