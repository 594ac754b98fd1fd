package com.quarovia.depoc.views.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ScrollBaseBinding
import fragment.BaseFragment

class SettingsFragment : BaseFragment() {
    private var binding: ScrollBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScrollBaseBinding.inflate(inflater, container, false)

        // Fully qualified because the simple name would resolve to this fragment class rather than
        // the model.
        viewModel = nft.SettingsFragment()
        viewModel!!.setAttachedFragment(this)
        getViewModel().onCreate(binding!!, Intent(), savedInstanceState)

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, so it does not outlive the view lifecycle.
        binding = null
    }
}
