/*
 * Hosts the tutorial: onCreate builds the aliased app.login TutorialActivity view model, binds
 * activity_tutorial_a, and passes the binding, intent and saved state, then calls hideStatusBar
 * once the content view is set.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.TutorialActivity as TutorialViewModel
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class TutorialActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TutorialViewModel()
        (viewModel as TutorialViewModel).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@TutorialActivity,R.layout.activity_tutorial_a)
            this.onCreate(binding,intent,savedInstanceState)
        }
        hideStatusBar()
    }
}
