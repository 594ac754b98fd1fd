/*
 * STAND-IN (not app code): a plain stand-in for the Auth0 calls the app and the Auth0 Android SDK
 * make. It is not Auth0: it keeps one-time e-mail codes, issues opaque access and refresh tokens
 * and RS256 ID tokens signed with a key made at start, and publishes that key as a JWKS.
 *   POST /passwordless/start                 e-mail code (readable by tests: GET /test/last-code)
 *   POST /oauth/token  grant_type            http://auth0.com/oauth/grant-type/passwordless/otp,
 *                                            refresh_token, authorization_code (+ PKCE S256)
 *   GET  /authorize                          signs in at once and redirects with a code
 *   GET  /.well-known/jwks.json              the ID-token key
 * Errors use Auth0's JSON ({"error", "error_description"}) that the SDK parses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class SignInStandIn {
    static final String OTP_GRANT = "http://auth0.com/oauth/grant-type/passwordless/otp";

    private static final class Session {
        int userId;
        String clientId;
        String scope;
        long expiresAt;
    }

    private static final class Authorization {
        int userId;
        String clientId;
        String redirectUri;
        String challenge;
        String nonce;
        String scope;
        long expiresAt;
    }

    private final BackendStore store;
    private final String issuer;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair signingKey;
    private final String keyId;
    private final Map<String, String[]> codes = new HashMap<>(); // email -> {code, expiresAt}
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Authorization> authorizations = new HashMap<>();

    SignInStandIn(BackendStore store, String issuer) throws Exception {
        this.store = store;
        this.issuer = issuer;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        signingKey = generator.generateKeyPair();
        keyId = randomToken(8);
    }

    // POST /passwordless/start {client_id, connection, email, send}
    synchronized Backend.Reply passwordlessStart(JsonObject body) {
        String email = Backend.text(body, "email");
        if (Backend.text(body, "client_id") == null) {
            return error(401, "unauthorized", "Client authentication is required");
        }
        if (email == null || !email.contains("@")) {
            return error(400, "bad.email", "email is invalid");
        }
        if (!"email".equals(Backend.text(body, "connection"))) {
            return error(400, "bad.connection", "Connection does not exist");
        }
        email = email.trim().toLowerCase();
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, new String[] {code, Long.toString(now() + store.codeLifetimeSeconds() * 1000L)});
        JsonObject reply = new JsonObject();
        reply.addProperty("_id", Integer.toHexString(email.hashCode()));
        reply.addProperty("email", email);
        reply.addProperty("email_verified", store.userByEmail(email) != null);
        return new Backend.Reply(200, reply);
    }

    synchronized String lastCode(String email) {
        String[] entry = email == null ? null : codes.get(email.trim().toLowerCase());
        return entry == null ? null : entry[0];
    }

    // POST /oauth/token (JSON from the SDK, form fields from TokenApi)
    synchronized Backend.Reply token(Map<String, String> params) {
        String grant = params.get("grant_type");
        String clientId = params.get("client_id");
        if (clientId == null || clientId.isEmpty()) {
            return error(401, "access_denied", "Unauthorized");
        }
        if (OTP_GRANT.equals(grant)) {
            String email = params.get("username");
            String otp = params.get("otp");
            String[] entry = email == null ? null : codes.get(email.trim().toLowerCase());
            if (entry == null || otp == null || !entry[0].equals(otp.trim()) || Long.parseLong(entry[1]) < now()) {
                return error(403, "invalid_grant", "Wrong email or verification code.");
            }
            codes.remove(email.trim().toLowerCase());
            JsonObject user = store.signIn(email.trim().toLowerCase(), "email");
            return issue(user, clientId, params.get("scope"), null, true);
        }
        if ("refresh_token".equals(grant)) {
            Session session = refreshTokens.get(params.get("refresh_token"));
            JsonObject user = session == null ? null : store.userById(session.userId);
            if (user == null || !session.clientId.equals(clientId)) {
                return error(403, "invalid_grant", "Unknown or invalid refresh token.");
            }
            JsonObject reply = issue(user, clientId, session.scope, null, false).body.getAsJsonObject();
            reply.addProperty("refresh_token", params.get("refresh_token"));
            return new Backend.Reply(200, reply);
        }
        if ("authorization_code".equals(grant)) {
            Authorization auth = authorizations.remove(String.valueOf(params.get("code")));
            if (auth == null || auth.expiresAt < now() || !auth.clientId.equals(clientId)) {
                return error(403, "invalid_grant", "Invalid authorization code");
            }
            if (auth.redirectUri != null && !auth.redirectUri.equals(params.get("redirect_uri"))) {
                return error(403, "invalid_grant", "Invalid redirect_uri");
            }
            String verifier = params.get("code_verifier");
            if (auth.challenge != null && (verifier == null || !auth.challenge.equals(s256(verifier)))) {
                return error(403, "invalid_grant", "Failed PKCE verification");
            }
            JsonObject user = store.userById(auth.userId);
            if (user == null) {
                return error(403, "invalid_grant", "User does not exist");
            }
            return issue(user, clientId, auth.scope, auth.nonce, true);
        }
        return error(403, "unsupported_grant_type", "Unsupported grant type: " + grant);
    }

    // GET /authorize: the stand-in has no identity provider page; it signs in the user named by
    // login_hint, or the seed's account for that connection, and redirects back with a code.
    synchronized String authorize(Map<String, String> query) {
        String redirect = query.get("redirect_uri");
        String state = query.get("state");
        String email = query.get("login_hint");
        if (email == null) {
            email = store.socialLoginEmail(query.get("connection"));
        }
        String sep = redirect != null && redirect.contains("?") ? "&" : "?";
        if (redirect == null || query.get("client_id") == null) {
            return null;
        }
        if (email == null || !"code".equals(query.get("response_type"))) {
            return redirect + sep + "error=access_denied&error_description="
                    + Backend.urlEncode("No account for connection " + query.get("connection"))
                    + (state == null ? "" : "&state=" + Backend.urlEncode(state));
        }
        if (query.get("code_challenge") != null && !"S256".equals(query.get("code_challenge_method"))) {
            return redirect + sep + "error=invalid_request&error_description=" + Backend.urlEncode("Unsupported code_challenge_method")
                    + (state == null ? "" : "&state=" + Backend.urlEncode(state));
        }
        JsonObject user = store.signIn(email.trim().toLowerCase(), String.valueOf(query.get("connection")));
        Authorization auth = new Authorization();
        auth.userId = user.get("id").getAsInt();
        auth.clientId = query.get("client_id");
        auth.redirectUri = redirect;
        auth.challenge = query.get("code_challenge");
        auth.nonce = query.get("nonce");
        auth.scope = query.get("scope");
        auth.expiresAt = now() + 600_000L;
        String code = randomToken(16);
        authorizations.put(code, auth);
        return redirect + sep + "code=" + code + (state == null ? "" : "&state=" + Backend.urlEncode(state));
    }

    synchronized JsonObject jwks() {
        RSAPublicKey key = (RSAPublicKey) signingKey.getPublic();
        JsonObject jwk = new JsonObject();
        jwk.addProperty("alg", "RS256");
        jwk.addProperty("kty", "RSA");
        jwk.addProperty("use", "sig");
        jwk.addProperty("kid", keyId);
        jwk.addProperty("n", b64(unsigned(key.getModulus())));
        jwk.addProperty("e", b64(unsigned(key.getPublicExponent())));
        JsonArray keys = new JsonArray();
        keys.add(jwk);
        JsonObject reply = new JsonObject();
        reply.add("keys", keys);
        return reply;
    }

    /** The user a bearer access token belongs to, or null when it is unknown or expired. */
    synchronized Integer userFor(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Session session = accessTokens.get(authorization.substring(7).trim());
        if (session == null || session.expiresAt < now() || store.userById(session.userId) == null) {
            return null;
        }
        return session.userId;
    }

    /** Ends the access tokens of a user (tests use it to force a 401); returns how many. */
    synchronized int expireAccessTokens(int userId) {
        int count = 0;
        for (Session session : accessTokens.values()) {
            if (session.userId == userId && session.expiresAt >= now()) {
                session.expiresAt = now() - 1;
                count++;
            }
        }
        return count;
    }

    /** Drops every token of a deleted user. */
    synchronized void forget(int userId) {
        for (Map<String, Session> map : java.util.List.of(accessTokens, refreshTokens)) {
            Iterator<Session> it = map.values().iterator();
            while (it.hasNext()) {
                if (it.next().userId == userId) {
                    it.remove();
                }
            }
        }
    }

    private Backend.Reply issue(JsonObject user, String clientId, String scope, String nonce, boolean newRefresh) {
        long lifetime = store.tokenLifetimeSeconds();
        Session session = new Session();
        session.userId = user.get("id").getAsInt();
        session.clientId = clientId;
        session.scope = scope == null ? "openid profile email" : scope;
        session.expiresAt = now() + lifetime * 1000L;
        String accessToken = randomToken(24);
        accessTokens.put(accessToken, session);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", accessToken);
        reply.addProperty("id_token", idToken(user, clientId, nonce, lifetime));
        reply.addProperty("scope", session.scope);
        reply.addProperty("expires_in", lifetime);
        reply.addProperty("token_type", "Bearer");
        // As at Auth0, a refresh token only for the offline_access scope.
        if (newRefresh && session.scope.contains("offline_access")) {
            String refreshToken = randomToken(24);
            refreshTokens.put(refreshToken, session);
            reply.addProperty("refresh_token", refreshToken);
        }
        return new Backend.Reply(200, reply);
    }

    private String idToken(JsonObject user, String clientId, String nonce, long lifetime) {
        long iat = now() / 1000L;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "RS256");
        header.addProperty("typ", "JWT");
        header.addProperty("kid", keyId);
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", Backend.text(user, "auth_user_id"));
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", iat);
        claims.addProperty("exp", iat + lifetime);
        claims.addProperty("auth_time", iat);
        if (nonce != null) {
            claims.addProperty("nonce", nonce);
        }
        claims.addProperty("email", Backend.text(user, "email"));
        claims.addProperty("email_verified", true);
        claims.addProperty("name", Backend.text(user, "full_name"));
        claims.addProperty("nickname", Backend.text(user, "display_name"));
        claims.addProperty("picture", Backend.text(user, "avatar"));
        claims.addProperty("updated_at", Backend.text(user, "updated_at"));
        String signed = b64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(signingKey.getPrivate());
            signer.update(signed.getBytes(StandardCharsets.US_ASCII));
            return signed + "." + b64(signer.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Backend.Reply error(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Backend.Reply(status, body);
    }

    private static String s256(String verifier) {
        try {
            return b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return b64(b);
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
