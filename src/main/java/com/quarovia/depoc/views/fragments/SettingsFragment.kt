/*
 * Inflates fragment_settings and hands it, with a new empty Intent, to app.nft.SettingsFragment as
 * the view model. This fragment itself handles no events.
 */
package com.quarovia.depoc.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ScrollBaseBinding
import com.quarovia.depoc.R
import app.fragment.BaseFragment

class SettingsFragment : BaseFragment() {
    private var binding: ScrollBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)

        // The view model class is written with its full package name because its simple name is
        // the same as this fragment's.
        viewModel = app.nft.SettingsFragment()
        viewModel!!.setAttachedFragment(this)
        getViewModel().onCreate(binding!!, Intent(), savedInstanceState)

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
