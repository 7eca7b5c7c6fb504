/*
 * Keeps the search icon as a composable lambda that can be passed as a value.
 */
package app.auth.ui

import androidx.compose.runtime.Composable

object SearchIconHolder {

    val searchIconLambda: @Composable () -> Unit = {
        SearchIconComposable()
    }
}
