/*
 * Builds the tabbed main screen: it binds the bottom navigation layout, links the bottom
 * navigation view to the navigation controller of the nav host fragment, then passes the binding,
 * intent and saved state to a PlaceholderFragment object.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.quarovia.depoc.R

import app.binding.BottomNavBinding

import app.base.BaseActivity
import app.login.PlaceholderFragment

class MainTabActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = PlaceholderFragment()

        val binding = DataBindingUtil.setContentView<BottomNavBinding>(
            this,
            R.layout.activity_bottom_nav_screen
        )
        setContentView(binding.root)
        val navView = binding.bottomNav
        // The layout must contain the nav host fragment with this id, or findNavController throws.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main)
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.home,
                R.id.collection,
                R.id.profile
            )
        ).build()
        // Tapping a bottom item navigates to the destination with the same id, and the selected
        // item follows navigation changes.
        NavigationUI.setupWithNavController(navView, navController)
        // The view model's onCreate runs last, after navigation is wired, and receives the
        // BottomNavBinding itself.
        viewModel.onCreate(binding, intent, savedInstanceState)
    }
}
