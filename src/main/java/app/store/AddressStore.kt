/*
 * Holds one process-wide user shared by every screen. The wallet getters all read the
 * walletAddresses of currentUser, so they reflect whatever saveUser stored last.
 */
package app.store

import android.content.Context
import app.resources.TypedHolder
import com.google.gson.Gson
import com.quarovia.depoc.modals.apis.responses.UserResponse

/**
 * The signed-in user, as last loaded from the backend, and the wallet addresses that user has.
 */
object AddressStore {
    @JvmField
    var currentUser = UserResponse()

    /** Keeps the user and stores it as JSON under USER_DETAIL. */
    @JvmStatic
    fun saveUser(context: Context, user: UserResponse) {
        currentUser = user
        TypedHolder(context).putPref(Gson().toJson(user), "USER_DETAIL")
    }

    fun getAll(): List<String> = currentUser.walletAddresses

    fun getAddresses(): List<String> = getAll()

    fun size(): Int = getAll().size

    fun monitoredAddresses(): Collection<String> = getAll()

    fun currentWallet(): String? = currentUser.activeWallet

    @JvmStatic
    fun selectAddress(address: String?) {
        // Only changes the in-memory user; the choice reaches USER_DETAIL only when saveUser runs
        // again.
        currentUser.activeWallet = address
    }
}
