/*
 * The thread only posts to the UI thread and then ends. Creating and starting the timer there
 * gives it the main Looper, whichever thread started this one.
 */
package app.login;

/**
 * The splash work of SyncActivity. The 2 s AuthTimer needs a Looper, so it is built and started on the UI thread.
 */
public final class SyncThread extends Thread {
    public final SyncActivity syncActivity;

    public SyncThread(SyncActivity syncActivity) {
        this.syncActivity = syncActivity;
    }

    @Override
    public final void run() {
        SyncActivity syncActivity = this.syncActivity;
        syncActivity.getActivity().runOnUiThread(() -> new AuthTimer(syncActivity).start());
    }
}
