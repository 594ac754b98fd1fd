/*
 * Handles a wallet-address update answer: it stores the returned user for the owner's activity,
 * then sets RESULT_OK and finishes that activity, in that order.
 */
package callback;

import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;

import app.login.RecentWalletsScreen;
import app.store.AddressStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 4: the updateWalletAddress answer of ListAddressActivity. The updated user is stored and the screen
 * closes with RESULT_OK, so the screen that opened it reloads.
 */
public final class ResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final RecentWalletsScreen owner;

    public ResponseHandler(RecentWalletsScreen owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object value) {
        ApiResponse resp = (ApiResponse) value;
        // A null answer throws here, before anything is stored; the answer's data is then cast to
        // UserResponse.
        Intrinsics.checkNotNullParameter(resp, "resp");
        AddressStore.saveUser(owner.getActivity(), (UserResponse) resp.getData());
        owner.getActivity().setResult(android.app.Activity.RESULT_OK);
        owner.getActivity().finish();
        return Unit.INSTANCE;
    }
}
