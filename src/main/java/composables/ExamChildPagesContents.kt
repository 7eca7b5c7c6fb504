package composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Pieces of the exam child page (ExamChildPagesFragment). */
object ExamChildPagesContents {

    /** The notice that slides in at the top while the notice flag is up (on open and on the notice icon). */
    val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Card(modifier = Modifier.padding(16.dp), elevation = 4.dp, backgroundColor = MaterialTheme.colors.secondary) {
            Text(
                text = "Find the exam's notifications and links under Important Links",
                color = MaterialTheme.colors.onSecondary,
                modifier = Modifier.padding(12.dp)
            )
        }
    }
}
