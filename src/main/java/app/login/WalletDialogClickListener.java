/*
 * Click handler for the three rows of WalletsListFragment's wallet-connect dialog, each of which
 * dismisses the dialog first. Kind 0 builds the list of supported wallets that are installed on
 * the device but not yet connected, and opens WalletsInstalledActivity with that list as JSON.
 * Kinds 1 and 2 both open the fragment's warning dialog. The fragment's walletsConnected list is
 * read but never changed.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import app.auth.WalletInfo;
import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import com.quarovia.depoc.R;
import com.quarovia.depoc.views.activities.WalletsInstalledActivity;
import app.util.AppLogger;
import com.google.gson.Gson;
import kotlin.text.StringsKt;
import wallets.WalletPackages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WalletDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;
    public final WalletsListFragment owner;

    public WalletDialogClickListener(Dialog dialog, WalletsListFragment owner, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        WalletsListFragment fragment = owner;
        Dialog shownDialog = dialog;
        int kind = this.kind;
        switch(kind) {
            case 0: {
                // These Kotlin null checks throw NullPointerException if the captured dialog or
                // fragment is null, before anything is dismissed.
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                shownDialog.dismiss();
                Context context = fragment.getActivity();
                ArrayList walletsConnected = fragment.walletsConnected;
                Intrinsics.checkNotNullParameter(walletsConnected, "walletsConnected");
                ArrayList wallets = new ArrayList();
                String[] walletUrls = WalletPackages.walletUrls;
                // collect wallets that are installed but not connected yet
                for(int i = 0; i < 2; ++i) {
                    String walletUrl = walletUrls[i];

                    boolean connected = false;
                    Iterator iterator = walletsConnected.iterator();
                    for(int position = 0; iterator.hasNext(); ++position) {
                        if(Intrinsics.areEqual(((WalletInfo)iterator.next()).url, walletUrl)) {
                            // position is never negative, so any entry with a matching url counts as
                            // connected.
                            connected = position >= 0;
                            break;
                        }
                    }

                    // For example, with a trustwallet entry already connected, only the metamask
                    // url goes on to the install check.
                    if(connected) continue;
                    Intrinsics.checkNotNull(walletUrl);
                    // Urls are matched to packageNames index 0 or 1 by substring; a url containing
                    // neither substring leaves the package empty.
                    String packageName = "";
                    if(StringsKt.contains(walletUrl, "trustwallet", false)) {
                        packageName = WalletPackages.packageNames[0];
                        Intrinsics.checkNotNullExpressionValue(packageName, "get(...)");
                    }
                    else if(StringsKt.contains(walletUrl, "metamask", false)) {
                        packageName = WalletPackages.packageNames[1];
                        Intrinsics.checkNotNullExpressionValue(packageName, "get(...)");
                    }

                    PackageManager packageManager = context.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    Intent probe = new Intent("android.intent.action.VIEW");
                    probe.setPackage(packageName);
                    List<ResolveInfo> handlers = packageManager.queryIntentActivities(probe, PackageManager.MATCH_DEFAULT_ONLY);
                    Intrinsics.checkNotNullExpressionValue(handlers, "queryIntentActivities(...)");
                    // The wallet counts as installed when at least one activity in that package
                    // answers a plain VIEW intent with the default category; only then is a
                    // WalletInfo with empty address and subtitle added.
                    if(!handlers.isEmpty()) {
                        wallets.add(new WalletInfo(AppLogger.iconFor(walletUrl), AppLogger.shortName(walletUrl), "", walletUrl, ""));
                    }
                }

                Intent walletsIntent = new Intent(fragment.getActivity(), WalletsInstalledActivity.class);
                // Serialized with Gson so the list passes to the new activity as a string; an
                // empty list is still sent, as "[]".
                walletsIntent.putExtra("WALLET_INSTALLED", new Gson().toJson(wallets));
                BaseActivity activity = fragment.getActivity();
                walletsIntent.putExtra("POPUP_ACTIVITY", true);
                activity.startActivity(walletsIntent);
                // Called right after startActivity so the new screen opens with these animations
                // instead of the default transition.
                activity.overridePendingTransition(R.anim.element_slide_in, R.anim.did_not_move_short);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                shownDialog.dismiss();
                fragment.showWarningDialog();
                return;
            }
            // Kind 2 behaves exactly like kind 1.
            default: {
                Intrinsics.checkNotNullParameter(shownDialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                shownDialog.dismiss();
                fragment.showWarningDialog();
                return;
            }
        }
    }
}
