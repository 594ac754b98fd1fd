/*
 * Records UserResponse as the type Gson maps user JSON onto here.
 */
package com.quarovia.depoc.viewmodals.fragments

import com.quarovia.depoc.modals.apis.responses.UserResponse
import com.google.gson.reflect.TypeToken

class FragmentHomeVmUserDetailTypeToken : TypeToken<UserResponse?>()
