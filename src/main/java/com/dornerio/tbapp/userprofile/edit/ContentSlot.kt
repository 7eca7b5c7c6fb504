package com.dornerio.tbapp.userprofile.edit

import androidx.compose.material.ScaffoldState
import a0.k2_2
import androidx.compose.runtime.Composer

class ContentSlot(private val scaffoldState: ScaffoldState) : Function3<k2_2, Composer, Int, Unit> {
    override fun invoke(item: k2_2, composer: Composer, i: Int) {
        // The composer body is skipped only when the masked flags equal 16 and composer.skipping
        // returns true.
        if ((i and 81) != 16 || !composer.skipping) {
            scaffoldState.snackbarHostState
        } else {
            composer.skipToGroupEnd()
        }
    }
}
