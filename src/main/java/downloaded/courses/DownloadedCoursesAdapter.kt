/*
 * Shows DownloadedCourses rows, diffing each submitted list with DownloadedCoursesDiffCallback and
 * passing the one shared click listener into every bind.
 */
package downloaded.courses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courses.DownloadedCourses

class DownloadedCoursesAdapter(private val clickListener: CourseClickListener) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DownloadedCoursesDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume every item is a DownloadedCourses and every holder comes from
        // onCreateViewHolder; any other item type throws ClassCastException.
        val downloadedCourseViewHolder = holder as DownloadedCourseViewHolder
        val course: DownloadedCourses = getItem(position) as DownloadedCourses
        downloadedCourseViewHolder.bind(course, clickListener)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not used, so every row is inflated from the same download course layout.
        return DownloadedCourseViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.download_course_item,
                parent,
                false
            )
        )
    }
}
