/*
 * Shows one enrolled course as a thumbnail card and opens that course when the card is tapped.
 * create inflates the card, and bind fills in the title, percentage and logo, then sets a click
 * listener that launches SelvoLiaActivity with the course's id and title.
 */
package courselist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ThumbnailCardBinding
import app.paging.ImageLoader
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData

class EnrolledCourseViewHolder(private val binding: ThumbnailCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both the views and the listener are reset on every bind, so a recycled holder opens the
     * course it now shows.
     */
    fun bind(item: EnrolledClassData) {
        bindViews(item)
        bindClickListener(item)
    }

    private fun bindClickListener(data: EnrolledClassData) {
        binding.root.setOnClickListener {
            openCourse(data, it)
        }
    }

    private fun bindViews(data: EnrolledClassData) {
        binding.caption.text = data.classes.titles
        // The label and the progress bar take the same getPercentage() value; for 40, the label
        // reads "40 %" and the progress is set to 40.
        binding.label.text = "${data.getPercentage()} %"
        binding.spinner.progress = data.getPercentage()
        // With no logo any pending load is cancelled and the image view is cleared, so a recycled
        // holder does not keep another course's logo.
        val logo = data.classes.courseLogo
        if (logo != null) ImageLoader.loadImage(binding.thumbnail, logo)
        else Glide.with(binding.thumbnail).clear(binding.thumbnail)
    }

    companion object {
        /**
         * Used both as the view type the adapter reports and as the layout inflated in create,
         * which keeps the two in step.
         */
        private val LAYOUT_RES = R.layout.item_enrolled_courses_exam_screen

        /**
         * Takes its context from the clicked view, so the holder stores no context.
         */
        private fun openCourse(item: EnrolledClassData, view: View) {
            SelvoLiaActivity.launcher.start(
                view.context,
                SelvoLiaBundle(
                    item.classes?._id!!,
                    item.classes.titles
                )
            )
        }

        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }

        fun create(inflater: LayoutInflater, parent: ViewGroup): EnrolledCourseViewHolder {
            val binding = DataBindingUtil.inflate<ThumbnailCardBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return EnrolledCourseViewHolder(
                binding
            )
        }
    }
}
