/*
 * Lets Gson turn JSON into a nullable NftResponse through this token.
 */
package com.quarovia.depoc.viewmodals

import com.quarovia.depoc.modals.apis.responses.NftResponse
import com.google.gson.reflect.TypeToken

class NftDetailActivityVmInitTypeToken : TypeToken<NftResponse?>()
