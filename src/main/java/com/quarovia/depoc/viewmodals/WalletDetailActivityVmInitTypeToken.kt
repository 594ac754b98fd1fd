package com.quarovia.depoc.viewmodals

import auth.WalletDetail
import com.google.gson.reflect.TypeToken

/**
 * The subclass keeps WalletDetail visible to Gson at runtime despite erasure.
 */
class WalletDetailActivityVmInitTypeToken : TypeToken<WalletDetail?>()
