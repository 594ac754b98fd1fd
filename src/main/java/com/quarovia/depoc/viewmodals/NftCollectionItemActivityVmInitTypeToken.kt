/*
 * Captures the nullable NftCollectionItem type for Gson, surviving generic erasure.
 */
package com.quarovia.depoc.viewmodals

import com.quarovia.depoc.modals.apis.responses.NftCollectionItem
import com.google.gson.reflect.TypeToken

class NftCollectionItemActivityVmInitTypeToken : TypeToken<NftCollectionItem?>()
