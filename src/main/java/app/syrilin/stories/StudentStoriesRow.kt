/*
 * Lays out a full-width column with a success-stories section header above a row of story cards
 * that scrolls sideways. The row draws one storyCard per element of stories, in list order. Every
 * card gets the same shared view model, so a tap on any card writes to the same state.
 */
package app.syrilin.stories

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.syrilin.SyriLinSharedViewModel
import app.ui.components.SectionHeader
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.StudentStories
import com.dornerio.tbapp.resource_module.R

@Composable
fun storiesRow(
    stories: ArrayList<StudentStories>,
    viewModel: SyriLinSharedViewModel
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The header gets isHeaderVisible = false and an onViewAllClick handler that does nothing,
        // so a view-all tap has no effect here.
        SectionHeader(
            text = stringResource(R.string.testbook_zaltetia_success_stories),
            isHeaderVisible = false,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            onViewAllClick = {}
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {

            // An empty stories list still shows the header above an empty row.
            items(stories) { story ->
                storyCard(
                    item = story,
                    viewModel = viewModel,
                )

            }

        }

    }
}
