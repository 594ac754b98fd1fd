package app.login;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import com.quarovia.depoc.modals.apis.ApiResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Adapts onResponse to Function1 so it can be passed as a one-argument callback.
 */
public final class ApiResponseHandler extends Lambda implements Function1 {
    public final WalletDetailVm owner;

    public ApiResponseHandler(WalletDetailVm owner) {
        super(1);
        this.owner = owner;
    }

    public final void onResponse(ApiResponse response) {
        WalletDetailVm owner = this.owner;
        Intrinsics.checkNotNullParameter(response, "resp");
        // Launched like viewModelScope.launch: on the main thread, under a supervisor job, so one
        // failed coroutine does not cancel others.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResponseCoroutine(owner, response, null));
    }

    @Override
    public final Object invoke(Object response) {
        Unit unit = Unit.INSTANCE;
        onResponse((ApiResponse) response);
        return unit;
    }
}
