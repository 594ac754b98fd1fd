package app.fragment

import app.login.BaseFragment as BaseViewModel
import org.greenrobot.eventbus.EventBus as EventHub
import androidx.fragment.app.Fragment as ViewModelOwner

open class BaseFragment : ViewModelOwner() {
    var viewModel: BaseViewModel? = null
        @JvmName("findViewModel") get

    /** The view model set in onCreateView; throws before that. */
    fun getViewModel(): BaseViewModel = viewModel!!

    final override fun onResume() {
        super.onResume()
        if (viewModel != null) {
            viewModel!!.onWalletDisconnected()
        }
    }

    final override fun onStart() {
        super.onStart()
        try {
            EventHub.getDefault().register(this)
        } catch (_: Exception) {

        }
    }

    final override fun onStop() {
        super.onStop()
        try {
            EventHub.getDefault().unregister(this)
        } catch (_: Exception) {

        }
    }
}
