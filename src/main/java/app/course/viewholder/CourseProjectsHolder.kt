/*
 * Shows the projects taught in a course as a horizontal strip. The holder builds one
 * DetailsAdapter at construction. Each bind attaches that adapter to the nested RecyclerView with
 * a horizontal LinearLayoutManager and submits item.details.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.adapters.DetailsAdapter
import app.databinding2.RecyclerViewBinding
import com.dornerio.tbapp.models.course.Details
import com.dornerio.tbapp.models.course.ProjectsTaught
import com.dornerio.tbapp.select.R

class CourseProjectsHolder(private val binding : RecyclerViewBinding) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.skill_academy_course_project

        @get:LayoutRes
        val layoutId: Int
            get() = LAYOUT_ID

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CourseProjectsHolder {

            return CourseProjectsHolder(
                DataBindingUtil.inflate(
                    inflater,
                    layoutId, parent, false
                )
            )
        }
    }

    lateinit var adapter : DetailsAdapter

    init {
        // Built in init so the adapter exists before the first bind; it uses the inflated root's
        // context.
        adapter = DetailsAdapter(binding.root.context)
    }

    fun bind(item: ProjectsTaught) {

        binding.recyclerView.apply {

            layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            adapter = this@CourseProjectsHolder.adapter
            // The view cache is sized to the number of details. For example, 4 details let up to 4
            // off-screen item views stay cached instead of being rebound while scrolling.
            setItemViewCacheSize(item.details.size)
        }
        adapter.submitList(item.details as ArrayList<Any>)
    }

}
