@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package app.goal.course

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel

/**
 * Composable content for one course card, laid out by ConstraintLayout through a measure policy
 * and measurer wired by hand instead of the ConstraintLayout composable.
 */
internal class GoalCourseContent(
    private val model: GoalCourseModel,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val backgroundModifier = Modifier.background(MaterialTheme.colors.background)
        // Constraint layout parts are remembered so they survive recomposition
        val measurer = remember { Measurer() }
        val scope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        // The measure policy reads the scope and the measurer, so all three must be the remembered
        // instances; fresh ones on each pass would drop the constraint state.
        val (measurePolicy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(
            257,
            scope,
            remeasureRequesterState,
            measurer
        )

        // The same measurer feeds both the semantics and the measure policy, so what semantics
        // reports matches the last measure.
        MultiMeasureLayout(
            modifier = backgroundModifier.semantics(properties = CourseSemantics(measurer)),
            content = CourseInfoContent(scope, 0, onHelpersChanged, model, modifier),
            measurePolicy = measurePolicy
        )
    }
}
