package com.dornerio.tbapp.android.ui.activities.theme

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding3.FabToolbarBinding
import com.google.android.material.snackbar.Snackbar
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.ui.activities.BaseActivity

/**
 * Screen with a toolbar, a floating button that shows a Snackbar, and two app bar buttons that
 * both route to onActionClick.
 */
class ThemeActivity : BaseActivity() {
    private lateinit var binding: FabToolbarBinding

    private fun setupClickListeners() {
        binding.includedAppbar.darkThemeBtn.setOnClickListener(::onFirstButtonClick)
        binding.includedAppbar.lightThemeBtn.setOnClickListener(::onSecondButtonClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setSupportActionBar and the listeners below, since each
        // of them reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme)

        setSupportActionBar(binding.toolbar)

        binding.floatingButton.setOnClickListener { view ->
            showSnackbar(view)
        }

        setupClickListeners()
    }


    /**
     * Handles the actions for the two buttons.
     */
    fun onActionClick() {}


    /**
     * Handle the first button click event.
     * @param view The view that triggered the action.
     */
    private fun onFirstButtonClick(view: View) {
        onActionClick()
    }

    /**
     * Handle the second button click event.
     * @param view The view that triggered the action.
     */
    private fun onSecondButtonClick(view: View) {
        onActionClick()
    }

    /**
     * Handles the logic to show a Snackbar when the Floating Action Button is clicked.
     * @param view The view that triggered the action.
     */
    private fun showSnackbar(view: View) {
        val snackbar: Snackbar =
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
        // A null listener gives the Snackbar an "Action" button that does nothing beyond closing
        // it.
        snackbar.setAction("Action", null).show()
    }
}
