/*
 * Hosts the set-passcode screen over a PasscodeActivity bound to activity_set_passcode_a, with the
 * launch intent and saved state handed to it.
 */
package com.quarovia.depoc.views.activities

import android.os.Bundle
import app.login.PasscodeActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import com.quarovia.depoc.R

class SetPasscodeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = PasscodeActivity()
        (viewModel as PasscodeActivity).apply {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SetPasscodeActivity, R.layout.activity_set_passcode_a)
            this.onCreate(binding,intent,savedInstanceState)
        }
    }

    /**
     * The empty body swallows the back key, so this screen cannot be left by pressing back.
     */
    override fun onBackPressed() {
        //No Call To Super
    }
}
