/*
 * Holds five mutable composable lambdas, each starting as empty content, which callers can read or
 * replace as shared slots.
 */
package app.coaching.header

import androidx.compose.runtime.Composable

object ComposableSingletons {

    var firstEmptyContent: @Composable () -> Unit = {}

    var secondEmptyContent: @Composable () -> Unit = {}

    var thirdEmptyContent: @Composable () -> Unit = {}

    var fourthEmptyContent: @Composable () -> Unit = {}

    var fifthEmptyContent: @Composable () -> Unit = {}
}
