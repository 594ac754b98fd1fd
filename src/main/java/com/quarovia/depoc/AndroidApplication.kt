/*
 * Stores the time when the process stops and, on resume, locks through AppLogger if the pause
 * lasted longer than the auto-lock setting. It also applies the stored language to the app context
 * before startup.
 */
package com.quarovia.depoc

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.BaseActivity
import app.resources.TypedHolder
import app.util.AppLogger
import com.google.gson.Gson
import java.util.Date
import java.util.Locale

class AndroidApplication : Application(), LifecycleEventObserver {
    /**
     * This value is passed to the lock call and is not assigned in this class.
     */
    var currentActivity: BaseActivity? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                prefs.putPref(Gson().toJson(Date()), "TIME_PAUSE")
            }
            Lifecycle.Event.ON_RESUME -> {
                val pausedAtJson = prefs.getPref("", "TIME_PAUSE")
                var pausedAt = Date()
                // An empty value, as cleared in onCreate, keeps pausedAt at the current time, so
                // pausedSeconds is 0 and no lock happens.
                if (pausedAtJson.isNotEmpty()) {
                    pausedAt = Gson().fromJson(pausedAtJson, Date::class.java)
                }
                val pausedSeconds: Long = (Date().time - pausedAt.time) / 1000
                // The setting is in minutes, so a value of 5 becomes 300 seconds.
                val autoLockSeconds: Long = (prefs.getPref(0, "TIME_AUTO_LOCK")*60).toLong()
                val lockAfterSeconds: Long =
                when(autoLockSeconds) {
                    // A setting of 0 locks after any pause longer than 1 second.
                    0L -> 1L
                    else -> autoLockSeconds
                }
                // A negative setting never locks. With 300, a 301-second pause locks and a
                // 300-second pause does not.
                if (0L <= autoLockSeconds && lockAfterSeconds < pausedSeconds) {
                    AppLogger.lock(currentActivity, "AUTH_LOCAL_ON_RESUME", null)
                }
            }
            else -> print("x is neither 1 nor 2")
        }
    }

    //Define language for the application
    override fun attachBaseContext(base: Context) {

        val lang =  TypedHolder(base).getPref("en", "DEFAULT_LANGUAGE")

        // save lang
        val editor: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(base).edit()
        editor.putString("DEFAULT_LANGUAGE", lang);
        editor.apply();

        // make language
        val locale = Locale(lang)
        // Both the process default and the resource configuration get the locale.
        Locale.setDefault(locale)
        val config: Configuration = base.getResources().getConfiguration()

        config.setLocale(locale)
        // Layout direction follows the locale, so right-to-left languages mirror the layouts.
        config.setLayoutDirection(locale)
        super.attachBaseContext(base.createConfigurationContext(config))
    }

    override fun onCreate() {
        super.onCreate()
        // Clears the old timestamp so the first resume after launch does not lock.
        prefs.putPref("", "TIME_PAUSE")
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Looked up on each access, not cached.
     */
    val prefs get() = AppLogger[applicationContext]
}
