/*
 * Binds an enrolled-class row: a progress bar, a title, and a next-live-class line that is either
 * hidden, shows a status text, or shows a minutes-and-seconds countdown. Clicks go to the handler
 * passed to bind. When none is given, they go to the holder itself, whose onClassClick opens
 * SelvoLiaActivity with the class id and titles.
 */
package app.course.viewholders2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.EnrolledClassItemBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import allcourses.adapter.ClassClickHandler
import java.util.concurrent.TimeUnit

class CourseProgressViewHolder(private val binding: EnrolledClassItemBinding) :
    RecyclerView.ViewHolder(binding.root), ClassClickHandler {

    private var timeFormat: String = ""

    companion object {
        val LAYOUT_RES_ID = R.layout.course_progress_item
        fun getLayoutRes() = LAYOUT_RES_ID

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CourseProgressViewHolder {
            val binding = DataBindingUtil.inflate<EnrolledClassItemBinding>(
                inflater,
                R.layout.course_progress_item,
                viewGroup,
                false
            )
            return CourseProgressViewHolder(binding)
        }
    }

    fun bind(
        context: Context,
        handler: ClassClickHandler? = null,
        enrolledClassData: EnrolledClassData
    ) {
        binding.enrolledClass = enrolledClassData

        // With no handler, the holder acts as its own click target through the ClassClickHandler
        // it implements.
        if (handler == null) {
            binding.classProgress = this
        } else {
            binding.classProgress = handler
        }

        binding.progressBar.progress = enrolledClassData.progressPercentage
        binding.title.text = enrolledClassData.classes.titles
        // The status string decides the line: "live_class_expired" hides it, null or empty
        // switches to the countdown from nextLiveClassTimeLeft, and any other value is shown as it
        // is.
        if (enrolledClassData.getNextLiveClassStatusString(context) == "live_class_expired") {
            binding.nextLiveClass.visibility = View.GONE
        } else {
            if (enrolledClassData.getNextLiveClassStatusString(context).isNullOrEmpty()) {
                binding.nextLiveClass.visibility = View.VISIBLE
                updateCountdown(enrolledClassData.nextLiveClassTimeLeft)
            } else {
                binding.nextLiveClass.visibility = View.VISIBLE
                binding.nextLiveClass.text =
                    enrolledClassData.getNextLiveClassStatusString(context)
            }
        }
    }

    override fun onClassClick(enrolledClassData: EnrolledClassData) {
        SelvoLiaActivity.launcher.start(
            binding.root.context,
            SelvoLiaBundle(
                enrolledClassData.classes?._id!!,
                enrolledClassData.classes.titles
            )
        )
    }

    /**
     * Only the minutes within the hour and the seconds within the minute are shown, inserted in
     * place of "{time}". For l = 3,725,000 ms, 62 minutes minus 60 gives 2 and 3725 seconds minus
     * 3720 gives 5, so the text is "02 m 05 s" and the hour is dropped.
     */
    private fun updateCountdown(l: Long) {
        timeFormat = "%02d m %02d s"
        binding.nextLiveClass.text = itemView.context.getString(
            com.dornerio.tbapp.resource_module.R.string.next_live_video_in
        ).replace(
            "{time}",
            String.format(
                timeFormat,
                TimeUnit.MILLISECONDS.toMinutes(l) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                TimeUnit.MILLISECONDS.toSeconds(l) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
            )
        )
    }
}
