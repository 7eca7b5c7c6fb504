/*
 * Holds six interchangeable no-op composable values, so any slot that requires content can be
 * filled without rendering anything or keeping state.
 */
package app.passes.ui

import androidx.compose.runtime.Composable

// Shared composable content lambdas that draw nothing.
object CombinedPassComposables {
    val lambda_One: @Composable () -> Unit = {}

    val lambda_Two: @Composable () -> Unit = {}

    val lambda_Three: @Composable () -> Unit = {}

    val lambda_Four: @Composable () -> Unit = {}

    val lambda_Five: @Composable () -> Unit = {}

    val lambda_Six: @Composable () -> Unit = {}
}
