package com.quarovia.depoc.viewmodals

import app.auth.WalletInfo as WalletDetail
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps WalletDetail visible to Gson at runtime despite erasure.
 */
class WalletDetailActivityVmInitTypeToken : TypeToken<WalletDetail?>()
