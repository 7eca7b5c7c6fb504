/*
 * Binds a course's title, short description and list of detail points into one row, with the
 * points shown in a two-column grid. One adapter lives with the holder and is reused on every
 * bind. The grid is hidden when there are no points. The Factory inflates the layout through data
 * binding and wraps the binding in a new holder.
 */
package app.course.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.CourseDetailPointerToggleAdapter
import app.databinding5.CourseDescriptionBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.course.aboutTheCourse.CourseDetails
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem

class CourseDescriptionViewHolder(
    private val context: Context,
    private val binding: CourseDescriptionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder, so a recycled row keeps this adapter and each bind only replaces
     * its list.
     */
    private val adapter = CourseDetailPointerToggleAdapter(true)

    fun bind(courseDetails: CourseDetails){
        binding.shortDescTv.text = courseDetails.shortDesc
        binding.courseNameTextview.text = courseDetails.title
        val list = courseDetails.data
        // An empty or null list hides the grid; a non-empty list shows it again.
        if (list.isNullOrEmpty()){
            binding.courseDetailPointerRv.visibility = View.GONE
        }else {
            binding.courseDetailPointerRv.visibility = View.VISIBLE
            binding.courseDetailPointerRv.apply {
                // A fresh two-column GridLayoutManager is set on every non-empty bind, so the grid
                // layout holds even after the row was hidden and reused.
                layoutManager = GridLayoutManager(binding.root.context, 2)
                adapter = this@CourseDescriptionViewHolder.adapter
            }
            // submitList diffs the new points against whatever list this holder's adapter showed
            // from its previous bind.
            adapter.submitList(list as ArrayList<Any>)
        }
    }

    companion object Factory {
        // put layout resource id from R file here
        @LayoutRes private val LAYOUT_RES_ID = R.layout.about_the_course_description_item

        /**
         * The view is inflated with attachToParent false, because RecyclerView attaches holder
         * views itself.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): CourseDescriptionViewHolder {

            // Create the ViewDataBinding class generated from the layout resource
            val binding = DataBindingUtil.inflate<CourseDescriptionBinding>(inflater, getLayoutRes(), parent, false)

            // Return a new instance of the holder using its constructor
            return CourseDescriptionViewHolder(context, binding)
        }

        @LayoutRes
        fun getLayoutRes() = LAYOUT_RES_ID

    }
}
