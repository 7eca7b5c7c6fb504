/*
 * Shows one masterclass lesson row in a RecyclerView through a ComposeView. create wraps a new
 * ComposeView built from the parent's context, and bind sets that view's content to a themed
 * MasterclassLessonButton for the given item.
 */
package app.liveclass.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import app.renlerel.ui.MasterclassLessonButton
import app.ui.typography.ThemeContent

class MasterclassLessonViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    fun bind(
        masterclassLessonItem: MasterclassUILessonItem,
        screenName: String?,
        context: Context
    ) {
        // setContent replaces whatever an earlier bind composed, so a recycled holder shows only
        // the newest item.
        composeView.setContent {
            ThemeContent {
                MasterclassLessonButton(
                    context = context,
                    item = masterclassLessonItem
                )
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): MasterclassLessonViewHolder {
            val composeView = ComposeView(parent.context)
            return MasterclassLessonViewHolder(composeView = composeView)
        }
    }
}
