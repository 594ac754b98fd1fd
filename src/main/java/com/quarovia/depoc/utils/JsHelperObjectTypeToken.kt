/*
 * Types JSON as Any, so Gson yields generic maps, lists or plain values.
 */
package com.quarovia.depoc.utils

import com.google.gson.reflect.TypeToken

class JsHelperObjectTypeToken : TypeToken<Any>()
