/*
 * Shows the view all button under the suggested courses list and hands its clicks to
 * CourseCategoriesContentViewModel. create inflates the button layout without attaching it to the
 * parent. bindViewAllButton sets a click listener through setOnDebouncedClickListener that passes
 * the bound ViewAllSuggestedCourses item to onViewAllClicked.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonBaseBinding
import app.viewmodels.CourseCategoriesContentViewModel
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.viewType.ViewAllSuggestedCourses
import com.dornerio.tbapp.select.R

class ViewAllCoursesViewHolder(private val binding: ButtonBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int get() = R.layout.item_view_all_suggested_courses

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): ViewAllCoursesViewHolder {
            val binding = DataBindingUtil.inflate<ButtonBaseBinding>(
                inflater, R.layout.item_view_all_suggested_courses, viewGroup, false
            )

            return ViewAllCoursesViewHolder(binding)
        }
    }

    /**
     * The view model arrives on each bind rather than at construction, so the holder keeps no
     * reference to it beyond the click listener.
     */
    fun bindViewAllButton(viewModel: CourseCategoriesContentViewModel, type: ViewAllSuggestedCourses) {
        binding.button.setOnDebouncedClickListener {
            viewModel.onViewAllClicked(type)
        }
    }
}
