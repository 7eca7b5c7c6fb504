/*
 * Shows a full-width button in a list that opens the screen listing all suggested courses. bind
 * replaces the root's layout params with new match-parent width, wrap-content height params whose
 * only margin is 10 dp on top, overriding what the layout file set. It then sets the button's
 * click handler.
 */
package app.exam.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.DashboardView
import app.databinding2.ButtonBaseBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.activities.AllSuggestedCoursesActivity

class ViewAllCoursesViewHolder(
    private val binding: ButtonBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_ID = R.layout.item_view_all_suggested_courses

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ViewAllCoursesViewHolder {
            val binding = DataBindingUtil.inflate(inflater, getLayoutId(), viewGroup, false) as ButtonBaseBinding
            return ViewAllCoursesViewHolder(binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }
    }

    fun bind() {
        val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val leftMargin = UiUtils.dpToPxStatic(0)
        val rightMargin = UiUtils.dpToPxStatic(0)
        val topMargin = UiUtils.dpToPxStatic(10)
        val bottomMargin = UiUtils.dpToPxStatic(0)
        // Only the top margin is non-zero, so the button sits 10 dp below the previous item and
        // flush at the sides and bottom.
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)

        binding.root.layoutParams = params

            // The item view's context must implement DashboardView, otherwise the casts throw
            // ClassCastException after the activity has already been started; both setters are
            // given 3.
            binding.button.setOnClickListener {
                AllSuggestedCoursesActivity.start(itemView.context)
                (itemView.context as DashboardView).setBlogCount(3)
                (itemView.context as DashboardView).setScrollPosition(3)
            }

    }

}
