package com.quarovia.depoc.viewmodals

import app.auth.WalletInfo
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps WalletInfo visible to Gson at runtime despite erasure.
 */
class WalletDetailActivityVmInitTypeToken : TypeToken<WalletInfo?>()
