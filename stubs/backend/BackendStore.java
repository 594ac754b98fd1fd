/*
 * STAND-IN (not app code): the in-memory state of the backend stand-in (Backend), seeded from
 * stubs/backend/seed.json. It keeps users, NFT drops with each user's claim / mint state and
 * history, collections with their items and traits, events, who joined them, and QR codes, and
 * computes every reply of the app's Retrofit interfaces (app.api.*) from that state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class BackendStore {
    private final JsonObject settings;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> nfts = new LinkedHashMap<>();
    private final List<JsonObject> collections = new ArrayList<>();
    private final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    private final Map<String, JsonObject> qrCodes = new LinkedHashMap<>(); // payload -> {event_id | user_id}
    private final Map<String, JsonObject> nftStates = new HashMap<>(); // "user:nft" -> claim / mint state
    private final Map<Integer, Map<Integer, Long>> joins = new HashMap<>(); // user -> event -> joined at
    private final Map<Integer, JsonObject> challenges = new HashMap<>();
    private final Map<String, Integer> nextTokenId = new HashMap<>();
    private final JsonObject socialLogins;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    BackendStore(Path seedFile) throws Exception {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        socialLogins = seed.has("social_logins") ? seed.getAsJsonObject("social_logins") : new JsonObject();
        for (JsonElement e : array(seed, "users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            int id = user.get("id").getAsInt();
            users.put(id, user);
            nextUserId = Math.max(nextUserId, id + 1);
            if (text(user, "qr_key") != null) {
                JsonObject code = new JsonObject();
                code.addProperty("user_id", id);
                qrCodes.put(text(user, "qr_key"), code);
            }
        }
        for (JsonElement e : array(seed, "nfts")) {
            nfts.put(e.getAsJsonObject().get("nft_id").getAsInt(), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array(seed, "collections")) {
            JsonObject collection = e.getAsJsonObject().deepCopy();
            collections.add(collection);
            for (JsonElement item : array(collection, "nft_list")) {
                bumpTokenId(text(collection, "token_address"), text(item.getAsJsonObject(), "token_id"));
            }
        }
        for (JsonElement e : array(seed, "events")) {
            events.put(e.getAsJsonObject().get("event_id").getAsInt(), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array(seed, "qr_codes")) {
            JsonObject code = e.getAsJsonObject().deepCopy();
            qrCodes.put(text(code, "payload"), code);
        }
        for (JsonElement e : array(seed, "claims")) {
            JsonObject c = e.getAsJsonObject();
            claim(c.get("user_id").getAsInt(), c.get("nft_id").getAsInt());
        }
    }

    long codeLifetimeSeconds() {
        return settings.has("code_lifetime_seconds") ? settings.get("code_lifetime_seconds").getAsLong() : 300L;
    }

    long tokenLifetimeSeconds() {
        return settings.has("token_lifetime_seconds") ? settings.get("token_lifetime_seconds").getAsLong() : 86400L;
    }

    String socialLoginEmail(String connection) {
        return connection == null ? null : text(socialLogins, connection);
    }

    // ---- users ------------------------------------------------------------------------------

    synchronized JsonObject userById(int id) {
        return users.get(id);
    }

    synchronized JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (email.equalsIgnoreCase(text(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    /** The account for this e-mail, made on first sign-in (as passwordless and social sign-up do). */
    synchronized JsonObject signIn(String email, String provider) {
        JsonObject user = userByEmail(email);
        if (user == null) {
            int id = nextUserId++;
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("created_at", now());
            user.addProperty("email", email);
            user.addProperty("display_name", email.substring(0, email.indexOf('@')));
            user.addProperty("full_name", email.substring(0, email.indexOf('@')));
            user.addProperty("auth_user_id", provider + "|" + hex(sha256(provider + email)).substring(0, 24));
            user.addProperty("auth_provider", provider);
            user.add("wallet_addresses", new JsonArray());
            user.add("social_links", new JsonObject());
            String qrKey = "USER-" + id + "-" + hex(sha256(email + random.nextLong())).substring(0, 12);
            user.addProperty("qr_key", qrKey);
            JsonObject code = new JsonObject();
            code.addProperty("user_id", id);
            qrCodes.put(qrKey, code);
            users.put(id, user);
        }
        user.addProperty("last_login", now());
        user.addProperty("updated_at", now());
        return user;
    }

    synchronized Backend.Reply currentUser(int userId) {
        return Backend.Reply.ok(users.get(userId).deepCopy());
    }

    // PUT /api/v1/users with UpdateWalletAddressRequest {active_wallet} or a whole UserResponse.
    synchronized Backend.Reply updateUser(int userId, JsonObject body) {
        JsonObject user = users.get(userId);
        if (body == null) {
            return Backend.Reply.fail(400, "A JSON body is required");
        }
        if (body.has("id") && !body.get("id").isJsonNull() && body.get("id").getAsInt() != 0
                && body.get("id").getAsInt() != userId) {
            return Backend.Reply.fail(403, "You can only update your own profile");
        }
        for (String field : new String[] {"display_name", "full_name", "avatar", "card_url", "organization_name"}) {
            if (body.has(field)) {
                user.add(field, body.get(field));
            }
        }
        if (body.has("social_links") && body.get("social_links").isJsonObject()) {
            user.add("social_links", body.get("social_links").deepCopy());
        }
        if (body.has("wallet_addresses") && body.get("wallet_addresses").isJsonArray()) {
            JsonArray wallets = new JsonArray();
            for (JsonElement w : body.getAsJsonArray("wallet_addresses")) {
                if (!w.isJsonNull() && !wallets.contains(w)) {
                    wallets.add(w.getAsString());
                }
            }
            user.add("wallet_addresses", wallets);
        }
        if (body.has("active_wallet")) {
            String wallet = body.get("active_wallet").isJsonNull() ? null : body.get("active_wallet").getAsString().trim();
            if (wallet != null && !wallet.isEmpty()) {
                if (!wallet.matches("0x[0-9a-fA-F]{40}")) {
                    return Backend.Reply.fail(400, "Invalid wallet address: " + wallet);
                }
                JsonArray wallets = user.getAsJsonArray("wallet_addresses");
                if (!containsIgnoreCase(wallets, wallet)) {
                    wallets.add(wallet);
                }
                user.addProperty("active_wallet", wallet);
            } else {
                user.add("active_wallet", com.google.gson.JsonNull.INSTANCE);
            }
        }
        user.addProperty("updated_at", now());
        return Backend.Reply.ok(user.deepCopy());
    }

    // DELETE api/v1/users/{user_id}
    synchronized Backend.Reply deleteUser(int userId, int target) {
        if (target != userId) {
            return Backend.Reply.fail(403, "You can only delete your own account");
        }
        JsonObject user = users.remove(target);
        qrCodes.values().removeIf(code -> code.has("user_id") && code.get("user_id").getAsInt() == target);
        nftStates.keySet().removeIf(key -> key.startsWith(target + ":"));
        joins.remove(target);
        challenges.remove(target);
        return Backend.Reply.ok(new com.google.gson.JsonPrimitive(user != null));
    }

    // GET /api/v1/users/wallets/challenge: a message for the wallet to sign, one per request.
    synchronized Backend.Reply walletChallenge(int userId) {
        JsonObject user = users.get(userId);
        String nonce = hex(sha256(userId + ":" + random.nextLong())).substring(0, 16);
        long expires = System.currentTimeMillis() + 5 * 60_000L;
        JsonObject challenge = new JsonObject();
        challenge.addProperty("nonce", nonce);
        challenge.addProperty("message", "Sign in to " + text(settings, "app_name") + " as " + text(user, "email")
                + "\nWallet: " + (text(user, "active_wallet") == null ? "(none)" : text(user, "active_wallet"))
                + "\nNonce: " + nonce + "\nIssued at: " + now());
        challenge.addProperty("wallet", text(user, "active_wallet"));
        challenge.addProperty("expires_at", iso(expires));
        challenges.put(userId, challenge);
        return Backend.Reply.ok(challenge.deepCopy());
    }

    // ---- NFTs -------------------------------------------------------------------------------

    // GET /api/v1/nft: the public drops, and those of the events the user joined.
    synchronized Backend.Reply allNfts(int userId) {
        JsonArray list = new JsonArray();
        for (JsonObject nft : nfts.values()) {
            if (visible(userId, nft)) {
                list.add(nftView(userId, nft));
            }
        }
        return Backend.Reply.ok(list);
    }

    // GET /api/v1/nft/{nft_id}
    synchronized Backend.Reply nft(int userId, int nftId) {
        JsonObject nft = nfts.get(nftId);
        if (nft == null || !visible(userId, nft)) {
            return Backend.Reply.fail(404, "NFT " + nftId + " not found");
        }
        return Backend.Reply.ok(nftView(userId, nft));
    }

    // GET /api/v1/nft/{nft_id}/claims: claims the NFT for the user (again: no change).
    synchronized Backend.Reply claimNft(int userId, int nftId) {
        JsonObject nft = nfts.get(nftId);
        if (nft == null || !visible(userId, nft)) {
            return Backend.Reply.fail(404, "NFT " + nftId + " not found");
        }
        int limit = nft.has("max_claims") ? nft.get("max_claims").getAsInt() : Integer.MAX_VALUE;
        if (state(userId, nftId) == null && claimCount(nftId) >= limit) {
            return Backend.Reply.fail(409, "All " + limit + " of this NFT have been claimed");
        }
        claim(userId, nftId);
        return Backend.Reply.ok(nftView(userId, nft));
    }

    // POST /api/v1/nft/mint {wallet, nft_id}
    synchronized Backend.Reply mint(int userId, JsonObject body) {
        if (body == null || !body.has("nft_id")) {
            return Backend.Reply.fail(400, "nft_id is required");
        }
        int nftId = body.get("nft_id").getAsInt();
        String wallet = text(body, "wallet");
        JsonObject nft = nfts.get(nftId);
        if (nft == null || !visible(userId, nft)) {
            return Backend.Reply.fail(404, "NFT " + nftId + " not found");
        }
        JsonObject state = state(userId, nftId);
        if (state == null) {
            return Backend.Reply.fail(400, "Claim the NFT before minting it");
        }
        if (state.has("mint_requested_at")) {
            return Backend.Reply.fail(409, "NFT " + nftId + " is already minted or being minted");
        }
        if (wallet == null || !wallet.matches("0x[0-9a-fA-F]{40}")) {
            return Backend.Reply.fail(400, "Invalid wallet address: " + wallet);
        }
        long at = System.currentTimeMillis();
        state.addProperty("mint_requested_at", at);
        state.addProperty("wallet", wallet);
        state.addProperty("tx_hash", "0x" + hex(sha256(nftId + ":" + userId + ":" + wallet + ":" + at + ":" + random.nextLong())));
        history(state, at, "pending");
        return Backend.Reply.ok(nftView(userId, nft));
    }

    // ---- collections ------------------------------------------------------------------------

    // GET /api/v1/users/collections: each collection with the items held by the user's wallets.
    synchronized Backend.Reply collections(int userId) {
        JsonArray wallets = users.get(userId).getAsJsonArray("wallet_addresses");
        confirmMints();
        JsonArray list = new JsonArray();
        for (JsonObject collection : collections) {
            JsonArray held = new JsonArray();
            for (JsonElement e : array(collection, "nft_list")) {
                if (containsIgnoreCase(wallets, text(e.getAsJsonObject(), "owner"))) {
                    held.add(e.getAsJsonObject().deepCopy());
                }
            }
            if (held.size() > 0) {
                JsonObject view = collection.deepCopy();
                view.add("nft_list", held);
                list.add(view);
            }
        }
        return Backend.Reply.ok(list);
    }

    // ---- events, QR codes, wallets ----------------------------------------------------------

    // GET /api/v1/events: the events the user joined, latest first.
    synchronized Backend.Reply events(int userId) {
        List<Map.Entry<Integer, Long>> joined = new ArrayList<>(joins.getOrDefault(userId, Map.of()).entrySet());
        joined.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Long> entry : joined) {
            list.add(eventView(events.get(entry.getKey()), entry.getValue()));
        }
        return Backend.Reply.ok(list);
    }

    // POST /api/v1/qr-codes/scan {data: payload}: an event's code joins the event (the first time the reply
    // carries the joining user's id); a user's code gives that user's card.
    synchronized Backend.Reply scan(int userId, JsonObject body) {
        String payload = body == null ? null : text(body, "data");
        JsonObject code = payload == null ? null : qrCodes.get(payload.trim());
        if (code == null) {
            return Backend.Reply.fail(404, "Unknown QR code");
        }
        if (code.has("user_id")) {
            JsonObject other = users.get(code.get("user_id").getAsInt());
            return other == null ? Backend.Reply.fail(404, "Unknown QR code") : Backend.Reply.ok(userCard(other));
        }
        JsonObject event = events.get(code.get("event_id").getAsInt());
        if (event == null) {
            return Backend.Reply.fail(404, "Unknown QR code");
        }
        if (code.has("valid_until") && code.get("valid_until").getAsString().compareTo(now()) < 0) {
            return Backend.Reply.fail(410, "This QR code has expired");
        }
        Map<Integer, Long> mine = joins.computeIfAbsent(userId, k -> new HashMap<>());
        boolean already = mine.containsKey(event.get("event_id").getAsInt());
        long joinedAt = mine.computeIfAbsent(event.get("event_id").getAsInt(), k -> System.currentTimeMillis());
        JsonObject reply = eventView(event, joinedAt);
        reply.addProperty("qr_key", payload.trim());
        if (!already) {
            // Only a new join carries the user's id: the app reads it as "joined", and its absence as "already joined" at joined_at.
            reply.addProperty("id", userId);
        }
        Backend.Reply result = Backend.Reply.ok(reply);
        result.message = already ? "Already joined " + text(event, "name") : "Joined " + text(event, "name");
        return result;
    }

    // GET /api/v1/wallet/{walletId}: the card of the user who holds this wallet address.
    synchronized Backend.Reply wallet(String walletId) {
        for (JsonObject user : users.values()) {
            if (containsIgnoreCase(user.getAsJsonArray("wallet_addresses"), walletId)) {
                return Backend.Reply.ok(userCard(user));
            }
        }
        return Backend.Reply.fail(404, "No user holds wallet " + walletId);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private boolean visible(int userId, JsonObject nft) {
        if (nft.has("archived") && nft.get("archived").getAsBoolean()) {
            return false;
        }
        if (state(userId, nft.get("nft_id").getAsInt()) != null) {
            return true;
        }
        if (nft.has("event_id")) {
            return joins.getOrDefault(userId, Map.of()).containsKey(nft.get("event_id").getAsInt());
        }
        return !nft.has("is_public") || nft.get("is_public").getAsBoolean();
    }

    private JsonObject state(int userId, int nftId) {
        return nftStates.get(userId + ":" + nftId);
    }

    private int claimCount(int nftId) {
        int count = 0;
        for (String key : nftStates.keySet()) {
            if (key.endsWith(":" + nftId)) {
                count++;
            }
        }
        return count;
    }

    private void claim(int userId, int nftId) {
        if (state(userId, nftId) == null) {
            JsonObject state = new JsonObject();
            long at = System.currentTimeMillis();
            state.addProperty("claimed_at", at);
            state.add("history", new JsonArray());
            history(state, at, "claimed");
            nftStates.put(userId + ":" + nftId, state);
        }
    }

    private static void history(JsonObject state, long at, String status) {
        JsonObject entry = new JsonObject();
        entry.addProperty("timestamp", iso(at));
        entry.addProperty("status", status);
        state.getAsJsonArray("history").add(entry);
    }

    // A mint becomes final mint_confirm_ms after it was asked for: a token id is given and the
    // item joins the collection of the NFT's contract, owned by the wallet.
    private void confirmMints() {
        long delay = settings.has("mint_confirm_ms") ? settings.get("mint_confirm_ms").getAsLong() : 0L;
        for (Map.Entry<String, JsonObject> entry : nftStates.entrySet()) {
            JsonObject state = entry.getValue();
            if (state.has("mint_requested_at") && !state.has("minted_at")
                    && state.get("mint_requested_at").getAsLong() + delay <= System.currentTimeMillis()) {
                JsonObject nft = nfts.get(Integer.parseInt(entry.getKey().split(":")[1]));
                long at = state.get("mint_requested_at").getAsLong() + delay;
                String contract = text(nft.getAsJsonObject("contract"), "address");
                int tokenId = nextTokenId.merge(contract.toLowerCase(), 1, Integer::sum);
                state.addProperty("minted_at", at);
                state.addProperty("token_id", Integer.toString(tokenId));
                history(state, at, "minted");
                addCollectionItem(nft, contract, tokenId, text(state, "wallet"));
            }
        }
    }

    private void addCollectionItem(JsonObject nft, String contract, int tokenId, String wallet) {
        JsonObject collection = null;
        for (JsonObject c : collections) {
            if (contract.equalsIgnoreCase(text(c, "token_address"))) {
                collection = c;
            }
        }
        if (collection == null) {
            collection = new JsonObject();
            collection.addProperty("token_address", contract);
            collection.addProperty("chain", text(nft, "chain"));
            collection.addProperty("name", text(nft, "collection_name") != null ? text(nft, "collection_name") : text(nft, "title"));
            collection.addProperty("description", text(nft, "description"));
            collection.addProperty("image_url", text(nft, "image_url"));
            collection.addProperty("currency", text(nft, "currency"));
            collection.add("nft_list", new JsonArray());
            collection.add("social_links", new JsonObject());
            collections.add(collection);
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("name", text(nft, "title"));
        metadata.addProperty("description", text(nft, "description"));
        metadata.addProperty("image", text(nft, "image_url"));
        metadata.addProperty("external_link", explorerToken(nft, Integer.toString(tokenId)));
        metadata.add("attributes", nft.has("attributes") ? nft.get("attributes").deepCopy() : new JsonArray());
        JsonObject item = new JsonObject();
        item.addProperty("token_id", Integer.toString(tokenId));
        item.addProperty("amount", "1");
        item.addProperty("image_url", text(nft, "image_url"));
        item.addProperty("token_uri", text(nft, "metadata_url"));
        item.addProperty("owner", wallet);
        item.addProperty("contract_type", text(nft, "contract_type") != null ? text(nft, "contract_type") : "ERC721");
        item.add("metadata", metadata);
        collection.getAsJsonArray("nft_list").add(item);
    }

    private JsonObject nftView(int userId, JsonObject nft) {
        confirmMints();
        JsonObject view = new JsonObject();
        for (String field : new String[] {"nft_id", "title", "created_by", "creator_avatar", "image_url", "metadata_url",
                "description", "contract", "archived", "is_public", "created_at", "updated_at", "currency"}) {
            if (nft.has(field)) {
                view.add(field, nft.get(field).deepCopy());
            }
        }
        String contract = nft.has("contract") ? text(nft.getAsJsonObject("contract"), "address") : null;
        if (contract != null && text(settings, "explorer_url") != null) {
            view.addProperty("contract_explorer_url", text(settings, "explorer_url") + "/address/" + contract);
        }
        JsonObject state = state(userId, nft.get("nft_id").getAsInt());
        boolean minted = state != null && state.has("minted_at");
        view.addProperty("is_claimed", state != null);
        view.addProperty("is_minted", minted);
        view.add("history", state == null ? new JsonArray() : state.get("history").deepCopy());
        if (state == null) {
            view.addProperty("status", "unclaimed");
            return view;
        }
        view.addProperty("claimed_at", iso(state.get("claimed_at").getAsLong()));
        view.addProperty("status", minted ? "minted" : state.has("mint_requested_at") ? "pending" : "available");
        if (state.has("tx_hash")) {
            view.addProperty("tx_hash", text(state, "tx_hash"));
        }
        if (minted) {
            view.addProperty("minted_at", iso(state.get("minted_at").getAsLong()));
            view.addProperty("token_id", text(state, "token_id"));
            view.addProperty("nft_explorer_url", explorerToken(nft, text(state, "token_id")));
        }
        return view;
    }

    private String explorerToken(JsonObject nft, String tokenId) {
        String explorer = text(settings, "explorer_url");
        String contract = nft.has("contract") ? text(nft.getAsJsonObject("contract"), "address") : null;
        return explorer == null || contract == null ? null : explorer + "/token/" + contract + "?a=" + tokenId;
    }

    private JsonObject eventView(JsonObject event, long joinedAt) {
        JsonObject view = new JsonObject();
        for (String field : new String[] {"event_id", "name", "details", "claims", "image_path"}) {
            if (event.has(field)) {
                view.add(field, event.get(field).deepCopy());
            }
        }
        for (Map.Entry<String, JsonObject> code : qrCodes.entrySet()) {
            if (code.getValue().has("event_id") && code.getValue().get("event_id").equals(event.get("event_id"))) {
                view.addProperty("qr_key", code.getKey());
                break;
            }
        }
        view.addProperty("joined_at", iso(joinedAt));
        return view;
    }

    private static JsonObject userCard(JsonObject user) {
        JsonObject card = new JsonObject();
        for (String field : new String[] {"id", "created_at", "updated_at", "last_login", "card_url", "display_name",
                "email", "auth_user_id", "auth_provider", "full_name", "qr_key"}) {
            if (user.has(field)) {
                card.add(field, user.get(field).deepCopy());
            }
        }
        return card;
    }

    private void bumpTokenId(String contract, String tokenId) {
        if (contract != null && tokenId != null && tokenId.matches("\\d{1,9}")) {
            nextTokenId.merge(contract.toLowerCase(), Integer.parseInt(tokenId), Math::max);
        }
    }

    private static boolean containsIgnoreCase(JsonArray array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (!e.isJsonNull() && value.equalsIgnoreCase(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    static String text(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String now() {
        return iso(System.currentTimeMillis());
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
