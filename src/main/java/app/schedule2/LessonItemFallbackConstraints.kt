package app.schedule2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem

/**
 * based on stream status
 * NA links start to end of [defaultRef] with 12dp margin
 * Otherwise links start to end of [streamRef] with 8dp margin
 * Top linked to parent with 12dp margin
 */
class LessonItemFallbackConstraints(
    private val item: MasterclassUILessonItem,
    private val streamRef: ConstrainedLayoutReference,
    private val defaultRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints(cons: ConstrainScope) {
        cons.apply {
            // NA uses defaultRef with 12dp. Any other status uses streamRef with 8dp, which must
            // then be present in the same layout.
            when (item.streamStatus) {
                MasterclassUILessonItem.MasterclassUILessonStreamStatus.NA -> start.linkTo(defaultRef.end, margin = 12.dp)
                else -> start.linkTo(streamRef.end, margin = 8.dp)
            }
            // The top link is independent of the stream status and always sits 12dp below the
            // parent top.
            top.linkTo(parent.top, margin = 12.dp)
        }
    }
}
