package com.quarovia.depoc.modals.apis.responses

import com.google.gson.annotations.SerializedName as b_2

/**
 * value is Any?, so it may hold a string, a number or any other type; callers must check its type
 * before use.
 */
class Attribute(
    @b_2("trait_type")
    val traitType: String? = null,
    @b_2("value")
    val value: Any? = null
)
