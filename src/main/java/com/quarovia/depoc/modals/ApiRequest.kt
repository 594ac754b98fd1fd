package com.quarovia.depoc.modals

import com.google.gson.annotations.SerializedName as b_2

/**
 * T can be any type; data is private and has no getter, so an instance is only ever passed on,
 * never read.
 */
class ApiRequest<T>(@field:b_2("data") private val data: T)
