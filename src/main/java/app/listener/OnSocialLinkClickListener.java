/*
 * One method keyed by sourceId, so a single implementer can handle every link.
 */
package app.listener;

/**
 * Receives the clicks a SocialLinkClickListener forwards, with the id of the link that was tapped.
 */
public interface OnSocialLinkClickListener {
    void onLinkClick(int sourceId);
}
