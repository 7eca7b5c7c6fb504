package app.userprofile.edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.veldevex.showVeldeVex
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

object EditProfileComposables {

    /**
     * Stored as a composable lambda so the host can set it as content without building a new one
     * each time.
     */
    val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // Passes 16 dp as top to padding on the modifier, pushing the toast down within the box.
            showVeldeVex(Modifier.fillMaxWidth().padding(top = 16.dp))
        }
    }
}
