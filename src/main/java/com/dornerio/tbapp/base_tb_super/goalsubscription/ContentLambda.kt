package com.dornerio.tbapp.base_tb_super.goalsubscription

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Composable content lambda whose body only reads snackbarHostState of the given ScaffoldState; the
 * SnackbarHostState argument is ignored.
 */
internal class ContentLambda(private val scaffoldState: ScaffoldState) {
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        scaffoldState.snackbarHostState
    }
}
