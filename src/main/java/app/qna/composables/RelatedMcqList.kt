/*
 * Lists related MCQ questions as tappable rows, each opening QuestionAnswersActivity for that
 * question's _id. The caller passes the full list and a count, and only the first count items are
 * shown.
 */
package app.qna.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.auth.ui.isDarkSurface
import app.ui.typography.bodyMedium
import app.ui.typography.grey50
import app.ui.typography.onSurfaceAccent
import com.dornerio.tbapp.models.questionAnswersPage.RelatedMcq
import com.dornerio.tbapp.qna_module.R
import com.dornerio.tbapp.qna_module.questionAnswersMcq.QuestionAnswersActivity

@Composable
fun showRelatedMcqs(
    moreRelatedMcq: List<RelatedMcq>,
    moreRelatedMcqsCount: Int,
    modifier: Modifier = Modifier
) {
    // The context is captured here because the click lambdas run outside composition.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // For example, 5 items with a count of 3 show the first 3. A count larger than the list
        // shows all items. A count of 0 shows none, leaving only the column padding. A negative
        // count makes take throw IllegalArgumentException.
        val moreRelatedMcqList = moreRelatedMcq.take(moreRelatedMcqsCount)

        // The spacer comes before each row, so the first row sits 16dp below the column top: 8dp
        // of padding plus this 8dp.
        moreRelatedMcqList.forEach { relatedMcq ->
            Spacer(modifier = Modifier.height(8.dp))

            // clickable is applied after padding, so taps in the 16dp/14dp padding band fall
            // outside its hit area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (isDarkSurface()) onSurfaceAccent else grey50
                    )
                    .padding(horizontal = 16.dp, vertical = 14.dp)
                    // Clickable without a ripple indication
                    .composed {
                        // composed gives a composition scope for remember, so each row keeps its
                        // own interaction source across recompositions.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Every row passes the same true flag, and only the _id differs.
                            QuestionAnswersActivity.start(
                                context,
                                relatedMcq._id,
                                true
                            )
                        }
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SpaceBetween pushes the title and the arrow to opposite ends of the row.
                Text(
                    text = relatedMcq.title,
                    color = MaterialTheme.colors.onSurface,
                    style = bodyMedium
                )

                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow_thin_rounded),
                    contentDescription = "Arrow"
                )
            }
        }
    }
}
