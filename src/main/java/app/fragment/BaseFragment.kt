/*
 * Fragment base that stays subscribed to the default EventBus between onStart and onStop, ignoring
 * any registration error, and on each resume calls onWalletDisconnected on its view model if one
 * is set.
 */
package app.fragment

import app.login.BaseFragment as BaseViewModel
import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    var viewModel: BaseViewModel? = null
        /**
         * Renamed so the generated getter does not clash with getViewModel below.
         */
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
            EventBus.getDefault().register(this)
        } catch (_: Exception) {

        }
    }

    final override fun onStop() {
        super.onStop()
        try {
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {

        }
    }
}
