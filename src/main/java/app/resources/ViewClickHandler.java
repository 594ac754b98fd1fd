package app.resources;

import com.quarovia.depoc.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.quarovia.depoc.views.activities.BackupYourVaultActivity;
import com.quarovia.depoc.views.activities.ProtectVaultActivity;
import com.quarovia.depoc.views.activities.ScanQrActivity;
import com.hanks.passcodeview.PasscodeView;

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import widget.ActionBarHost;

*/
import app.login.MainFragment;
import app.login.NftCollectionItemActivity2;
import app.login.QrScanActivity;
import app.login.RecentWalletsScreen;
import app.login.SecurityActionLambda;
import app.login.SecurityViewModel;
import app.login.TutorialActivity;
import app.login.WalletListScreen;
import app.login.NoOpAction;

import androidx.activity.result.ActivityResultLauncher;
import app.auth.ListState;
import androidx.databinding.ObservableField;
import kotlin.jvm.internal.Intrinsics;
import app.biometric.BiometricPromptBuilder;
import app.util.AppLogger;
import app.ui.DimensionUtils;

/**
 * Dispatches clicks by type, and the class that target must have depends on that type. A target of
 * the wrong class fails with ClassCastException on the first click, not when the handler is built.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int type;
    public Object target;

    /**
     * Leaves target null. Every branch reads target, so it must be assigned before the first
     * click.
     */
    public ViewClickHandler(int type) {
        this.type = type;
    }

    public ViewClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message message;
        switch (this.type) {
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            case 0: {
                AlertDialogController controller = (AlertDialogController)this.target;
                // The positive button sends no message here. Only the negative button forwards a
                // stored message.
                if(view == controller.positiveButton) {
                    message = null;
                }
                else if(view == controller.negativeButton) {
                    Message buttonMessage = controller.buttonMessage;
                    if(buttonMessage != null) {
                        // A copy is sent because a delivered Message is recycled. Sending the copy
                        // keeps buttonMessage usable for later clicks.
                        message = Message.obtain(controller.buttonMessage);
                    }
                    else {
                        message = null;
                    }
                }
                else {
                    message = null;
                }
                if(message != null) {
                    message.sendToTarget();
                }
                AlertDialogController dialogController = (AlertDialogController)this.target;
                // Every click ends in a dismiss. MultiEventHandler mode 0 dismisses the dialog in
                // obj when it gets what 1.
                dialogController.handler.obtainMessage(1, dialogController.controller).sendToTarget();
                return;
            }
            case 1: {
                ActionBarHost expandedMenuHost = ((Toolbar)this.target).T;
                MenuItemImpl menuItem = expandedMenuHost == null ? null : expandedMenuHost.expandedItem;
                // With no expanded item the click does nothing and falls through to break.
                if(menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                break;
            }
            */
            case 2: {
                RecentWalletsScreen recentWalletsScreen = (RecentWalletsScreen)this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                recentWalletsScreen.getActivity().finish();
                return;
            }
            case 3: {
                MainFragment mainFragment = (MainFragment)this.target;
                Intrinsics.checkNotNullParameter(view, "view");
                Intent intent = new Intent(mainFragment.getActivity(), ScanQrActivity.class);
                intent.putExtra("SCAN_QR_TYPE", "SCAN_NFT");
                // The launcher must be assigned before the first click, or an
                // uninitialized-property exception is thrown.
                ActivityResultLauncher launcher = mainFragment.scanQrActivityLauncher;
                if(launcher != null) {
                    launcher.launch(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("scanQrActivityLauncher");
                throw null;
            }
            case 4: {
                NftCollectionItemActivity2 collectionScreen = (NftCollectionItemActivity2)this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                // The flag is flipped first, so each branch describes the new state. The ready
                // state shows the truncated text and pulls content up by 20 dp. The other state
                // shows the full text and resets the margin to 0. The icon follows the same flag.
                collectionScreen.isReady = !collectionScreen.isReady;
                int margin = 0;
                if(collectionScreen.isReady) {
                    collectionScreen.collectionDescription.set(collectionScreen.truncatedDescription);
                    collectionScreen.showMoreText.set(collectionScreen.getActivity().getString(R.string.show_more));
                    margin = -DimensionUtils.dpToPx(20);
                }
                else {
                    collectionScreen.collectionDescription.set(collectionScreen.fullDescription);
                    collectionScreen.showMoreText.set(collectionScreen.getActivity().getString(R.string.show_less));
                }
                collectionScreen.topMargin.set(margin);
                int iconRes = collectionScreen.isReady ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up;
                collectionScreen.placeholderIconRes.set(iconRes);
                return;
            }
            case 5: {
                QrScanActivity qrScanActivity = (QrScanActivity)this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                qrScanActivity.getActivity().finish();
                return;
            }
            case 6: {
                SecurityViewModel securityViewModel = (SecurityViewModel)this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                ObservableField requireAuthOpening = securityViewModel.requireAuthOpening;
                Object value = requireAuthOpening.get();
                // The field must hold a non-null Boolean, or this throws.
                Intrinsics.checkNotNull(value);
                boolean enabled = (Boolean)value;
                if(enabled) {
                    requireAuthOpening.set(Boolean.FALSE);
                    NoOpAction action = NoOpAction.fifth;
                    securityViewModel.showBiometricDialog(action);
                }
                else {
                    // The flag turns on at once, before any prompt result. A stored type other
                    // than FINGERPRINT or PASSCODE, including the empty default, turns it on with
                    // no prompt at all.
                    requireAuthOpening.set(Boolean.TRUE);
                    String authType = securityViewModel.getSharedPrefs().getPref("", "AUTH_LOCAL");
                    if(Intrinsics.areEqual(authType, "FINGERPRINT")) {
                        SecurityActionLambda firstAction = new SecurityActionLambda(securityViewModel, 3);
                        SecurityActionLambda secondAction = new SecurityActionLambda(securityViewModel, 4);
                        SecurityActionLambda thirdAction = new SecurityActionLambda(securityViewModel, 5);
                        new BiometricPromptBuilder(securityViewModel.getActivity()).authenticate(firstAction, secondAction, thirdAction, false);
                    }
                    else if(Intrinsics.areEqual(authType, "PASSCODE")) {
                        // The launcher must be assigned before this branch runs, or an
                        // uninitialized-property exception is thrown.
                        ActivityResultLauncher launcher = securityViewModel.turnOffLauncher;
                        if(launcher != null) {
                            launcher.launch(securityViewModel.createPasscodeIntent());
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("actLauncherAuthPasscode4TurnOffAppLock");
                            throw null;
                        }
                    }
                }
                return;
            }
            case 7: {
                TutorialActivity tutorialActivity = (TutorialActivity)this.target;
                Intrinsics.checkNotNullParameter(view, "view");
                Context context = tutorialActivity.getActivity();
                // Any non-empty stored auth type opens BackupYourVaultActivity. The empty default
                // opens ProtectVaultActivity.
                Intent intent = AppLogger.get(context).getPref("", "AUTH_LOCAL").length() > 0 ? new Intent(view.getContext(), BackupYourVaultActivity.class) : new Intent(view.getContext(), ProtectVaultActivity.class);
                view.getContext().startActivity(intent);
                return;
            }
            case 8: {
                WalletListScreen walletListScreen = (WalletListScreen)this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                walletListScreen.getActivity().finish();
                return;
            }
            case 9: {
                ListState listState = (ListState)this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                // The flag is flipped before updateVisibility so the views follow the new value.
                listState.enabled = !listState.enabled;
                listState.updateVisibility();
                return;
            }
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            case 10: {
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2)this.target;
                // Swaps i0 between 1 and 2 through W. Any other value leaves it unchanged.
                switch(picker.i0) {
                    case 1: {
                        picker.W(2);
                        return;
                    }
                    case 2: {
                        picker.W(1);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            case 11: {
                // The clicked view must be a MenuItemView. The item is marked checked only when
                // performItemAction returns false.
                MenuItemImpl menuItem = ((MenuItemView)view).getItemData();
                MenuPresenterHolder holder = (MenuPresenterHolder)this.target;
                if(!holder.menu.performItemAction(menuItem, holder.presenter, 0)) {
                    menuItem.setChecked(true);
                    return;
                }
                break;
            }
            default: {
                // Any type not matched above, including negatives, lands here.
                PasscodeView passcodeView = (PasscodeView)this.target;
                // Clears the last filled dot
                for(int index = passcodeView.c.getChildCount() - 1; index >= 0; --index) {
                    PasscodeDot dot = (PasscodeDot)passcodeView.c.getChildAt(index);
                    // A tag of -1 marks an empty dot. Only the highest filled dot is reset, and if
                    // every dot is empty nothing changes.
                    if(((int)(((Integer)dot.getTag()))) != -1) {
                        dot.setTag(-1);
                        dot.setColor(passcodeView.I);
                        dot.paint.setStyle(Paint.Style.STROKE);
                        dot.invalidate();
                        return;
                    }
                }
            }
            */
        }
    }
}
