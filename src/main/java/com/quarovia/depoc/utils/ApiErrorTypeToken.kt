/*
 * Lets Gson read JSON as a nullable ApiError with its full type.
 */
package com.quarovia.depoc.utils

import com.quarovia.depoc.modals.ApiError
import com.google.gson.reflect.TypeToken

class ApiErrorTypeToken : TypeToken<ApiError?>()
