package app.resources;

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
                NftCollectionItemActivity2 nftCollectionItem = (NftCollectionItemActivity2)this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                // The flag is flipped first, so each branch describes the new state. The ready
                // state shows the truncated text and pulls content up by 20 dp. The other state
                // shows the full text and resets the margin to 0. The icon follows the same flag.
                nftCollectionItem.isReady = !nftCollectionItem.isReady;
                int margin = 0;
                if(nftCollectionItem.isReady) {
                    nftCollectionItem.collectionDescription.set(nftCollectionItem.truncatedDescription);
                    nftCollectionItem.fallbackTitle.set(nftCollectionItem.getActivity().getString(0x7F13017F));
                    margin = -DimensionUtils.dpToPx(20);
                }
                else {
                    nftCollectionItem.collectionDescription.set(nftCollectionItem.fullDescription);
                    nftCollectionItem.fallbackTitle.set(nftCollectionItem.getActivity().getString(0x7F13017E));
                }
                nftCollectionItem.topMargin.set(margin);
                int iconRes = nftCollectionItem.isReady ? 0x7F0800BD : 0x7F0800BF;
                nftCollectionItem.placeholderIconRes.set(iconRes);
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
                boolean enabled = (boolean)(((Boolean)value));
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
                    String authType = (String)securityViewModel.getSharePresfs().getPref("", "AUTH_LOCAL");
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
                Intent intent = ((String)AppLogger.get(context).getPref("", "AUTH_LOCAL")).length() > 0 ? new Intent(view.getContext(), BackupYourVaultActivity.class) : new Intent(view.getContext(), ProtectVaultActivity.class);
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
        }
    }
}
