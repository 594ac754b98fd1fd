/*
 * Drops the view and passes only the id fixed at construction, so several links share one listener
 * and are told apart by sourceId.
 */
package app.listener;

import android.view.View;

/**
 * A view's click listener that hands the click to its binding as onLinkClick(sourceId).
 */
public final class SocialLinkClickListener implements View.OnClickListener {
    public final OnSocialLinkClickListener listener;
    public final int sourceId;

    /**
     * The third argument is accepted but not stored.
     */
    public SocialLinkClickListener(OnSocialLinkClickListener listener, int sourceId, int unused) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onLinkClick(this.sourceId);
    }
}
