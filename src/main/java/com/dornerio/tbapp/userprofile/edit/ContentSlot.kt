package com.dornerio.tbapp.userprofile.edit

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer

class ContentSlot(private val scaffoldState: ScaffoldState) : Function3<SnackbarHostState, Composer, Int, Unit> {
    override fun invoke(item: SnackbarHostState, composer: Composer, i: Int) {
        // The composer body is skipped only when the masked flags equal 16 and composer.skipping
        // returns true.
        if ((i and 81) != 16 || !composer.skipping) {
            scaffoldState.snackbarHostState
        } else {
            composer.skipToGroupEnd()
        }
    }
}
