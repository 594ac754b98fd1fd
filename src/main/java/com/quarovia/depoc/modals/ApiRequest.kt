/*
 * Generic Gson wrapper that serializes any payload under one data key.
 */
package com.quarovia.depoc.modals

import com.google.gson.annotations.SerializedName

class ApiRequest<T>(@field:SerializedName("data") private val data: T)
