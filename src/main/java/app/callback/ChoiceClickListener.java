/*
 * Forwards only sourceId and drops the clicked view, so one Listener can serve many rows and tell
 * them apart by the id each binding assigned. kind is stored but not read in onClick.
 */
package app.callback;

import android.view.View;

/**
 * Click callback of a bound row: hands each click to its listener together with the source id the
 * binding gave it. kind 0 is the plain click callback, the only kind the bindings build.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;
    public final int kind;

    public ChoiceClickListener(Listener listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(this.sourceId);
    }

    public interface Listener {
        void onClick(int sourceId);
    }
}
