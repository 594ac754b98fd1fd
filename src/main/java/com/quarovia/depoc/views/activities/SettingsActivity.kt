/*
 * Hosts the settings overview: a SettingsOverviewActivity is created after super.onCreate, bound
 * to activity_settings_b through data binding, and given the binding, launch intent and saved
 * state.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.SettingsOverviewActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = SettingsOverviewActivity()
        (viewModel as SettingsOverviewActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SettingsActivity,R.layout.activity_settings_b)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
