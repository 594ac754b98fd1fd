/*
 * Starts WalletConnect v1 sessions and keeps them in a list shared by every activity of the same
 * application. connect builds a session with a new random id and key, stores and watches it,
 * offers it, then hands its wc URI to a wallet app through a deep link. Other classes in the
 * package read copies of the list with sessions() and drop entries with forget().
 */
package wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.walletconnect.Session;
import org.walletconnect.impls.LocalBridge;
import org.walletconnect.impls.WCSession;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's WalletConnect v1 client: starts a session with a wallet app through the wallet's deep link,
 * and keeps the sessions for every screen of the app.
 */
public final class WalletConnectClient {
    // The sessions of each running app (its Application), kept as long as it runs.
    private static final Map<Context, List<Session>> SESSIONS = new WeakHashMap<>();

    private final Activity activity;

    public WalletConnectClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Offers a new session and opens it in the wallet app: session's deepLinkPrefix followed by the
     * encoded wc: URI (trust://wc?uri=..., metamask://wc?uri=...). Its status goes to session.
     */
    public void connect(WalletConnectSession session) {
        // Each session gets a new random UUID and a new key from newKey.
        Session.Config config = new Session.Config(UUID.randomUUID().toString(), LocalBridge.URL, newKey());
        WCSession wcSession = new WCSession(config, clientMeta());
        // The session is stored and watched before offer() runs, so it is already listed and
        // watched when the offer goes out.
        all().add(wcSession);
        WalletConnectSession.watchEverywhere(wcSession, activity.getApplicationContext());
        wcSession.offer();
        String link = session.getDeepLinkPrefix() + Uri.encode(config.toWCUri());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** The sessions of this app that are not closed, oldest first. */
    List<Session> sessions() {
        // Returns a copy, so callers can iterate it while sessions are added or removed.
        return new ArrayList<>(all());
    }

    void forget(Session session) {
        all().remove(session);
    }

    private List<Session> all() {
        synchronized (SESSIONS) {
            // Access to the WeakHashMap is guarded by its own lock. The list it returns is a
            // CopyOnWriteArrayList, so adding and removing need no lock, and keying by the
            // application context gives every activity the same list.
            return SESSIONS.computeIfAbsent(activity.getApplicationContext(), app -> new CopyOnWriteArrayList<>());
        }
    }

    private Session.PeerMeta clientMeta() {
        String name = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        return new Session.PeerMeta("android-app://" + activity.getPackageName(), name, name, Collections.<String>emptyList());
    }

    private static String newKey() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff maps each byte to 0 to 255, so every byte gives exactly two hex
            // digits and the 32 bytes give 64.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
