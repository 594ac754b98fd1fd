/*
 * Shows one NFT's detail: onCreate creates an NftDetailActivity2, binds activity_nft_detail_b as a
 * LottieBaseBinding, and passes it the intent and saved state.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.LottieBaseBinding
import app.login.NftDetailActivity2
import app.base.BaseActivity
import com.quarovia.depoc.R

class NftDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = NftDetailActivity2()
        val binding = DataBindingUtil.setContentView<LottieBaseBinding>(this, R.layout.activity_nft_detail_b)
        (viewModel as NftDetailActivity2).onCreate(binding,intent,savedInstanceState)
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every pending callback and message on the
     * handler, and this runs before super.onDestroy so none of them fires afterwards.
     */
    override fun onDestroy() {
        // A pending NFT's delayed refreshes end with the screen.
        (viewModel as NftDetailActivity2).handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
