/*
 * Fragment counterpart of the Compose base: onCreate runs the setupCompose hook, then onCreateView
 * returns a new ComposeView that renders the subclass's renderContent inside AppTheme.
 */
package com.dornerio.ui_kit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.ui.typography.AppTheme

abstract class BaseComposeFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which comes before onCreateView, so anything set up here is in place
        // before the content is first composed.
        setupCompose()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    renderContent()
                }
            }
        }

    @Composable
    abstract fun renderContent()

    open fun setupCompose() {}
}
