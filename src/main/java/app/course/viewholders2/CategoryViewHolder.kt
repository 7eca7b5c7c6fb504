/*
 * Binds one category row, giving the view model and the category to the layout's binding
 * expressions and setting both texts directly.
 */
package app.course.viewholders2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CategoryItemBinding
import com.dornerio.tbapp.models.course.allCourses.CategoryData
import com.dornerio.tbapp.resource_module.R
import allcourses.adapter.AllCoursesViewModel

class CategoryViewHolder(private val binding: CategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: AllCoursesViewModel, categoryData: CategoryData) {
        binding.categoryViewModel = viewModel
        binding.category = categoryData
        binding.subtitle.text = categoryData.categoryName
        // The count is put in front of the space_courses string, so a count of 12 reads "12"
        // followed by that text.
        binding.title.text =
            "${categoryData.count}" + itemView.context.getString(R.string.space_courses)
    }
}
