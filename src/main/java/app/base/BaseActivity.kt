package app.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.login.BaseFragment as BaseViewModel
import app.resources.TypedHolder
import com.quarovia.depoc.AndroidApplication
import com.quarovia.depoc.R
import datastore.DispatchTask
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import androidx.activity.result.ActivityResultLauncher

abstract class BaseActivity : AppCompatActivity() {

    private var popupActivity = false
    /* Out of the build: the first commit's lines here are a library's internals that no job reaches.

    init {
        savedStateController.registry.registerProvider("androidx:appcompat", StateSaver(this))
        addOnContextAvailableListener(ContextListener(this))
    }
    */
    lateinit var viewModel: BaseViewModel

    /**
     * The stored language is applied before super, so this activity's resources load in that
     * locale.
     */
    final override fun attachBaseContext(newBase: Context) {

        val prefs = TypedHolder(newBase)
        // Falls back to "en" when no language is stored.
        val lang = prefs.getPref("en", "DEFAULT_LANGUAGE")

        val preferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        val editor = preferences.edit()
        // Writes the resolved language back, so the default preferences always hold a value after
        // attach.
        editor.putString("DEFAULT_LANGUAGE", lang)
        editor.apply()

        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config: Configuration = newBase.resources.configuration

        config.setLocale(locale)
        // Layout direction follows the locale, so right-to-left languages mirror the layout.
        config.setLayoutDirection(locale)

        val updatedContext = newBase.createConfigurationContext(config)
        super.attachBaseContext(updatedContext)
    }

    /**
     * Any touch while a view has focus hides the soft keyboard, then dispatches normally.
     */
    final override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    final override fun finish() {
        super.finish()
        // The flag comes from the extra that launchPopup adds, so only those screens get the
        // slide-out exit.
        if (popupActivity) {
            overridePendingTransition(
                R.anim.did_not_move_short,
                R.anim.element_slide_out
            )
        }
    }

    companion object {
        // Removes the instance stored for the object's class if it is this object, then runs the task
        @JvmStatic
        fun removeInstance(event: Any, task: () -> Any?) {
            val hub = EventBus.getDefault()
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            // Locking the sticky map makes the compare and remove one step; the task runs after
            // the lock is released.
            synchronized(hub.stickyEvents) {
                val type = `object`.javaClass
                if (`object` == hub.stickyEvents[type]) {
                    hub.stickyEvents.remove(type)
                }
            }
            */
            hub.removeStickyEvent(event)
            task()
        }

        @JvmStatic
        fun handleEvent(event: Any, task: () -> Any?) = removeInstance(event, task)

        @JvmStatic
        fun handleStickyEvent(event: Any, task: () -> Any?) = removeInstance(event, task)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme mode is set before super.onCreate, ahead of any view inflation.
        applyTheme()
        super.onCreate(savedInstanceState)
        popupActivity = intent.getBooleanExtra("POPUP_ACTIVITY", false)
    }

    override fun onDestroy() {
        if (this::viewModel.isInitialized) {
            // Releases the pending resources without marking the group as disposed
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            run clear@{
            */
                /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
                // Checked again inside the lock because another thread may dispose the group
                // between the first check and the lock.
                if (disposables != null && !disposables.disposed) {
                    val resources = synchronized(disposables) {
                        if (disposables.disposed) return@clear
                        val set = disposables.resources as ResourceSet?
                        disposables.resources = null
                        set
                    }
                    // Runs outside the lock, so dispose callbacks never run while the group is
                    // held.
                    DisposableGroup.disposeAll(resources)
                }
            }
                */
            viewModel.compositeDisposable.clear()
            viewModel.loadingTimer.cancel()
        }

        val app = application as AndroidApplication
        // Cleared only if it still points here, since another activity's onStart may already have
        // replaced it.
        if (app.currentActivity != null && this == app.currentActivity) {
            app.currentActivity = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (this::viewModel.isInitialized) {
            viewModel.onWalletDisconnected()
        }
        val currentLocale = resources.configuration.locales[0]
        val prefs = TypedHolder(this)

        val lang = prefs.getPref("en", "DEFAULT_LANGUAGE")
        // The language preference changed while this screen was in the background, so rebuild with
        // the new locale.
        if (currentLocale.language != lang) {
            recreate()
        }
    }

    final override fun onStart() {
        val app = application as AndroidApplication
        app.currentActivity = this
        super.onStart()

        try {
            EventBus.getDefault().register(this)
        } catch (_: Exception) {

        }
    }

    final override fun onStop() {
        val app = application as AndroidApplication
        if (app.currentActivity != null && this == app.currentActivity) {
            app.currentActivity = null
        }

        super.onStop()

        try {
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {

        }
    }

    fun hideStatusBar() {
        // The insets controller exists only from API 30; older versions use the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    fun applyTheme() {
        val typedHolder = TypedHolder(this)
        var theme =
            typedHolder.getPref("dark", "DEFAULT_THEME")
        // An empty stored theme is treated as dark.
        if (theme.isEmpty()) {
            theme = "dark"
        }
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    fun launchPopup(intent: Intent, launcher: ActivityResultLauncher<Intent>) {
        intent.putExtra("POPUP_ACTIVITY", true)
        launcher.launch(intent)
        overridePendingTransition(
            R.anim.element_slide_in,
            R.anim.did_not_move_short
        )
    }
}
