package wallet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.teldevo.Session;
import org.teldevo.impls.LocalBridge;
import org.teldevo.impls.WCSession;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's WalletConnect v1 client: starts a session with a wallet app through the wallet's deep link,
 * and keeps the sessions for every screen of the process.
 */
public final class WalletConnectClient {
    private static final List<Session> SESSIONS = new CopyOnWriteArrayList<>();

    private final Activity activity;

    public WalletConnectClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Offers a new session and opens it in the wallet app: session's deepLinkPrefix followed by the
     * encoded wc: URI (trust://wc?uri=..., metamask://wc?uri=...). Its status goes to session.
     */
    public void connect(WalletConnectSession session) {
        Session.Config config = new Session.Config(UUID.randomUUID().toString(), LocalBridge.URL, newKey());
        WCSession wcSession = new WCSession(config, clientMeta());
        SESSIONS.add(wcSession);
        WalletConnectSession.watchEverywhere(wcSession);
        wcSession.offer();
        String link = session.getDeepLinkPrefix() + Uri.encode(config.toWCUri());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** The sessions of this process that are not closed, oldest first. */
    List<Session> sessions() {
        return new ArrayList<>(SESSIONS);
    }

    void forget(Session session) {
        SESSIONS.remove(session);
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
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
