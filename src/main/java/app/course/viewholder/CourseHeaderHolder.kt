package app.course.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.select.R

/**
 * The header row of a horizontal course list (item_course_header). Only its view type is read:
 * app.category.SpacingItemDecoration insets the first such row on the left and the last on the
 * right.
 */
class CourseHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object factory {
        val layoutId = R.layout.item_course_header
    }
}
