/*
 * Adds spacing around onboarding list rows by view type, which is the layout id the adapter
 * returns. Every row starts with 16dp side insets; later checks override them per type, so their
 * order decides the final values.
 */
package app.onboarding2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.GoalPassUtils
import com.dornerio.tbapp.onboarding.R

@Suppress("unused")
class OnboardingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // While a row is being removed or the adapter is changing, its adapter position can be
        // NO_POSITION, so the holder's last view type is used instead.
        val viewType = if (position != RecyclerView.NO_POSITION) {
            parent.adapter!!.getItemViewType(position)
        } else {
            parent.getChildViewHolder(view).itemViewType
        }

        outRect.left = GoalPassUtils.dpToPx(16)
        outRect.right = GoalPassUtils.dpToPx(16)

        if (viewType == R.layout.exam_category_item){
            outRect.top = GoalPassUtils.dpToPx(12)
            outRect.left = GoalPassUtils.dpToPx(20)
            outRect.right = GoalPassUtils.dpToPx(20)
        }

        if (viewType == R.layout.onboarding_target_rv_item){
            outRect.left = GoalPassUtils.dpToPx(0)
            outRect.right = GoalPassUtils.dpToPx(0)
        }

        if(viewType == R.layout.popular_course_tag){
            // A negative top offset pulls each course tag 8dp up toward the row above, while its
            // sides stay at 16dp.
            outRect.top = GoalPassUtils.dpToPx(-8)
            outRect.bottom = GoalPassUtils.dpToPx(16)
        }

        if(viewType == R.layout.onboarding_subtitle_rv_item){
            // Subtitle, category and search rows, like target rows, fill the full width with no
            // side inset.
            outRect.left = GoalPassUtils.dpToPx(0)
            outRect.right = GoalPassUtils.dpToPx(0)
        }

        if(viewType == R.layout.exam_category_rv_item){
            outRect.left = GoalPassUtils.dpToPx(0)
            outRect.right = GoalPassUtils.dpToPx(0)
        }

        if(viewType == R.layout.onboarding_search_rv_item){
            outRect.left = GoalPassUtils.dpToPx(0)
            outRect.right = GoalPassUtils.dpToPx(0)
        }
    }
}
