/*
 * Handles the result of a credentials request. A failure is passed on to a.d, sometimes after a
 * logged hint. On success the token from credentials.c() is checked and parsed, then a key set is
 * requested from the domain's .well-known/jwks.json. Each early failure on the success path goes
 * to one reject callback that holds the received credentials. The fetched keys go to a
 * LoginCallback that holds that callback, the client and the decoded token.
 */
package t1

import A0.ResultCallback
import android.text.TextUtils
import android.util.Log
import com.auth0.android.result.Credentials
import com.google.gson.reflect.TypeToken
import app.auth.LoginCallback
import java.security.PublicKey

/**
 * Token callback.
 *
 * @param[a] The auth manager.
 */
class y_2(@JvmField val a: z_2) : s1.a_2<Credentials, q1.c_2> {
    /**
     * Failure happened.
     *
     * @param[error] The error.
     */
    override fun a(error: q1.c_2) {
        // Only an error whose a() equals "Unauthorized" logs the PKCE hint, but every error still
        // reaches a.d.a below.
        if ("Unauthorized" == error.a()) {
            Log.e(
                "E",
                "Unable to complete authentication with PKCE. PKCE support can be enabled by setting Application Type to 'Native' and Token Endpoint Authentication Method to 'None' for this app at 'https://manage.auth0.com/#/applications/${a.i.a.a}/settings'."
            )
        }
        a.d.a(error)
    }

    /**
     * Success happened.
     *
     * @param[credentials] The credentials.
     */
    override fun onSuccess(credentials: Credentials) {
        val idToken = credentials.c()
        val client = a
        val reject = ResultCallback(0x0, client, credentials)
        // A null or empty token fails through reject with r_2, and no key request is made.
        if (TextUtils.isEmpty(idToken)) {
            reject.a(r_2())
        } else {
            val decodedJWT: com.auth0.android.request.internal.l_2
            try {
                decodedJWT = com.auth0.android.request.internal.l_2(idToken!!)
            } catch (problem: Exception) {
                reject.a(J_2(problem))
                return
            }
            val publicKeyProvider = LoginCallback(0x1, reject, client, decodedJWT)
            val apiClient = client.i
            // Key set location: <domain>/.well-known/jwks.json
            val urlBuilder = z6.d0_2.i(apiClient.a.b.toString()).f()
            urlBuilder.a(".well-known")
            urlBuilder.a("jwks.json")
            val url = urlBuilder.c()
            val gson = apiClient.c
            @Suppress("UNCHECKED_CAST")
            val typeToken = TypeToken.getParameterized(
                Map::class.java,
                String::class.java,
                PublicKey::class.java
            ) as TypeToken<Map<String, PublicKey>>
            val adapter = gson.g(typeToken)
            val keysAdapter = com.auth0.android.request.internal.f_2(adapter)
            val requestFactory = apiClient.b
            val request = requestFactory.b(u1.c_2.a, url.i, keysAdapter, requestFactory.b)
            request.b(ResultCallback(0x1, decodedJWT.c, publicKeyProvider))
        }
    }
}
