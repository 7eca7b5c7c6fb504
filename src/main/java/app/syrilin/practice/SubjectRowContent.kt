/*
 * Fills a lazy list with one 110dp square card per subject, showing a fixed practice icon and the
 * subject title. A tap first records an analytics event through the view model and then posts the
 * practice click for that subject. Both calls take their Context from the holder's binding root.
 * If properties or title is null, both the event label and the shown text fall back to an empty
 * string.
 */
package app.syrilin.practice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.titleSmall
import com.dornerio.tbapp.models.galveVan.response.Subject
import com.dornerio.tbapp.tb_super.R

internal class SubjectRowContent(
    private val subjects: List<Subject>,
    private val viewModel: SyriLinSharedViewModel,
    private val holder: PracticeSubjectViewHolder
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(scope: LazyListScope) {
        // Emits one card per subject in list order; an empty list produces no cards.
        scope.items(subjects) { subject ->
            Card(
                onClick = {
                    viewModel.trackGoalCategoryClicked(
                        goalTitle = viewModel.getGoalTitle(),
                        category = "PracticeSubjectClicked",
                        label = subject.properties?.title ?: "",
                        position = "x",
                        context = holder.getBinding().root.context
                    )
                    viewModel.postPracticeClicked(holder.getBinding().root.context, subject)
                },
                modifier = Modifier.size(110.dp),
                shape = RoundedCornerShape(12.dp),
                elevation = 4.dp
            ) {
                // 12dp of padding inside the 110dp card leaves 86dp; the 40dp icon and the 12dp
                // spacer use 52dp of that, leaving 34dp for the title.
                Column(modifier = Modifier.padding(12.dp)) {
                    Image(
                        painter = painterResource(R.drawable.ic_practice_card_super_landing),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    val title = subject.properties?.title ?: ""
                    // The title is capped at two lines to fit the space left under the icon.
                    Text(
                        text = title,
                        color = MaterialTheme.colors.onSurface,
                        maxLines = 2,
                        style = titleSmall
                    )
                }
            }
        }
    }
}
