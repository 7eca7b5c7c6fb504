/*
 * Draws a practice-subjects section in Compose. The outer class wraps everything in the app theme
 * and passes the view model, item data and view holder to an inner content class. That class draws
 * a surface-coloured backdrop that fades out toward the bottom. On top of it, it shows either a
 * header with a view-all action or a constraint-based section, followed by a dotted divider, a
 * spacer and a lazy list of subjects. The view model decides at composition which of the two top
 * branches appears, and the subject list is filtered before it reaches the row builder.
 */
package app.syrilin.practice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinPracticeSubjectsItems
import app.ui.components.SectionHeader
import app.forms.DottedLine
import app.ui.typography.AppTheme
import app.syrilin.SyriLinSharedViewModel

/**
 * Keeps the three dependencies and only forwards them, so each invocation builds a fresh
 * SubjectsContent with the same values.
 */
class SubjectsScaffold(
    private val viewModel: SyriLinSharedViewModel,
    private val items: SyriLinPracticeSubjectsItems,
    private val viewHolder: PracticeSubjectViewHolder
) {
    @Composable
    operator fun invoke() {
        // The content is built and invoked inside the AppTheme lambda, so the theme colours it
        // reads are resolved within that theme.
        AppTheme { SubjectsContent(viewModel, items, viewHolder)() }
    }

    class SubjectsContent(
        private val viewModel: SyriLinSharedViewModel,
        private val items: SyriLinPracticeSubjectsItems,
        private val viewHolder: PracticeSubjectViewHolder
    ) {
        @Composable
        operator fun invoke() {
            // The gradient runs top to bottom in five evenly spaced stops: opaque surface, then
            // alpha 0.8, 0.6, 0.4 and finally fully transparent.
            val color = Modifier.fillMaxWidth().background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colors.surface,
                        MaterialTheme.colors.surface.copy(alpha = 0.8f),
                        MaterialTheme.colors.surface.copy(alpha = 0.6f),
                        MaterialTheme.colors.surface.copy(alpha = 0.4f),
                        MaterialTheme.colors.surface.copy(alpha = 0.0f)
                    )
                )
            )
            Column(
                modifier = color,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is read on every recomposition of this content. True shows the padded
                // header with its click action, and false shows the constraint layout instead.
                if (viewModel.shouldShowPracticeHeading()) {
                    SectionHeader(
                        text = items.heading,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                        onViewAllClick = PracticeClickAction(viewModel)
                    )
                } else {
                    // The content makes its own refs and constraints against the layout's scope.
                    ConstraintLayout(Modifier.fillMaxWidth().wrapContentHeight()) {
                        PracticeSectionContent(this, 6, {}, items, viewModel)()
                    }
                }
                // A 1 dp full-width strip tinted onSurface at 20% alpha, with DottedLine(10.dp)
                // passed as the background shape.
                val contentColor = Modifier.height(1.dp).fillMaxWidth().background(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
                    DottedLine(10.dp)
                )
                Box(
                    modifier = contentColor
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                // Only subjects whose meta reports exactly zero questions are dropped. A null meta
                // or null count keeps the subject because null == 0 is false, so counts of 0, 3
                // and null keep the last two.
                val practiceSubjectList = items.subjects
                    ?.filter { (it.meta?.questionCount == 0).not() }
                // A null subjects list draws no list at all, while a filtered list that ends up
                // empty still creates an empty LazyColumn.
                if (practiceSubjectList != null) {
                    // Padding is 16 dp on the start, top and end and 20 dp at the bottom, with 12
                    // dp between rows. The SubjectRowContent instance serves as the list's content
                    // block.
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 20.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = SubjectRowContent(practiceSubjectList, viewModel, viewHolder)
                    )
                }
            }
        }
    }

}
