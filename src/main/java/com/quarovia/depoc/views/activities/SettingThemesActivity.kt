/*
 * Hosts the theme settings screen: onCreate creates a ThemeSettingsActivity, binds
 * activity_setting_theme_b through data binding, and passes that binding, the intent and the saved
 * state to it.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.ThemeSettingsActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class SettingThemesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ThemeSettingsActivity()
        (viewModel as ThemeSettingsActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SettingThemesActivity,R.layout.activity_setting_theme_b)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
