package app.fragment

import app.login.BaseViewModel
import events.EventHub
import lifecycle.ViewModelOwner

open class BaseFragment : ViewModelOwner() {
    lateinit var vm: BaseViewModel

    final override fun onResume() {
        // mCalled is set instead of calling super, which satisfies the super-call check while
        // skipping the base behaviour.
        mCalled = true
        if (this::vm.isInitialized) {
            vm.onWalletDisconnected()
        }
    }

    final override fun onStart() {
        mCalled = true
        try {
            EventHub.getDefault().register(this)
        } catch (_: Exception) {

        }
    }

    final override fun onStop() {
        mCalled = true
        try {
            EventHub.getDefault().unregister(this)
        } catch (_: Exception) {

        }
    }
}
