/*
 * Adds spacing around rows of a TargetCategoryAdapter, using the adapter's orientation and the
 * class of the item in each row. When a view has lost its adapter position, the item saved in its
 * tag on the last pass is spaced again instead. Any other adapter, and any other item class, keeps
 * the zero offsets left by the superclass call.
 */
package app.onboarding.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.GoalPassUtils
import com.dornerio.tbapp.models.onboarding.models.TargetCategoryItem
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2

class TargetCategoryItemDecoration(private val context: Context): RecyclerView.ItemDecoration() {
    private fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any?, pos: Int, orientation: String) {
        when (item) {
            is TargetCategoryItem -> if(orientation == "horizontal") {
                outRect.top = GoalPassUtils.dpToPx(32)
                // In a horizontal strip the first card gets 16dp on the left and 8dp on the right,
                // and every other card gets 8dp on each side. Neighbouring cards therefore sit 8 +
                // 8 = 16dp apart, which matches the first card's leading gap.
                when(item.isFirst) {
                    true -> {
                        outRect.left = GoalPassUtils.dpToPx(16)
                        outRect.right = GoalPassUtils.dpToPx(8)
                    }
                    else -> {
                        outRect.left = GoalPassUtils.dpToPx(8)
                        outRect.right = GoalPassUtils.dpToPx(8)
                    }
                }
            } else {
                // Categories in any non-horizontal orientation get 16dp side margins only.
                outRect.left = GoalPassUtils.dpToPx(16)
                outRect.right = GoalPassUtils.dpToPx(16)
            }
            is SectionTitleViewType2 -> {
                outRect.left = GoalPassUtils.dpToPx(16)
                outRect.right = GoalPassUtils.dpToPx(16)
            }
        }
        view.tag = item
    }
    private fun applyOffsetsFromTag(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, pos: Int, orientation: String) {
        view.tag?.let { applyItemOffsets(outRect, view, parent, state, it, pos, orientation) }
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        when (val adapter = parent.adapter) {
            is TargetCategoryAdapter -> {
                when {
                    pos >= 0 -> applyItemOffsets(outRect, view, parent, state, adapter.getItem(pos), pos, adapter.orientation)
                    else -> applyOffsetsFromTag(outRect, view, parent, state, pos, adapter.orientation)
                }
            }
        }
    }
}
