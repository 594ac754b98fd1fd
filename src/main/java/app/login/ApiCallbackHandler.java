/*
 * Routes asynchronous API results back into an NftDetailActivity2 screen, with one class standing
 * in for several callbacks chosen by callbackType. invoke is the entry point: types 0, 2, 3 and 4
 * cast the argument to ApiResponse and go to handleResponse, while type 1 and any other value cast
 * it to Throwable and go to handleError. The handlers act on the owner through its methods and its
 * shared fields such as isPending, statusText, nft and handler.
 */
package app.login;

import com.quarovia.depoc.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.store.AddressStore;
import app.util.AppLogger;

import com.quarovia.depoc.modals.apis.ApiResponse;
import com.quarovia.depoc.modals.apis.responses.NftResponse;
import com.quarovia.depoc.modals.apis.responses.UserResponse;

public final class ApiCallbackHandler extends Lambda implements Function1 {
    public final int callbackType;
    public final NftDetailActivity2 owner;

    public ApiCallbackHandler(NftDetailActivity2 owner,int callbackType) {
        super(1);
        this.callbackType=callbackType;
        this.owner = owner;
    }

    public final void handleResponse(ApiResponse response) {
        switch (callbackType){
            case 0:{
                String
                        message = owner.getActivity().getString(R.string.nft_claiming);
                owner.startLoading(message, true);
                owner.loadOwnership(true);
                return;
            }
            case 2:{
                // isPending is read before bindNft, so the image reload below depends on whether
                // the item was pending before this response, combined with the minted state after
                // binding.
                Boolean wasPending = (Boolean) owner.isPending.get();
                owner.bindNft((NftResponse) response.getData());
                if (wasPending.booleanValue()) {
                    Boolean minted = owner.nft.isMinted();
                    if (minted.booleanValue()) {
                        owner.loadImage();
                        return;
                    }
                }
                return;
            }
            case 3:{
                // The user returned by the response is persisted through AddressStore.saveUser.
                AddressStore.saveUser(owner.getActivity(), (UserResponse) response.getData());
                return;
            }
            // Reached for type 4 and any type other than 0, 2 and 3: it marks the item pending,
            // shows the pending status and schedules refreshRunnable through ScheduledCallback to
            // run 3000 ms later on owner.handler.
            default:{
                String message = owner.getActivity().getString(R.string.nft_pending_message);
                owner.startLoading(message, true);
                owner.isPending.set(Boolean.TRUE);
                String label = owner.getActivity().getString(R.string.nft_pending);
                owner.statusText.set(label);
                owner.handler.postDelayed(new ScheduledCallback(owner.refreshRunnable, 1), 3000L);
                return;
            }
        }
    }

    public final void handleError(Throwable error) {
        // Both branches pass the error's message from AppLogger.getErrorMessage to startLoading
        // with false, unlike the true used by the success paths.
        switch (callbackType){
            case 1:{
                owner.startLoading(AppLogger.getErrorMessage(error), false);
                return;
            }
            default:{
                owner.startLoading(AppLogger.getErrorMessage(error), false);
                return;
            }
        }

    }

    @Override
    public final Object invoke(Object arg) {
        switch (callbackType){
            case 0:{
                handleResponse((ApiResponse) arg);
                return Unit.INSTANCE;
            }
            case 1:{
                handleError((Throwable) arg);
                return Unit.INSTANCE;
            }
            case 2:{
                handleResponse((ApiResponse) arg);
                return Unit.INSTANCE;
            }
            case 3:{
                handleResponse((ApiResponse) arg);
                return Unit.INSTANCE;
            }
            case 4:{
                handleResponse((ApiResponse) arg);
                return Unit.INSTANCE;
            }
            default:{
                handleError((Throwable) arg);
                return Unit.INSTANCE;
            }

        }
    }
}
