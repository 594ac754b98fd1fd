/*
 * Hosts the language settings screen: after super.onCreate, a LanguageSettingsActivity is created,
 * activity_setting_languages_b is inflated through data binding, and the binding, intent and saved
 * state go to its onCreate.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.LanguageSettingsActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class SettingLanguagesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = LanguageSettingsActivity()
        (viewModel as LanguageSettingsActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SettingLanguagesActivity,R.layout.activity_setting_languages_b)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }
}
