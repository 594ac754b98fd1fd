/*
 * Shows the group filter layout, handing the binding, intent and saved state to a
 * GroupFilterFragment object that drives the screen.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.quarovia.depoc.R

import app.base.BaseActivity
import app.login.GroupFilterFragment

class FiltersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = GroupFilterFragment()
        viewModel.onCreate(
            DataBindingUtil.setContentView<ViewDataBinding>(
                this,
                R.layout.activity_group_filter_screen
            ), intent, savedInstanceState
        )
    }
}
