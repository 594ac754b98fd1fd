/*
 * Makes Gson read JSON as Any: maps, lists, doubles, strings or booleans.
 */
package com.quarovia.depoc.utils

import com.google.gson.reflect.TypeToken

class JsHelperListTypeToken : TypeToken<Any>()
