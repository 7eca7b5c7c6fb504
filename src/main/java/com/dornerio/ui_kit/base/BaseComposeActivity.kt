/*
 * Base activity that, on creation, sets a Compose tree wrapped in AppTheme and leaves the screen
 * body to subclasses through renderContent.
 */
package com.dornerio.ui_kit.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import app.ui.typography.AppTheme

abstract class BaseComposeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                renderContent()
            }
        }
    }

    /**
     * Invoked inside AppTheme, so subclass UI inherits the theme.
     */
    @Composable
    abstract fun renderContent()
}
