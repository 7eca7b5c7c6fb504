/*
 * Binds the trailing "view more" row of the course lists. The row shows either a title-style row
 * or a footer-style subtitle row, and taps go to AllCoursesViewModel. bind picks the visible
 * variant from the item's remaining tag count and expanded flag, then wires both click listeners;
 * the companion inflates the layout and routes the clicks.
 */
package app.testcard

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.PassTwoTextBinding
import allcourses.adapter.AllCoursesViewModel
import com.dornerio.tbapp.models.search.ViewMoreItemViewType
import com.dornerio.tbapp.resource_module.R

class ViewMoreItemViewHolder(private val binding: PassTwoTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        allCoursesViewModel: AllCoursesViewModel,
        viewMoreItemViewType: ViewMoreItemViewType
    ) {
        val tagRemaining = viewMoreItemViewType.remainingTags
        val isExpandedList = viewMoreItemViewType.isForExpandedSubjectLists
        // The footer variant appears only for an expanded subject list with tags left. For
        // example, remainingTags 4 with isForExpandedSubjectLists true shows "View 4 More Subjects
        // ", while a count of 0 or a non-expanded list shows the plain title.
        if (tagRemaining == 0 || !isExpandedList){
            binding.rootLayout.visibility = View.VISIBLE
            binding.footer.visibility = View.GONE
            binding.titleView.text = itemView.context.getString(R.string.view_more)
            binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        }else{
            binding.rootLayout.visibility = View.GONE
            binding.footer.visibility = View.VISIBLE
            binding.subtitleView.text = "View $tagRemaining More Subjects "
            binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
        }
        // Both listeners are set again on every bind, so a recycled holder always dispatches with
        // the item it currently shows.
        binding.titleView.setOnClickListener {
            onViewMoreClicked(viewMoreItemViewType, allCoursesViewModel, it)
        }
        binding.subtitleView.setOnClickListener {
            onItemToggleClicked(allCoursesViewModel,this, it)
        }
    }

    companion object {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ViewMoreItemViewHolder {
            val binding = DataBindingUtil.inflate<PassTwoTextBinding>(
                inflater,
                com.dornerio.tbapp.R.layout.courses_view_more_item,
                viewGroup,
                false
            )

            return ViewMoreItemViewHolder(binding)
        }

        private fun onViewMoreClicked(
            viewMoreItemViewType: ViewMoreItemViewType,
            allCoursesViewModel: AllCoursesViewModel,
            view: View?
        ) {
            // Title taps are routed by the item's type string; any type other than these two does
            // nothing.
            if (viewMoreItemViewType.type == "completeCourses")
                allCoursesViewModel.onViewMoreCompleteCoursesClicked()
            else if(viewMoreItemViewType.type == "subjectTagsCourses"){
                allCoursesViewModel.onViewMoreSubjectTagsClicked()
            }
        }

        private fun onItemToggleClicked(
            allCoursesViewModel: AllCoursesViewModel,
            viewHolder: ViewMoreItemViewHolder,
            view: View?
        ) {
            allCoursesViewModel.onViewMoreSubjectsClicked()
            // The position is read when the tap happens, not at bind time, so it reflects any
            // moves since the row was bound.
            allCoursesViewModel.setViewMoreClickedPosition(viewHolder.adapterPosition)
        }
    }
}
