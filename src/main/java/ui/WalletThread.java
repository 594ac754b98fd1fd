/*
 * Disconnects the detail view model's WalletConnect manager on its own thread, then posts the
 * start of an AuthTimer to the activity's UI thread.
 */
package ui;

import app.login.AuthTimer;
import app.login.WalletDetailVm;

/**
 * The detail screen's disconnect: ends the WalletConnect sessions with the wallet at the session's walletUrl, then
 * closes the screen after 0.5 s. The AuthTimer needs a Looper, so it is built and started on the UI thread.
 */
public final class WalletThread extends Thread {
    public final WalletDetailVm target;

    public WalletThread(WalletDetailVm target) {
        this.target = target;
    }

    @Override
    public final void run() {
        WalletDetailVm target = this.target;
        // disconnect runs on this thread; only the timer is moved to the UI thread.
        target.getWalletConnectMgr().disconnect();
        target.getActivity().runOnUiThread(() -> new AuthTimer(target).start());
    }
}
