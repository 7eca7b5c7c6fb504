/*
 * Stacks a full-width header fixed at 200dp tall above an empty box painted in the theme
 * background colour.
 */
package educator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import headers.EducatorHeader

@Composable
fun renderEducatorSection() {
    Column {
        EducatorHeader(
            Modifier
                .fillMaxWidth()
                .requiredHeight(200.dp),
            0.dp
        ) {
        }
        // As the Column's only weighted child, this box takes all the height left after the
        // header, whatever the weight value is.
        Box(
            modifier = Modifier
                .weight(2f)
                .background(MaterialTheme.colors.background)
        ) {
        }
    }
}
