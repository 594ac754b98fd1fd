/*
 * Hosts the external links settings screen: onCreate makes a ToggleSettingsActivity, inflates
 * activity_setting_external_links_b through data binding, and hands it the binding, launch intent
 * and saved state after super.onCreate has run.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.ToggleSettingsActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class SettingExtLinksActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ToggleSettingsActivity()
        (viewModel as ToggleSettingsActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SettingExtLinksActivity,R.layout.activity_setting_external_links_b)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
