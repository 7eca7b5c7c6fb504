/*
 * Shows a show-more button as a RecyclerView item, drawn in Compose on a ComposeView that create
 * builds. bind wires the button's click to ask the view model for another page of items for the
 * target id.
 */
package app.liveclass.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.exam.renleRel.ShowMore
import app.renlerel.ui.ShowMoreButton
import app.ui.typography.ThemeContent
import app.liveclass.viewmodel.LiveClassExamViewModel

class ShowMoreViewHolder(private val composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView) {

    /**
     * Passed as pageSize on every click, so each request asks for a page of 4.
     */
    val spanCount: Int = 4

    fun bind(
        viewModel: LiveClassExamViewModel,
        targetId: String,
        showMore: ShowMore
    ) {
        composeView.setContent {
            ThemeContent {
                // The click lambda captures the viewModel and targetId from the latest bind.
                ShowMoreButton(
                    onClick = {
                        viewModel.fetchMoreRenleRel(
                            targetId = targetId,
                            pageSize = spanCount
                        )

                    }
                )
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ShowMoreViewHolder {
            val composeView = ComposeView(parent.context)
            return ShowMoreViewHolder(composeView)
        }
    }
}
