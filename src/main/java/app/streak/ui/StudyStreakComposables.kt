/*
 * Holds cardContent, a composable lambda with an empty body, so calling it emits nothing.
 */
package app.streak.ui

import androidx.compose.runtime.Composable

object StudyStreakComposables {

    val cardContent: @Composable () -> Unit = {}
}
