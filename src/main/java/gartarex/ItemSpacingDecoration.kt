/*
 * Gives each row of a RecyclerView its spacing based on its view type, which is the layout id the
 * adapter returns from getItemViewType, so the ids compared here must match those in StudyAdapter.
 * getItemOffsets runs for every row during layout and sets left, top and right margins for each
 * type. It adds bottom space only for subtitle titles and for the final LanneVex card of a
 * StudyAdapter list. Row types not listed here keep the zero offsets set by the base call.
 */
package gartarex

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lannevex.LanneVexViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import app.galvevan.studynote.StudyNoteCardViewHolder
import ui.titles.LandingTitleSubtitleViewHolder
import ui.titles.LandingTitleViewHolder
import ui.titles.ScreenTitleViewHolder
import app.galvevan.verticalcard.VerticalCardViewHolder

class ItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base implementation zeroes outRect, so any side not assigned below stays at 0.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter!!.getItemViewType(position)
        // Spacing values are recomputed through UiUtils.dpToPxStatic each time a row is laid out.
        val bottomForSmallSeparation = UiUtils.dpToPxStatic(6)
        val bottomForMediumSeparation = UiUtils.dpToPxStatic(10)
        val topForSmallSeparation = UiUtils.dpToPxStatic(12)
        val sideMediumSeparation = UiUtils.dpToPxStatic(14)
        val sideLargeSeparation = UiUtils.dpToPxStatic(20)
        val topForLargeSeparation = UiUtils.dpToPxStatic(24)
        val bottomForAllItem = UiUtils.dpToPxStatic(75)

        when {
            viewType == LandingTitleViewHolder.getLayoutId() -> {
                with(outRect) {
                    left = sideMediumSeparation
                    top = topForLargeSeparation
                    right = sideMediumSeparation
                }
            }
            viewType == ScreenTitleViewHolder.getLayoutId() -> {
                with(outRect) {
                    left = sideMediumSeparation
                    top = topForLargeSeparation
                    right = sideMediumSeparation
                }
            }
            viewType == VerticalCardViewHolder.getLayoutId() -> {
                with(outRect) {
                    left = sideMediumSeparation
                    // Vertical cards use the 14 dp side value as their top gap as well.
                    top = sideMediumSeparation
                    right = sideMediumSeparation
                }
            }
            viewType == LanneVexViewHolder.layoutId -> {
                with(outRect) {
                    left = sideMediumSeparation
                    top = sideMediumSeparation
                    right = sideMediumSeparation
                }
                // Extra bottom space below the last item of the list
                if (parent.adapter is StudyAdapter) {
                    // Compares against the size of StudyAdapter.items, which submitList keeps in
                    // step with the shown list; for example, with 8 items only position 7 gets the
                    // 75 dp bottom, and only if that row is a LanneVex card.
                    if (position == (parent.adapter as StudyAdapter).items.size - 1) {
                        outRect.bottom = bottomForAllItem
                    }
                }
            }

            viewType == LandingTitleSubtitleViewHolder.getLayoutId() -> {
                with(outRect) {
                    left = sideLargeSeparation
                    top = topForLargeSeparation
                    bottom = bottomForSmallSeparation
                    right = sideLargeSeparation
                }
            }

            viewType == StudyNoteCardViewHolder.getLayoutId() -> {
                with(outRect) {
                    left = sideMediumSeparation
                    top = topForSmallSeparation
                    right = sideMediumSeparation
                }
            }
        }
    }
}
