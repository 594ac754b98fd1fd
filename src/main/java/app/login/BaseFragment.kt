package app.login

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.auth.Auth0Manager
import app.auth.SessionCallback
import app.biometric.BiometricPromptBuilder
import com.quarovia.depoc.R
import com.quarovia.depoc.modals.apis.responses.UserResponse
import app.base.BaseActivity
import com.quarovia.depoc.views.activities.LoginActivity
import com.quarovia.depoc.views.activities.MainActivity
import com.quarovia.depoc.views.activities.MainTabActivity
import com.quarovia.depoc.views.activities.SetPasscodeActivity
import com.quarovia.depoc.views.activities.SplashActivity
import com.quarovia.depoc.views.activities.TutorialActivity
import com.google.android.material.card.MaterialCardView
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import app.events.PasscodeStatusEvent
import app.tasks.MultiTask
import app.state.ItemState
import app.store.AddressStore
import client.ApiClient
import org.walletconnect.Session
import app.resources.TypedHolder
import app.util.AppLogger
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.biometric.BiometricManager
import wallet.WalletConnectClient
import wallet.WalletConnectSession
import java.util.Objects

open class BaseFragment : ViewModel() {

    lateinit var sharedPrefs: TypedHolder
    lateinit var binding: ViewDataBinding
    lateinit var currentIntent: Intent
    lateinit var headerClicks: ItemState
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var walletConnectMgr: WalletConnectSession
    var loadingDialog: Dialog? = null
    var savedState: Bundle? = null
    @JvmField
    var currentFragment: app.fragment.BaseFragment? = null

    open val scrollView: NestedScrollView? get() = null

    val blurView: BlurView?
        get() = binding.root.findViewById(R.id.blurView)
    open val blurViewHeight get() = blurView?.height ?: 0

    /**
     * The binding root's context must be a BaseActivity, or this cast throws.
     */
    val activity: BaseActivity
        get() = binding.root.context as BaseActivity

    val showRetry = ObservableField(false)
    val messageText = ObservableField("")
    val isLoading = ObservableField(false)
    val loadingTimer = AuthTimer(this)
    val blurHeight = ObservableField(0)
    val paddingBottom = ObservableField(0)

    /**
     * Lazy, because activity depends on binding. The first access must come after onCreate.
     */
    val walletConnectLazy: Lazy<WalletConnectClient> = lazy { WalletConnectClient(activity) }

    fun onAuthError(error: AuthenticationException) {
        // Falls back to the full stack trace when the error has no message.
        val description = error.message ?: error.stackTraceToString()
        showError(description)
    }

    fun showError(message: String?) {
        // A null message is shown as empty text.
        showAlertDialog(
            type = "ERROR",
            message = message ?: "",
            yesText = "Cancel",
        )
    }

    fun checkCredentials() {
        val authProvider = Auth0Manager(activity)
        // Sends the user to LoginActivity and finishes the current activity.
        val authError: (Any?) -> Unit = {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        }
        val onSuccess: (Any?) -> Unit = {
            goToMain()
        }
        val credentialsManager = authProvider.credentialsManager
        // With no valid stored session, authError runs directly with null. Otherwise the stored
        // session is handled through SessionCallback.
        if (!credentialsManager.hasValidCredentials(0L)) {
            authError(null)
        } else {
            val callback = SessionCallback(authProvider, authError, onSuccess, 2)
            @Suppress("UNCHECKED_CAST")
            credentialsManager.getCredentials(callback as com.auth0.android.callback.Callback<com.auth0.android.result.Credentials, com.auth0.android.authentication.storage.CredentialsManagerException>)
        }
    }

    open fun onWalletUrlReceived(url: String) {

    }

    open fun onWalletConnected(peerMeta: Session.PeerMeta, address: String) {
        addWallet(address, peerMeta)
        onConnect(address, peerMeta)
    }

    open fun addWallet(address: String, peerMeta: Session.PeerMeta) {}

    open fun onConnect(address: String, peerMeta: Session.PeerMeta) {}

    open fun onWalletDisConnected(url: String) {}

    open fun onWalletDisconnected() {
    }

    open fun onViewClick(view: View) {}

    fun setAttachedFragment(fragment: app.fragment.BaseFragment) {
        currentFragment = fragment
    }

    /** The log-out row: asks first, then clears the credentials and the stored user and lock. */
    open fun onTitleClick() {
        showAlertDialog(
            "WARNING",
            activity.getString(R.string.warning_confirm_message),
            activity.getString(R.string.warning_confirm_yes),
            { clearCredentials(); logout(false) },
            activity.getString(R.string.warning_confirm_no),
            null,
        )
    }

    /** The biometric dialog's choice: the device passcode (true) or the fingerprint (false). */
    open fun onDialogResult(usePasscode: Boolean) {}

    /**
     * Runs task once an app lock is stored; without one, the onboarding runs first (tutorial, then
     * protect the vault; the passcode's status event then runs the screen's own follow-up).
     */
    fun runTask(task: () -> Any?) {
        if ((sharedPrefs.getPref("", "AUTH_LOCAL") as String).isEmpty()) {
            activity.startActivity(Intent(activity, TutorialActivity::class.java))
        } else {
            task()
        }
    }

    open fun onCreate(binding: ViewDataBinding, intent: Intent, savedInstanceState: Bundle?) {
        // binding must be set before anything reads activity, blurView or the prefs below. All of
        // them resolve through binding.root.
        currentIntent = intent
        this.binding = binding
        this.savedState = savedInstanceState
        sharedPrefs = AppLogger.createPrefs(activity)
        this.compositeDisposable = CompositeDisposable()
        this.headerClicks = ItemState(
            9,
            { onBackClick(it) },
            { onViewClick(it) },
        )

        applyBlur(blurView, this.binding.root as ViewGroup)
        applyBlur(this.binding.root.findViewById(R.id.blurView2), this.binding.root as ViewGroup)

        scrollView?.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        })
        // Runs last, after the blur views are configured. The post defers reading the blur height
        // until after layout, since it is 0 beforehand.
        scheduleBlurMeasure()
    }

    open fun onBackClick(view: View) {
        activity.finish()
    }

    fun initWalletConnect(view: View) {
        walletConnectMgr = WalletConnectSession(view, walletConnectLazy.value)
        val session = walletConnectMgr
        session.onDisconnected = { onWalletDisconnected() }
        session.onConnected = ::onWalletConnected
        session.onClosed = ::onWalletDisConnected
    }

    open fun onScrollChanged(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        var targetBlurView = binding.root.findViewById<BlurView?>(R.id.blurView2)

        if (targetBlurView == null)
            targetBlurView = activity.findViewById<BlurView?>(R.id.blurView2)

        if (targetBlurView != null) {
            // The caller must pass the NestedScrollView. A null or any other view throws here.
            val nestedScrollView = view!! as NestedScrollView
            val blurHeightActual = targetBlurView.height
            // Needs at least one child. getChildAt(0) returns null otherwise, and .bottom then
            // throws.
            val contentHeight = nestedScrollView.getChildAt(0).bottom
            val scrollViewHeight = nestedScrollView.height
            // Distance still left to scroll before the bottom. For example, content bottom 2000,
            // viewport 800 and scrollY 1100 give deltaY 100.
            val deltaY = contentHeight - scrollViewHeight - scrollY
            val dx = scrollY - oldScrollY
            AppLogger.v("calculatorPaddingBottomWhenScroll Down", "Y: " + scrollY + ", deltaY: " + deltaY)
            // The bottom blur shrinks as the bottom gets closer. With a blur height of 150 and
            // deltaY 100, the height becomes 50.
            val height = blurHeightActual - deltaY
            val finalHeight = if (deltaY <= 0) {
                // you have reached the bottom of the scroll view
                if (dx > 0) {
                    // When moving down (dx > 0) at or past the bottom, this schedules a jump to
                    // the end 15 ms later. The blur keeps its full height.
                    nestedScrollView.postDelayed(Runnable {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN)
                    }, 15)
                }
                blurHeightActual
            } else {
                if (height < 0) 0 else height
            }

            blurHeight.set(finalHeight)
        }

        if (blurView != null) {
            val nestedScrollView = view!! as NestedScrollView
            val blurHeightActual = blurViewHeight
            val contentHeight = nestedScrollView.getChildAt(0).bottom
            val scrollViewHeight = nestedScrollView.height
            val deltaCalculated = contentHeight - scrollViewHeight

            AppLogger.v("calculatorPaddingBottomWhenScroll Up", "scrollViewHeight: $deltaCalculated")
            // If the content is shorter than the viewport, scrolling is reset to the top and the
            // padding keeps the full blur height.
            val finalHeight = if (deltaCalculated < 0) {
                nestedScrollView.scrollTo(0, 0)
                blurHeightActual
            } else {
                // The padding shrinks by the scroll offset, floored at 0. For example, 120 - 50 =
                // 70, and 120 - 200 is clamped to 0.
                if (scrollY > 0) {
                    val tempHeight = blurHeightActual - scrollY
                    if (tempHeight >= 0) tempHeight else 0
                } else {
                    blurHeightActual
                }
            }

            paddingBottom.set(finalHeight)
        }
    }

    fun applyBlur(blurView: BlurView?, root: ViewGroup) {
        blurView?.run {
            val windowBackground = activity.window.decorView.background
            val rootView = binding.root as ViewGroup
            val radius = 25f
            // API 31 (S) and later use RenderEffectBlur. Older versions use RenderScriptBlur, which
            // needs the activity.
            val algo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                RenderEffectBlur()
            else
                RenderScriptBlur(activity)
            // replace the current blur controller with one blurring the binding root
            /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
            blurView.a.a()
            val blur = n5.d_2(blurView, rootView, blurView.b, algo)
            blurView.a = blur
            blur.t = windowBackground
            blur.a = radius
            */
            blurView.setupWith(rootView, algo).setFrameClearDrawable(windowBackground).setBlurRadius(radius)
        }
    }


    fun scheduleBlurMeasure() {
        blurView?.post {
            paddingBottom.set(blurViewHeight)
        }
    }

    fun showWarningDialog() {
        showAlertDialog(
            type = "WARNING",
            message = activity.getString(R.string.common_error_msg),
            yesText = activity.getString(R.string.common_warning),
        )
    }

    fun subscribeApi(
        api: Observable<*>,
        success: (Any?) -> Unit,
        failure: ((Any?) -> Unit)? = null,
        showLoading: Boolean = true,
    ) {
        if (showLoading) {
            this.showLoading()
        }
        val disposables = compositeDisposable
        // subscribe on the io scheduler and deliver results on the main thread
        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        val ioScheduler = C5.e_2.a
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val subscribed = y5.g_2(api, ioScheduler)
        val mainScheduler = p5.c_2.a ?: throw NullPointerException("scheduler == null")
        val bufferSize = q5.a_2.a
        // The buffer size must be positive. Zero or a negative value fails before anything is
        // subscribed.
        if (bufferSize <= 0) {
            throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
        }
        */
        val subscribed = api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Both paths dismiss the loading dialog before the callback. With no failure callback, the
        // error is dropped after dismissing.
        val observer = subscribed.subscribe(
            { result ->
                dismissLoading()
                success(result)
            },
            { error ->
                dismissLoading()
                failure?.invoke(error)
            },
        )
        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        // A NullPointerException from subscribing is rethrown as is. Any other throwable goes to
        // x4.s_2.z0 and h0 and is rethrown wrapped as the cause of a NullPointerException. Callers
        // therefore only see that type.
        try {
            // With a z5.s_2 main scheduler the observer is attached directly. Otherwise results
            // are routed through a worker from mainScheduler with bufferSize.
            if (mainScheduler is z5.s_2) {
                subscribed.a(observer)
            } else {
                val worker = mainScheduler.a()
                subscribed.a(y5.c_2(observer, worker, false, bufferSize))
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            x4.s_2.z0(e)
            x4.s_2.h0(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
        */
        // The observer joins compositeDisposable only after subscribing succeeds. If subscribing
        // throws, nothing is added.
        disposables.add(observer)
    }

    /**
     * putPref takes the value first and the key second: type is stored under AUTH_LOCAL.
     */
    fun updateSecurityMethod(type: String, passcode: String) {
        AppLogger.v("updateSecurityMethod SET", type)
        sharedPrefs.putPref(type, "AUTH_LOCAL")
        sharedPrefs.putPref(passcode, "PASSCODE")
        AppLogger.v("updateSecurityMethod GET", sharedPrefs.getPref("", "AUTH_LOCAL") as String)
    }

    fun openSetPasscode(requireFingerprint: Boolean) {
        val intent = Intent(activity, SetPasscodeActivity::class.java)
        intent.putExtra("INPUT_PASSCODE_ACTION", "INPUT_NEW_PASSCODE")
        intent.putExtra("PASSCODE_REQUIRE_FINGERPRINT", requireFingerprint)
        activity.startActivity(intent)
    }

    fun createPasscodeIntent(): Intent {
        val intent = Intent(activity, SetPasscodeActivity::class.java)
        intent.putExtra("INPUT_PASSCODE_ACTION", "AUTH_LOCAL_CANCELABLE")
        intent.putExtra("PASSCODE_VALUE", sharedPrefs.getPref("", "PASSCODE") as String)
        return intent
    }

    fun <T> createApi(clazz: Class<T>?, baseUrl: String): T {
        val client = ApiClient(activity, baseUrl)
        // Falls back to "en" when no language is stored.
        client.language = sharedPrefs.getPref("en", "DEFAULT_LANGUAGE") as String
        return client.build().create(clazz)
    }

    /**
     * State is set before the timer starts.
     */
    fun startLoading(message: String, showRetry: Boolean) {
        this.showRetry.set(showRetry)
        messageText.set(message)
        isLoading.set(true)
        loadingTimer.start()
    }


    fun clearCredentials() {
        val context = activity
        val domain = ApiClient.backendOr(context.getString(R.string.com_auth0_domain))
        val clientId = context.getString(R.string.com_auth0_client_id)
        val account = Auth0(clientId, domain)

        // Create an authentication API client with the SDK
        val authApiClient = AuthenticationAPIClient(account)

        // Create a credentials manager with the api client and a storage implementation
        val storage = SharedPreferencesStorage(context)
        val credentialsManager = SecureCredentialsManager(context, authApiClient, storage)
        val onCleared = { dismissLoading() }
        /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
        app.auth2.K_2.a
        t1.j_2.b
        */
        // The in-memory tokens are blanked before the stored credentials are cleared.
        Auth0Manager.accessToken = ""
        Auth0Manager.idToken = ""
        Auth0Manager.refreshToken = ""

        // Clear the stored credentials
        credentialsManager.clearCredentials()
        onCleared()
    }

    companion object {
        @JvmStatic
        fun showResultDialog(
            host: BaseFragment,
            type: String?,
            message: String?,
            text: String?,
            yesText: String = "",
            button1Listener: (() -> Unit)? = null,
            noText: String = "",
            button2Listener: (() -> Unit)? = null
        ) {
            // Only ERROR and SUCCESS get their own icons. Any other type, including null, gets the
            // yellow icon.
            val iconId = when(type) {
                "ERROR" -> { R.drawable.ic_red_dialog }
                "SUCCESS" -> { R.drawable.ic_green_dialog }
                else -> { R.drawable.ic_yellow_dialog }
            }
            val dialog = host.createDialog(R.layout.dialog_result_response, false)
            val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
            tvMessage?.text = message
            val tvText = dialog.findViewById<TextView>(R.id.tvText)
            tvText?.text = text
            val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
            ivIcon?.setImageResource(iconId)
            // ok button
            val cardOk = dialog.findViewById<MaterialCardView>(R.id.cardOk)
            // The OK card is hidden by default. It is shown only when lbOk exists and yesText is
            // non-empty, but its click listener is attached either way.
            cardOk?.let {
                cardOk.visibility = View.GONE
                val lbOk = dialog.findViewById<TextView>(R.id.lbOk)
                if (lbOk != null && yesText.isNotEmpty()) {
                    cardOk.visibility = View.VISIBLE
                    lbOk.text = yesText
                }
                cardOk.setOnClickListener(DialogDismissListener(button1Listener, dialog, 3))
            }
            // cancel button
            val cardCancel = dialog.findViewById<MaterialCardView>(R.id.cardCancel)
            // Same rule for the cancel card, using noText.
            cardCancel?.let {
                cardCancel.visibility = View.GONE
                val lbCancel = dialog.findViewById<TextView>(R.id.lbCancel)
                if (lbCancel != null && noText.isNotEmpty()) {
                    cardCancel.visibility = View.VISIBLE
                    lbCancel.text = noText
                }
                cardCancel.setOnClickListener(DialogDismissListener(button2Listener, dialog, 4))
            }
            dialog.show()
        }
    }

    fun showAlertDialog(
        type: String?,
        message: String,
        yesText: String,
        button1Listener: (() -> Unit)? = null,
        noText: String = "",
        button2Listener: (() -> Unit)? = null,
    ) {
        val iconId = when(type) {
            "ERROR" -> { R.drawable.ic_red_dialog_question }
            "SUCCESS" -> { R.drawable.ic_green_dialog }
            else -> { R.drawable.ic_yellow_dialog }
        }
        val dialog = createDialog(R.layout.dialog_alert, false)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        tvMessage?.text = message
        val ivIcon = dialog.findViewById<ImageView>(R.id.ivIcon)
        ivIcon?.setImageResource(iconId)
        // done button
        val tvOk = dialog.findViewById<TextView>(R.id.tvOk)
        // The confirm button is always visible, even with an empty yesText.
        tvOk?.let {
            tvOk.text = yesText
            tvOk.setOnClickListener(DialogDismissListener(button1Listener, dialog, 0))
        }
        // cancel button
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        // The cancel button is shown and made clickable only when noText is non-empty.
        tvCancel?.let {
            tvCancel.visibility = View.GONE
            if (noText.isNotEmpty()) {
                tvCancel.visibility = View.VISIBLE
                tvCancel.text = noText
                tvCancel.setOnClickListener(DialogDismissListener(button2Listener, dialog, 1))
            }
        }
        dialog.show()
    }

    fun showLoading() {
        // A single loading dialog is shared. Repeated calls while it is showing are ignored.
        if (loadingDialog != null) {
            return
        }
        loadingDialog = Dialog(activity)
        loadingDialog!!.setContentView(R.layout.dialog_loading)
        // The dialog fills the window.
        loadingDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loadingDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadingDialog!!.show()
    }

    /**
     * Clearing the reference lets the next showLoading create a new dialog. Calling this with no
     * dialog does nothing.
     */
    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    fun createDialog(layoutId: Int, autoClose: Boolean): Dialog {
        val dialog = Dialog(activity, R.style.FullScreenDialog)
        dialog.setContentView(layoutId)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window!!.attributes.windowAnimations = R.style.DialogTransition
        // Cancelling by back or outside touch is always allowed. autoClose only adds a listener to
        // R.id.outsideDialog when the layout has that view.
        if (autoClose) {
            val outsideDialog = dialog.findViewById<View>(R.id.outsideDialog)
            outsideDialog?.setOnTouchListener(OutsideTouchDismissListener(dialog, activity))
        }
        return dialog
    }

    fun showSuccess(
        message: String,
        callback: (() -> Unit)?
    ) {
        showAlertDialog(
            type = "SUCCESS",
            message = message,
            yesText = "Done",
            button1Listener = callback
        )

    }

    fun showBiometricDialog(
        onNegativeButtonClick: () -> Unit
    ) {
        val dialog = createDialog(R.layout.dialog_verify_fingerprint, false)
        val context = activity
        dialog.findViewById<TextView?>(R.id.tvCancel)?.setOnClickListener(DialogDismissListener(dialog, onNegativeButtonClick))
        dialog.findViewById<TextView?>(R.id.tvTitle)?.let {
            // Strong biometrics or the device credential from API 30 (R), strong biometrics before it
            val deviceHasPasscode = run {
                val bm = BiometricManager.from(context)
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= Build.VERSION_CODES.R) {
                    bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
                } else {
                    bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
                }
            }

            // The title and description are shown, and the title made clickable, only when the
            // check in the comment above passes.
            it.visibility = if (deviceHasPasscode) View.VISIBLE else View.GONE
            dialog.findViewById<TextView?>(R.id.tvDesc)?.visibility = it.visibility
            val bm = BiometricManager.from(context)
            if ( if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
                else
                    bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
            ) {
                it.setOnClickListener(
                    DialogActionListener(
                        dialog, this, 0
                    )
                )
            }
        }
        // The fingerprint option is always wired, whatever that check returns.
        dialog.findViewById<TextView?>(R.id.tvUseFingerprint)?.setOnClickListener(DialogActionListener(dialog, this, 1))
        dialog.show()
    }

    /**
     * The current activity is finished before MainTabActivity is started in a cleared task (NEW_TASK, CLEAR_TASK and
     * CLEAR_TOP); the current event (MainActivity) opens on top of the tabs.
     */
    fun goToMain() {
        activity.finish()
        val startIntent = Intent(activity, MainActivity::class.java)
        val intent = Intent(activity, MainTabActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivities(arrayOf(intent, startIntent))
    }

    fun logout(isExpired: Boolean) {
        // The saved user is overwritten with an empty UserResponse. The four local-auth and user
        // prefs are then removed.
        val emptyUser = UserResponse()
        AddressStore.saveUser(activity, emptyUser)
        sharedPrefs.removePref("AUTH_LOCAL")
        sharedPrefs.removePref("USER_DETAIL")
        sharedPrefs.removePref("PASSCODE")
        sharedPrefs.removePref("REQUIRE_AUTH_LOCAL_OPENING")

        var intent = Intent(activity, LoginActivity::class.java)
        // An expired session restarts at SplashActivity with a cleared task. Otherwise
        // LoginActivity is started on top.
        if (isExpired) {
            intent = Intent(activity, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        activity.finish()
    }

    fun onPasscodeStatus(
        event: PasscodeStatusEvent,
        onDone: () -> Unit
    ) {
        // A disabled event stores nothing and only runs onDone.
        if (event.enabled) {
            if (event.requireFingerprint) {
                val biometricProvider = BiometricPromptBuilder(activity)
                // Only the first callback stores the passcode. All three end with
                // onDone.
                biometricProvider.authenticate(
                    {
                        MultiTask(1, this, event, onDone).invoke()
                    },
                    {
                        onDone()
                    },
                    {
                        onDone()
                    },
                    true
                )
                // Returning here keeps the passcode from being saved before the prompt finishes.
                // It also keeps onDone from running twice.
                return
            }
            // Same writes as updateSecurityMethod("PASSCODE", event.passcode).
            AppLogger.v("updateSecurityMethod SET", "PASSCODE")
            sharedPrefs.putPref("PASSCODE", "AUTH_LOCAL")
            sharedPrefs.putPref(event.passcode, "PASSCODE")
            AppLogger.v("updateSecurityMethod GET", sharedPrefs.getPref("", "AUTH_LOCAL") as String)
        }
        onDone()
    }
}
