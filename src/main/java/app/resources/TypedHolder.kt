package app.resources

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson as JsonSerializer

/**
 * One class plays many roles, chosen by type; each constructor fixes what primary, secondary and
 * tertiary hold. A method works only on a holder whose constructor stored the field types it casts
 * to, and otherwise throws ClassCastException.
 */
open class TypedHolder {
    // Selects which role this holder plays; the other fields hold that role's state.
    @JvmField
    var type: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * obj is ignored; only the type is stored and all fields stay null.
     */
    constructor(type: Int, obj: Any?) {
        this.type = type
    }

    /**
     * Delegates to the type 13 holder with empty fields, then fills them in; the preferences need
     * the context stored first.
     */
    constructor(context: Context) : this(13, null) {
        this.primary = context
        this.tertiary = JsonSerializer()
        val context3: Context = this.primary as Context

        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = context3.getSharedPreferences("apt_domain_preference", 0)
        this.secondary = sharedPreferences
    }

    fun removePref(key: String?) {
        val editor = (this.secondary as SharedPreferences).edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Primitive and String values are stored natively. Anything else is stored as a JSON string,
     * and getPref returns the default for such types instead of reading it back.
     */
    fun putPref(value: Any?, key: String) {
        val editor = (this.secondary as SharedPreferences).edit()
        if (value is Boolean) {
            editor.putBoolean(key, value)
        } else if (value is String) {
            editor.putString(key, value)
        } else if (value is Float) {
            editor.putFloat(key, value)
        } else if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Long) {
            editor.putLong(key, value)
        } else {
            val serializer = (this.tertiary as JsonSerializer?)!!
            editor.putString(key, serializer.toJson(value))
        }
        editor.apply()
    }

    /**
     * The getter is chosen from the default's runtime type. A null or non-primitive default is
     * returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getPref(defaultValue: T, key: String): T {
        if (defaultValue is Boolean) {
            return (this.secondary as SharedPreferences).getBoolean(key, defaultValue) as T
        }
        if (defaultValue is String) {
            return (this.secondary as SharedPreferences).getString(key, defaultValue) as T
        }
        if (defaultValue is Float) {
            return (this.secondary as SharedPreferences).getFloat(key, defaultValue.toFloat()) as T
        }
        if (defaultValue is Int) {
            return (this.secondary as SharedPreferences).getInt(key, defaultValue.toInt()) as T
        }
        if (defaultValue is Long) {
            return (this.secondary as SharedPreferences).getLong(key, defaultValue.toLong()) as T
        }
        return defaultValue
    }

}
