/*
 * Shows the NFT collection list in recycler_layout, with NftCollectionFragment as its view model.
 * Header item clicks arrive as EventBus events on the main thread and open
 * NftCollectionItemActivity with the clicked row as JSON. Removing a filter chip, or a result
 * returned through filterLauncher, changes vm.selectedFilters. The filters are then reapplied
 * together with the current search query.
 */
package com.quarovia.depoc.views.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.RecyclerLayoutBinding
import com.quarovia.depoc.R
import com.quarovia.depoc.views.activities.NftCollectionItemActivity
import com.google.gson.Gson
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.events.HeaderItemClickEvent
import app.events.SelectedItemFilterRemovedEvent
import app.fragment.BaseFragment
import app.nft.NftCollectionFragment
import app.auth.ListItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppLogger
import java.util.ArrayList

class CollectionFragment : BaseFragment() {
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView.
     */
    private var binding: RecyclerLayoutBinding? = null

    /**
     * Registered as a property because activity-result registration must happen before the
     * fragment is created.
     */
    @JvmField
    val filterLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // FiltersActivity returns the picked filters with RESULT_OK; they replace the selection.
            if (it.resultCode == Activity.RESULT_OK) {
                val vm = getViewModel() as NftCollectionFragment
                // The cast only checks that the extra is an ArrayList, not the type of its
                // elements. data!! throws if RESULT_OK comes back without an Intent.
                val items = it.data!!.getSerializableExtra("SELECTED_ITEMS_FILTER") as ArrayList<ListItem>
                vm.setSelectedFilters(items)
                vm.applyFilters(vm.selectedFilters, AppLogger.format(vm.searchQuery.get() as String?))
            }
        }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.recycler_layout,
            container,
            false
        )

        viewModel = NftCollectionFragment()
        viewModel!!.setAttachedFragment(this)
        // The view model is attached to this fragment before onCreate runs. It is given a new,
        // empty Intent, so it receives no extras from here.
        getViewModel().onCreate(binding!!, Intent(), savedInstanceState)

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickItemCollection(event: HeaderItemClickEvent) {
        val vm = getViewModel() as NftCollectionFragment

        val intent = Intent(vm.activity, NftCollectionItemActivity::class.java)
        // The clicked item is passed to the detail screen as JSON under "NFT_DETAIL". The position
        // is a row of the list on screen (the search and filters may have narrowed it).
        intent.putExtra("NFT_DETAIL", Gson().toJson(vm.getNftCollectionItemsAdapter().items[event.position]))
        vm.activity.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickRemoveSelectedItemFilter(event: SelectedItemFilterRemovedEvent) {
        val vm = getViewModel() as NftCollectionFragment
        // removeAt throws if the position is outside the list. Rows from that position on are then
        // rebound: with three chips and position 0 removed, notifyItemRangeChanged(0, 2) rebinds
        // the two chips left, whose positions moved down by one.
        vm.selectedFilters.removeAt(event.position)
        vm.selectedItemFiltersAdapter.notifyItemRemoved(event.position)
        vm.selectedItemFiltersAdapter.notifyItemRangeChanged(event.position, vm.selectedFilters.size)

        // Once the last chip is gone, the selection is replaced by a new empty list before the
        // filters are reapplied.
        if (vm.selectedFilters.size == 0) {
            vm.setSelectedFilters(ArrayList())
        }

        vm.applyFilters(vm.selectedFilters, AppLogger.format(vm.searchQuery.get() as String?))
    }
}
