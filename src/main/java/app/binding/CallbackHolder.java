package app.binding;

import app.callback.Callback;
import app.login.OtpCodeScreen;

/**
 * Stores a type code and a target screen; value stays null until assigned.
 */
public final class CallbackHolder implements Callback {
    public final int type;
    public OtpCodeScreen value;

    public CallbackHolder(int type) {
        this.type = type;
    }
}
