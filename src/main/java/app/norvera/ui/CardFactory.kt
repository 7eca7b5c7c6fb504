/*
 * Shows a goal's courses as a list of plain text rows through a ListAdapter, which diffs submitted
 * lists on a background thread using SameCourse. Each row is a TextView built in code. Binding
 * sets the course title and a click listener. The listener packs the course id and title, plus the
 * goal's id and title, into a SelvoLiaBundle, then publishes it together with the row's context on
 * SuperChannel.
 */
package app.norvera.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponseData
import contextbinding.ContextBinder
import velrivio.SuperChannel

/**
 * The goal pitch card's course list (NorveRaViewHolder): one row per course of the goal, showing
 * its title; a tap opens the course's dashboard for this goal.
 */
class CardFactory(
    private val goalResponseData: GoalResponseData,
    private val contextBinder: ContextBinder?
) : ListAdapter<Class, CardFactory.CourseRow>(SameCourse) {

    class CourseRow(val titleText: TextView) : RecyclerView.ViewHolder(titleText)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseRow {
        /**
         * Runs for every new row, handing the parent's context to the binder when one is given.
         */
        contextBinder?.bindContext(parent.context)
        return CourseRow(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 12dp of padding on every side, converted to pixels: at density 2.0 that is 24 px.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: CourseRow, position: Int) {
        val course = getItem(position)
        holder.titleText.text = course.titles.orEmpty()
        holder.titleText.setOnClickListener {
            val bundle = SelvoLiaBundle(course.id, course.titles)
            // goalResponseData.goal is read without a null check, so the goal must be present when
            // a row is tapped.
            bundle.goalId = goalResponseData.goal.goalId
            bundle.goalTitle = goalResponseData.goal.goalTitle.orEmpty()
            SuperChannel.publish(holder.titleText.context to bundle)
        }
    }

    private object SameCourse : DiffUtil.ItemCallback<Class>() {
        /**
         * Rows match by course id; their content counts as unchanged only when the two Class
         * objects compare equal.
         */
        override fun areItemsTheSame(oldItem: Class, newItem: Class): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Class, newItem: Class): Boolean = oldItem == newItem
    }
}
