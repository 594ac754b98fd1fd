/*
 * Opens the collection item detail screen: onCreate builds the view model (the app.login class of
 * the same simple name, imported under an alias) and inflates
 * activity_nft_collection_item_detail_b through data binding. It then passes the binding, the
 * launch intent whose extras NftCollectionItemActivity fills, and the saved state to the view
 * model's onCreate.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R
import app.login.NftCollectionItemDetailActivity as NftCollectionItemDetailViewModel

class NftCollectionItemDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = NftCollectionItemDetailViewModel()
        (viewModel as NftCollectionItemDetailViewModel).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@NftCollectionItemDetailActivity,R.layout.activity_nft_collection_item_detail_b)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
