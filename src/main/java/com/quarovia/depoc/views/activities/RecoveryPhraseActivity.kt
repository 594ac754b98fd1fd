/*
 * Shows the recovery phrase step: onCreate builds a PhraseListActivity view model, binds
 * activity_recovery_phrase_a, and passes it the binding, intent and saved state. Only then does it
 * call hideStatusBar, once the content view exists.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.PhraseListActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class RecoveryPhraseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = PhraseListActivity()
        (viewModel as PhraseListActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@RecoveryPhraseActivity, R.layout.activity_recovery_phrase_a)
            this.onCreate(binding,intent,savedInstanceState)
        }
        hideStatusBar()
    }
}
