package app.login;

import app.auth.Auth0Manager;
import app.util.AppLogger;

import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import retrofit2.HttpException;

/**
 * Action 0 handles a result and any other action handles a failure. The loading indicator is
 * dismissed on both paths.
 */
public final class ServiceResultCallback implements Consumer {
    public final int action;
    public final BaseFragment owner;
    public final Function1 callback;

    public ServiceResultCallback(BaseFragment owner, Function1 callback, int action) {
        this.action = action;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.action;
        Function1 function = this.callback;
        BaseFragment fragment = this.owner;
        switch (kind) {
            case 0:
                AppLogger.logInfo("callServices", "");
                fragment.dismissLoading();
                function.invoke(value);
                break;
            default:
                // On failure value must be a Throwable. It is logged as JSON. Apart from a 401,
                // errors go to the callback if one is given, otherwise to an error message.
                Throwable throwable = (Throwable) value;
                String json = new Gson().toJson(throwable);
                AppLogger.logError("callServices", json);
                fragment.dismissLoading();
                // an unauthorized response only clears the session when one exists
                if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                    // A 401 never reaches the callback or the error message. With an empty token
                    // it is dropped after logging.
                    if (Auth0Manager.accessToken.length() > 0) {
                        fragment.clearCredentials();
                    }
                }
                else if (function != null) {
                    function.invoke(throwable);
                }
                else {
                    fragment.showError(AppLogger.getErrorMessage(throwable));
                }
                break;
        }
    }
}
