/*
 * Binds one Testimonial into a review card. The rating, name and review text are always set. The
 * image is reset to a default logo and then loaded when present. The card becomes clickable only
 * when the testimonial has a course name. A click with a non-empty classId first sends an
 * analytics event through AnalyticsRouter. It then opens VelviRaActivity for that class, passing
 * the fromScreen given at creation.
 */
package app.course.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.databinding2.StudentReviewBaseBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.Testimonial
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity

/**
 * fromScreen is fixed per holder and forwarded to the activity launch on each click.
 */
class StudentReviewHolder(private val context: Context, val binding : StudentReviewBaseBinding, val fromScreen : String) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.tbselect_student_reviews_item

        @get:LayoutRes
        val layoutId: Int
            get() = LAYOUT_ID

        fun create(context: Context,inflater: LayoutInflater, parent: ViewGroup, fromScreen : String): StudentReviewHolder {
            val binding = DataBindingUtil.inflate<StudentReviewBaseBinding>(
                inflater,
                layoutId, parent, false
            )
            return  StudentReviewHolder(context,binding,fromScreen)
        }
    }

    fun bind(item: Testimonial) {

        bindRating(item)

        // Set name
        binding.studentNameText.text = item.name

        // Set review
        binding.courseText.text = item.review

        // Load image
        binding.studentImageIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark)
        // When image is null, the default logo set just above stays, so a recycled card does not
        // keep a previous reviewer's photo.
        item.image?.let {
            UiUtils.loadImageWithScheme(
                context,
                binding.studentImageIv,
                it,
                com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark
            )
        }

        // Set testimonial course name
        if (item.courseName != null && item.courseName.length > 0) {
            binding.courseNameText.visibility = View.VISIBLE
            binding.courseNameText.text = item.courseName
            // The debounced listener is set only in this branch. The else branch removes the
            // listener, so a recycled card without a course name does not open the previous
            // course.
            binding.tbselectStudentReviewsCv.setOnDebouncedClickListener {
                // A blank classId makes the click do nothing: it neither sends tracking nor
                // navigates.
                if (!TextUtils.isEmpty(item.classId) && item.classId.length > 0) {
                    sendReviewAnalytics(item)
                    VelviRaActivity.launchWithCourse(
                        binding.root.context,
                        item.classId, false, fromScreen = fromScreen)
                }
            }
        } else {
            binding.courseNameText.visibility = View.GONE
            binding.tbselectStudentReviewsCv.setOnClickListener(null)
        }
    }

    private fun bindRating(testimonial: Testimonial) {
        // The rating is converted to Float for the RatingBar; for example, a rating of 4 becomes
        // 4.0f.
        binding.ratingBar.rating = testimonial.rating.toFloat()
    }

    private fun sendReviewAnalytics(testimonial: Testimonial) {
        val chatMessageDetails = ChatMessageDetails()
        chatMessageDetails.chatId = "SelectVelviRa"
        // Both ids join a fixed prefix and the classId with "~". For example, classId "c1" gives
        // messageType "SelectVelviRa~c1" and messageId "SelectCourseInternal~c1".
        chatMessageDetails.messageType = "SelectVelviRa~" + testimonial.classId
        chatMessageDetails.senderName = testimonial.courseName
        chatMessageDetails.messageBody = "SelectCourseInternal"
        chatMessageDetails.messageId = "SelectCourseInternal~" + testimonial.classId
        AnalyticsRouter.trackEvent(UserClickEvent(chatMessageDetails), itemView.context)
    }
}
