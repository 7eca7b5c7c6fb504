/*
 * Shows one lesson row in a RecyclerView by hosting Compose content inside a ComposeView. create
 * builds a holder around an empty view, and bind fills that view with themed lesson content each
 * time the row is bound.
 */
package masterclass.viewholder

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.course.callbacks.LessonItemListener
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import app.schedule2.LessonItem
import app.ui.typography.ThemeContent

class ComposeLessonViewHolder private constructor(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    companion object {
        fun create(viewGroup: ViewGroup): ComposeLessonViewHolder {
            val context = viewGroup.context

            val composeView = ComposeView(context)
            return ComposeLessonViewHolder(composeView)
        }
    }

    fun bind(
        data: MasterclassUILessonItem,
        listener: LessonItemListener?
    ) {
        // Each bind replaces the whole composition, so a recycled holder shows only the newest
        // item; a null lesson name or start time is shown as an empty string.
        composeView.setContent {
            ThemeContent {
                LessonItem(
                    Modifier.fillMaxWidth().wrapContentHeight(),
                    data.lessonName ?: "",
                    data.startTime ?: "",
                    data.classType
                ) {
                    // The click passes on the same data object given to bind; with a null listener
                    // the tap does nothing.
                    listener?.onLessonItemClick(data)
                }
            }
        }
    }
}
