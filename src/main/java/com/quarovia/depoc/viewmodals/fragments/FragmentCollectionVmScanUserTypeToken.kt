/*
 * Names ScanResponse as Gson's target type for the parsed reply here.
 */
package com.quarovia.depoc.viewmodals.fragments

import com.quarovia.depoc.modals.apis.responses.ScanResponse
import com.google.gson.reflect.TypeToken

class FragmentCollectionVmScanUserTypeToken : TypeToken<ScanResponse?>()
