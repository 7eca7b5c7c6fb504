/*
 * Holds reusable composable lambdas for the explore screen. There is a gray-tinted search icon and
 * two lambdas that run inside a LazyItemScope: one draws the suggested goals heading row and one
 * adds vertical space between groupings.
 */
package app.masterclass.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.grey300
import com.dornerio.tbapp.resource_module.R

object ExploreComposables {
    /**
     * Stored as a value so the same lambda can be passed wherever a composable slot is expected.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_search_white),
            contentDescription = "Search Icon",
            modifier = Modifier
                .size(40.dp),
            colorFilter = ColorFilter.tint(grey300)
        )
    }

    val suggestedGoalsLambda: @Composable LazyItemScope.() -> Unit = {
        GroupingTitleRow(
            modifier = Modifier,
            title = stringResource(R.string.suggested_goals)
        )
    }

    /**
     * Fixed 56 dp blank row across the full width, used to separate grouping sections in a lazy
     * list.
     */
    val groupingSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
        )
    }
}
