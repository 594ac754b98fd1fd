/*
 * Hosts the NFT collection item screen over an NftCollectionItemActivity2 that onCreate builds and
 * binds, and two main-thread EventBus handlers then work on that object. A tapped item goes to
 * NftCollectionItemDetailActivity as JSON, along with the collection's chain, token address and
 * name. A removed filter chip shrinks selectedFilters, and the items are filtered again with the
 * current search query.
 */
package com.quarovia.depoc.views.activities

import app.util.AppLogger
import org.greenrobot.eventbus.Subscribe
import android.content.Intent
import android.os.Bundle
import app.login.NftCollectionItemActivity2
import app.events.NftCollectionItemClickEvent
import app.events.SelectedItemFilterRemovedEvent
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.Gson
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class NftCollectionItemActivity : BaseActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickNftCollectionItemDetail(event: NftCollectionItemClickEvent) {
        val collectionViewModel = viewModel as NftCollectionItemActivity2
        val detailIntent = Intent(collectionViewModel.activity, NftCollectionItemDetailActivity::class.java)
        detailIntent.putExtra("NFT_COLLECTION_ITEM_CHAIN", AppLogger.safeString(collectionViewModel.nftCollectionItem.chain))
        detailIntent.putExtra("NFT_COLLECTION_ITEM_TOKEN_ADDRESS", AppLogger.safeString(collectionViewModel.nftCollectionItem.tokenAddress))
        detailIntent.putExtra("NFT_COLLECTION_ITEM_NAME", AppLogger.safeString(collectionViewModel.nftCollectionItem.name))
        // event.position must index allItems or the lookup throws; for example, position 2 sends
        // allItems[2] as its Gson JSON string.
        detailIntent.putExtra("NFT_COLLECTION_ITEM_DETAIL", Gson().toJson(collectionViewModel.allItems[event.position]))
        collectionViewModel.activity.startActivity(detailIntent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickRemoveSelectedItemFilter(event: SelectedItemFilterRemovedEvent) {
        val collectionViewModel = viewModel as NftCollectionItemActivity2
        val position = event.position
        // removeAt throws first for a position outside the list, and the list shrinks before
        // notifyItemRemoved so the adapter's count already matches.
        collectionViewModel.selectedFilters.removeAt(position)
        collectionViewModel.selectedFiltersAdapter.notifyItemRemoved(position)
        collectionViewModel.selectedFiltersAdapter.notifyItemRangeChanged(position, collectionViewModel.selectedFilters.size)
        // Once the last chip goes, setSelectedFilters gets a fresh empty list, and filterItems
        // reads selectedFilters only after that reset.
        if (collectionViewModel.selectedFilters.size == 0) {
            collectionViewModel.setSelectedFilters(ArrayList<Any?>())
        }
        collectionViewModel.filterItems(
            collectionViewModel.selectedFilters,
            AppLogger.safeString(collectionViewModel.searchQuery.get() as String?)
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
