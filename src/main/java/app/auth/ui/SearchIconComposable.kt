/*
 * Draws the fixed 18dp grey search icon. The object's operator invoke lets callers write
 * SearchIconComposable() as if it were a composable function.
 */
package app.auth.ui

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.typography.grey500
import com.dornerio.tbapp.resource_module.R

object SearchIconComposable {
    @Composable
    operator fun invoke() {
        // The padding comes before the size, so the icon stays 18dp and the 4dp gap is added
        // outside it at the start.
        val margin = Modifier
            .padding(start = 4.dp)
            .defaultMinSize(18.dp, 18.dp)
            .size(18.dp)
        Icon(
            painterResource(R.drawable.ic_search_white),
            contentDescription = "Search Icon",
            modifier = margin,
            tint = grey500
        )
    }
}
