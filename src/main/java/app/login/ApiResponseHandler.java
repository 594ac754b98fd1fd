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
        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        HashMap tags = owner.bagOfTags;
        Object scope;
        if (tags == null) {
            scope = null;
        } else {
            // The tag map is read under its own monitor, the same lock setTagIfAbsent uses.
            synchronized (tags) {
                scope = owner.bagOfTags.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // lazily create the view model scope on the main dispatcher
        if (coroutineScope == null) {
            // The supervisor job keeps one failed child coroutine from cancelling the others in
            // the scope.
            SupervisorJobImpl job = JobFactory.supervisorJob();
            DefaultScheduler defaultDispatcher = Dispatchers.defaultDispatcher;
            CoroutineContext context = Intrinsics.plusContext(job, ((HandlerContext) MainDispatcherLoader.dispatcher).immediate);
            // setTagIfAbsent returns the scope already stored if another caller stored one first,
            // so only one scope is kept.
            coroutineScope = (CoroutineScope) owner.setTagIfAbsent(new CloseableCoroutineScope(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }
        */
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
