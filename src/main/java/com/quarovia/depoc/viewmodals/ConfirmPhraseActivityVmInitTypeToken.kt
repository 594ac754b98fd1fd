/*
 * Keeps ArrayList of nullable TextOption intact so Gson rebuilds typed list elements.
 */
package com.quarovia.depoc.viewmodals

import app.auth.TextOption
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ConfirmPhraseActivityVmInitTypeToken : TypeToken<ArrayList<TextOption?>?>()
