/*
 * Shows a list of courses as popular course cards and passes the screen name given at construction
 * to every card holder it creates; CourseDiffCallback decides which rows changed.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.PopularCourseCardViewHolder
import com.dornerio.tbapp.models.coursesCategory.Course

class CourseAdapter(
    private val fromScreen: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(CourseDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both casts hold only because onCreateViewHolder makes nothing but this holder type; a
        // submitted item that is not a Course throws ClassCastException here.
        holder as PopularCourseCardViewHolder
        holder.bind(item as Course)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return PopularCourseCardViewHolder.create(
            inflater = layoutInflater,
            viewGroup = parent,
            fromScreen = fromScreen,
        )
    }
}
