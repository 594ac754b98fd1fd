/*
 * Shows the NFT search screen from fragment_home, with NftSearchFragment as its view model. A
 * DetailClickEvent opens NftDetailActivity with the clicked row as JSON. Removing a filter chip,
 * or a result returned from the filter screen through filterLauncher, changes the selected filters
 * and reruns filterNfts with the current search query. After a chip is removed, ScrollToTopTask
 * runs 200 ms later.
 */
package com.quarovia.depoc.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseActivity
import androidx.databinding.DataBindingUtil
import app.binding.PagerBindingBase
import com.quarovia.depoc.R
import com.quarovia.depoc.modals.apis.responses.NftResponse
import com.quarovia.depoc.views.activities.NftDetailActivity
import com.google.gson.Gson
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.events.DetailClickEvent
import app.events.SelectedItemFilterRemovedEvent
import app.fragment.BaseFragment
import app.login.ScrollToTopTask
import app.nft.NftSearchFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppLogger
import java.util.ArrayList
import java.util.Timer

class HomeFragment : BaseFragment() {
    private var binding: PagerBindingBase? = null

    /**
     * Registered at construction, as activity-result registration requires.
     */
    @JvmField
    val filterLauncher = registerForActivityResult(StartActivityForResult()) {
        // FiltersActivity returns the picked filters with RESULT_OK; they replace the selection.
        if (it.resultCode == Activity.RESULT_OK) {
            val vm = getViewModel() as NftSearchFragment
            // Only the list type is checked here, and the elements are passed to
            // updateSelectedItems unchecked. data!! throws if RESULT_OK comes back without an
            // Intent.
            val items = it.data!!.getSerializableExtra("SELECTED_ITEMS_FILTER") as ArrayList<*>
            vm.updateSelectedItems(items)
            vm.filterNfts(vm.selectedFilters, AppLogger.format(vm.searchQuery.get() as String?))
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        viewModel = NftSearchFragment()
        viewModel!!.setAttachedFragment(this)
        getViewModel().onCreate(binding!!, Intent(), savedInstanceState)

        if(binding != null) {
            this.requireActivity() as BaseActivity
        }

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickItemCollection(event: DetailClickEvent) {
        val vm = getViewModel() as NftSearchFragment
        // The position is a row of the list on screen (the search and filters may have narrowed it).
        val item = vm.getNftsAdapter().items[event.position] as NftResponse

        val intent = Intent(vm.activity, NftDetailActivity::class.java)
        intent.putExtra("NFT_DETAIL", Gson().toJson(item))
        vm.activity.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickRemoveSelectedItemFilter(event: SelectedItemFilterRemovedEvent) {
        val vm = getViewModel() as NftSearchFragment
        vm.selectedFilters.removeAt(event.position)
        vm.selectedItemFiltersAdapter.notifyItemRemoved(event.position)
        vm.selectedItemFiltersAdapter.notifyItemRangeChanged(event.position, vm.selectedFilters.size)

        // filterNfts runs on the list after the chip is already removed. Only after that, and only
        // if the list is now empty, is the selection replaced by a new empty list.
        vm.filterNfts(vm.selectedFilters, AppLogger.format(vm.searchQuery.get() as String?))

        if (vm.selectedFilters.size == 0) {
            vm.updateSelectedItems(ArrayList<Any>())
        }

        // A new Timer is created for each removal, and the task runs on that Timer's own thread,
        // not on the main thread.
        Timer().schedule(ScrollToTopTask(vm, 2), 200)
    }
}
