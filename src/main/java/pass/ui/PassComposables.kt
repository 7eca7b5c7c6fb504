/*
 * Holds two composable lambdas: one draws ConfettiBackground(true), and the other renders it
 * inside AppTheme.ThemeContent.
 */
package pass.ui

import androidx.compose.runtime.Composable
import app.pass.ui.ConfettiBackground
import app.ui.typography.AppTheme

object PassComposables {
    val headerComposable: @Composable () -> Unit = {
        ConfettiBackground(true)
    }

    val cardComposable: @Composable () -> Unit = {
        AppTheme.ThemeContent(headerComposable)
    }
}
