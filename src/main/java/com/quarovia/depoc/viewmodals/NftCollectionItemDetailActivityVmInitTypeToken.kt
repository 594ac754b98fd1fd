/*
 * Gives Gson the nullable NftCollectionDetail type, fixed by this subclass at runtime.
 */
package com.quarovia.depoc.viewmodals

import com.quarovia.depoc.modals.apis.responses.NftCollectionDetail
import com.google.gson.reflect.TypeToken

class NftCollectionItemDetailActivityVmInitTypeToken : TypeToken<NftCollectionDetail?>()
