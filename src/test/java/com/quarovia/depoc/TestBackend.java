/*
 * Provides one shared backend process for Robolectric tests, plus the key store support the Auth0
 * credentials manager needs. start() installs the in-memory key store provider on every call. It
 * then either returns the backend URL already in the system properties, or launches
 * backend.Backend in a child JVM, waits for its line of JVM flags and copies them into this JVM's
 * properties. lastCode, expireTokens and signIn all call start() first, so they work in any order
 * against the same process. The provider hands one synchronized map of RSA key pairs to every
 * Store and Generator it creates, so a key generated under an alias is visible to every key store
 * instance.
 */
package com.quarovia.depoc;

import android.content.Context;

import app.auth.Auth0Manager;

import client.ApiClient;

import com.auth0.android.authentication.PasswordlessType;
import com.auth0.android.result.Credentials;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the backend and sign-in stand-in (stubs/backend) for Robolectric tests.
 * <p>
 * start() runs the stand-in once per test JVM in a JVM of its own (inside the Robolectric sandbox
 * the JDK's server-side TLS cannot start, Conscrypt being the first provider), sets depoc.backend
 * so the app's ApiClient and Auth0 account point at it, and makes this JVM trust its certificate.
 * It also installs a test-only "AndroidKeyStore" JCA provider (Robolectric has none), so the Auth0
 * SecureCredentialsManager can save and read credentials.
 * signIn(email) signs a user in with an e-mail code through the app's Auth0Manager and keeps the
 * tokens the way the app does (Auth0Manager.saveCredentials: statics + credentials manager).
 */
public final class TestBackend {
    /**
     * The child backend JVM, kept static for the life of the test JVM; the shutdown hook is the
     * only place it is destroyed.
     */
    private static Process process;

    private TestBackend() {
    }

    /** The stand-in's base URL (https://127.0.0.1:PORT/); starts it on the first call. */
    public static synchronized String start() throws Exception {
        // Runs on every call, ahead of the early return, so the provider is present even when the
        // backend was started before; installKeyStore itself does nothing when the provider is
        // already installed.
        installKeyStore();
        // A non-empty backend property means an earlier call already launched the process and
        // copied its flags, so nothing starts twice; synchronized keeps two callers from both
        // launching.
        String url = System.getProperty(ApiClient.BACKEND_PROPERTY);
        if (url != null && !url.isEmpty()) {
            return url;
        }
        // Uses this JVM's own java binary and class path, so the child can load backend.Backend
        // from the test classes.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Error output is merged into stdout, so the single reader thread below sees and drains
        // every line the child prints.
        process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "backend.Backend", "0")
                .redirectErrorStream(true).start();
        // A local copy pins this particular process for the shutdown hook and the reader, whatever
        // the static field holds later.
        Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        // A one-element array lets the reader thread hand back the flags text; countDown before
        // await returns makes the value written here visible to the waiting thread.
        String[] flags = new String[1];
        CountDownLatch ready = new CountDownLatch(1);
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(started.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = out.readLine()) != null; ) {
                    if (line.startsWith("Start the app's JVM with: ")) {
                        flags[0] = line.substring("Start the app's JVM with: ".length());
                        ready.countDown();
                    }
                }
            } catch (Exception ignored) {
                // the stand-in ended
            }
            // Counting down again when the output ends also releases the wait if the child exited
            // without printing the flags line; flags[0] is then null and start() throws.
            ready.countDown();
        }, "stand-in-output");
        // Daemon, so the thread that keeps draining the child's output never keeps the test JVM
        // alive.
        reader.setDaemon(true);
        reader.start();
        // Fails after 60 seconds without the flags line, or at once if the output ended first.
        if (!ready.await(60, TimeUnit.SECONDS) || flags[0] == null) {
            throw new IllegalStateException("the backend stand-in did not start");
        }
        // -Ddepoc.backend=URL -Djavax.net.ssl.trustStore=... : the same settings for this JVM
        for (String flag : flags[0].trim().split(" ")) {
            int eq = flag.indexOf('=');
            System.setProperty(flag.substring(2, eq), flag.substring(eq + 1));
        }
        // Returns the URL as set from the flags; it is null if the flags line lacked the backend
        // property.
        return System.getProperty(ApiClient.BACKEND_PROPERTY);
    }

    /** The code the stand-in last issued for the e-mail address. */
    public static String lastCode(String email) throws Exception {
        // If the reply has no "code" member, get returns null and getAsString fails with a
        // NullPointerException.
        JsonObject reply = getJson("test/last-code?email=" + email);
        return reply.get("code").getAsString();
    }

    /** Makes the stand-in refuse the user's current access tokens (the next call gets a 401). */
    public static void expireTokens(String email) throws Exception {
        // start() returns the base URL ending in a slash, so paths are appended without one; the
        // POST carries an empty body.
        Request request = new Request.Builder().url(start() + "test/expire-tokens?email=" + email)
                .post(okhttp3.RequestBody.create(new byte[0])).build();
        try (Response ignored = new OkHttpClient().newCall(request).execute()) {
            // the reply only counts the tokens
        }
    }

    /** Signs the user in with an e-mail code through Auth0Manager and saves the tokens as the app does. */
    public static Credentials signIn(String email) throws Exception {
        start();
        // Uses the Robolectric application, so the credentials saved here are in the app storage
        // that activities created later in the test read.
        Context context = RuntimeEnvironment.getApplication();
        Auth0Manager manager = new Auth0Manager(context);
        // Asks the backend to issue a code for the address first; lastCode then reads that code
        // back, so the two calls must run in this order.
        manager.authClient.passwordlessWithEmail(email, PasswordlessType.CODE, manager.connection).execute();
        // Audience and scope come from the same manager the app uses, so the tokens are requested
        // with the app's own settings.
        Credentials credentials = manager.authClient.loginWithEmail(email, lastCode(email), manager.connection)
                .addParameter("audience", manager.audience).addParameter("scope", manager.scope).execute();
        manager.saveCredentials(credentials, null);
        return credentials;
    }

    /**
     * Reads the whole body and parses it as a JSON object; a reply that isn't a JSON object makes
     * getAsJsonObject throw.
     */
    private static JsonObject getJson(String path) throws Exception {
        Request request = new Request.Builder().url(start() + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The in-memory "AndroidKeyStore", once per sandbox (a key whose stored AES key is gone is simply used anew). */
    private static void installKeyStore() {
        // The instanceof test makes repeated calls do nothing once this provider is registered,
        // and replaces any other provider registered under the same name.
        if (!(Security.getProvider("AndroidKeyStore") instanceof FakeAndroidKeyStore)) {
            Security.removeProvider("AndroidKeyStore");
            // addProvider places it at the end of the provider list; lookups that name the
            // AndroidKeyStore provider or key store type still reach it, since no other provider
            // has that name.
            Security.addProvider(new FakeAndroidKeyStore());
        }
    }

    /** Test-only JCA provider named "AndroidKeyStore": RSA key pairs kept in memory by alias. */
    public static final class FakeAndroidKeyStore extends java.security.Provider {
        /**
         * One map per provider instance, shared by every Store and Generator it creates; its
         * contents last only as long as this provider object.
         */
        final Map<String, KeyPair> keys = Collections.synchronizedMap(new HashMap<>());

        public FakeAndroidKeyStore() {
            super("AndroidKeyStore", "1.0", "test-only stand-in for the Android key store");
            // newInstance is overridden to pass the shared map in, since the classes here have no
            // public constructor that the default reflective construction could call.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store(keys);
                }
            });
            putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator(keys);
                }
            });
        }
    }

    /**
     * KeyPairGenerator engine for RSA. The alias comes only from a parameter spec, so
     * generateKeyPair stores under that alias, or under null if only a key size was given.
     */
    static final class Generator extends KeyPairGeneratorSpi {
        private final Map<String, KeyPair> keys;
        private String alias;
        /**
         * Default of 2048 bits, kept until initialize supplies a key size or a spec with a
         * positive size.
         */
        private int size = 2048;

        Generator(Map<String, KeyPair> keys) {
            this.keys = keys;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            size = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // android.security.keystore.KeyGenParameterSpec (or KeyPairGeneratorSpec): its alias and size
                for (String name : new String[] {"getKeystoreAlias", "getAlias"}) {
                    try {
                        alias = (String) params.getClass().getMethod(name).invoke(params);
                        break;
                    } catch (NoSuchMethodException ignored) {
                        // the other spec class
                    }
                }
                // Both spec kinds must have getKeySize, or the reflective failure becomes
                // IllegalArgumentException; a result of 0 or less keeps the current size, e.g. the
                // 2048 default.
                int keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                size = keySize > 0 ? keySize : size;
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Actual RSA keys come from the JDK's SunRsaSign provider, named explicitly so
                // this lookup can never return this generator again.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(size);
                KeyPair pair = generator.generateKeyPair();
                // put replaces any earlier pair under the same alias, so generating again for an
                // alias discards the old key.
                keys.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * KeyStore engine over the shared map. Each alias holds one key pair, reported as a key entry
     * whose chain is one PublicKeyCertificate. Entries can be listed, checked and deleted but not
     * set, so Generator is the only way keys are added.
     */
    static final class Store extends KeyStoreSpi {
        private final Map<String, KeyPair> keys;

        Store(Map<String, KeyPair> keys) {
            this.keys = keys;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = keys.get(alias);
            // The password is ignored; the pair's private key is returned, or null for an unknown
            // alias.
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate cert = engineGetCertificate(alias);
            return cert == null ? null : new Certificate[] {cert};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = keys.get(alias);
            // A new certificate object wraps the public key on each call.
            return pair == null ? null : new PublicKeyCertificate(pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation time is recorded, so a known alias reports the moment of the call.
            return keys.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // Removal from the shared map affects every Store and Generator; a later engineGetKey
            // for that alias returns null.
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            // No entry is ever certificate-only; engineIsKeyEntry is true for every known alias.
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(java.io.OutputStream stream, char[] password) {
        }

        /**
         * Nothing is persisted: store and load do nothing, so a loaded key store shows exactly
         * what the shared map holds.
         */
        @Override
        public void engineLoad(java.io.InputStream stream, char[] password) {
        }
    }

    /** The key store's certificate for a key pair: only its public key is used (RSA encryption). */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey key;

        PublicKeyCertificate(PublicKey key) {
            // "X.509" is only the type label; getEncoded returns the public key's own encoding,
            // not a certificate encoding.
            super("X.509");
            this.key = key;
        }

        @Override
        public byte[] getEncoded() {
            return key.getEncoded();
        }

        /**
         * Both verify methods do nothing and never throw, whatever key is passed.
         */
        @Override
        public void verify(PublicKey key) {
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
        }

        @Override
        public String toString() {
            return "PublicKeyCertificate(" + key.getAlgorithm() + ")";
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }
    }
}
