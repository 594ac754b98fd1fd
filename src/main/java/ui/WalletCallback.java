/*
 * Handles a wallet answer for the detail view model: on success it sets connectedData to TRUE,
 * otherwise it passes the answer's message to showError.
 */
package ui;

import com.quarovia.depoc.modals.apis.ApiResponse;

import app.login.WalletDetailVm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The backend's answer for the shown wallet: a successful answer marks the wallet connected, any other shows its
 * message.
 */
public final class WalletCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final WalletDetailVm target;

    public WalletCallback(WalletDetailVm target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        ApiResponse resp = (ApiResponse) value;
        // A null answer throws here, before either branch runs.
        Intrinsics.checkNotNullParameter(resp, "resp");
        if (resp.getSuccess()) {
            target.connectedData.set(Boolean.TRUE);
        } else {
            target.showError(resp.getMessage());
        }
        return Unit.INSTANCE;
    }
}
