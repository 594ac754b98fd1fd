package com.quarovia.depoc.views.activities

import common.AppLogger
import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.os.Bundle
import app.login.NftCollectionItemActivity2
import events.NftCollectionItemClickEvent
import events.SelectedItemFilterRemovedEvent
import org.greenrobot.eventbus.ThreadMode
import json.JsonConverter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

/**
 * Hosts NftCollectionItemActivity2 and opens the detail screen or drops a filter in response to
 * events.
 */
class NftCollectionItemActivity : BaseActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickNftCollectionItemDetail(event: NftCollectionItemClickEvent) {
        // viewModel is set to NftCollectionItemActivity2 in onCreate, so this cast only holds
        // after onCreate has run.
        val collectionViewModel = viewModel as NftCollectionItemActivity2
        val detailIntent = Intent(collectionViewModel.activity, NftCollectionItemDetailActivity::class.java)
        detailIntent.putExtra("NFT_COLLECTION_ITEM_CHAIN", AppLogger.safeString(collectionViewModel.collection.chain))
        detailIntent.putExtra("NFT_COLLECTION_ITEM_TOKEN_ADDRESS", AppLogger.safeString(collectionViewModel.collection.tokenAddress))
        detailIntent.putExtra("NFT_COLLECTION_ITEM_NAME", AppLogger.safeString(collectionViewModel.collection.name))
        // event.position indexes collection.items directly; a position outside the list throws.
        // The item is passed as JSON text.
        detailIntent.putExtra("NFT_COLLECTION_ITEM_DETAIL", JsonConverter().toJson(collectionViewModel.collection.items[event.position]))
        collectionViewModel.activity.startActivity(detailIntent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickRemoveSelectedItemFilter(event: SelectedItemFilterRemovedEvent) {
        val collectionViewModel = viewModel as NftCollectionItemActivity2
        val position = event.position
        // The item is removed before the adapter is told, so the adapter sees the list already
        // shortened.
        collectionViewModel.selectedItemFilters.removeAt(position)
        collectionViewModel.selectedItemFiltersAdapter.notifyItemRemoved(position)
        // Rows from position onward rebind because their indexes moved down by one.
        collectionViewModel.selectedItemFiltersAdapter.notifyItemRangeChanged(position, collectionViewModel.selectedItemFilters.size)
        // Removing the last filter also resets the filter list to an empty one before filters are
        // reapplied.
        if (collectionViewModel.selectedItemFilters.size == 0) {
            collectionViewModel.updateFilterList(ArrayList())
        }
        collectionViewModel.applyFilters(
            collectionViewModel.selectedItemFilters,
            AppLogger.safeString(collectionViewModel.filterState.value)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = NftCollectionItemActivity2()
        (viewModel as NftCollectionItemActivity2).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(
                this@NftCollectionItemActivity,
                R.layout.activity_nft_collection_item_b
            )
            this.onCreate(binding,intent,savedInstanceState)
        }
    }

}
