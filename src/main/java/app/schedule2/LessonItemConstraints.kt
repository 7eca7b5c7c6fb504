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
class LessonItemConstraints(
    private val item: MasterclassUILessonItem,
    private val streamRef: ConstrainedLayoutReference,
    private val defaultRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        applyConstraints(constrainAs)
    }

    private fun applyConstraints( cons: ConstrainScope) {
        cons.apply {
            // Only NA attaches to defaultRef, with 12dp. Every other status attaches to streamRef
            // with 8dp, so streamRef must be laid out whenever the status is not NA.
            when (item.streamStatus) {
                MasterclassUILessonItem.MasterclassUILessonStreamStatus.NA -> start.linkTo(
                    defaultRef.end,
                    margin = 12.dp
                )
                else -> start.linkTo(streamRef.end, margin = 8.dp)
            }
            // The top link is applied whatever the stream status.
            top.linkTo(parent.top, margin = 12.dp)
        }
    }
}
