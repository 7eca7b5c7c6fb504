/*
 * Binds one StudentTarget into an enrolled-exam card with its title, count text, logo, gradient
 * background and click handler. A click first sends a product-click analytics event and then opens
 * IndividualYearWisePaperActivity for the target's id and title.
 */
package cydefen

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ScoreEventAttributes
import app.analytics.events.ProductClickedEvent2
import app.layouts.CourseCardBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.students.StudentTarget
import com.dornerio.tbapp.pyp_submodule.IndividualYearWisePaperActivity
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R as UiR

class StudentTargetViewHolder (
    private val context: Context,
    private val binding: CourseCardBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): StudentTargetViewHolder {
            val binding = DataBindingUtil.inflate<CourseCardBaseBinding>(
                inflater,
                UiR.layout.enrolled_exam_cards,
                parent,
                false
            )
            return StudentTargetViewHolder(context, binding)
        }
    }

    private fun applyBackground(target: StudentTarget) {
        // An empty colorHex falls back to a fixed default hex string; if createGradientDrawable
        // returns null, the layout keeps its current background.
        val color = target.colorHex.let { if (it.isNotEmpty()) it else "7415ff" }
        ImageUtils.createGradientDrawable(
            itemView.context, color,
            GradientDrawable.Orientation.TOP_BOTTOM
        )?.let {
            binding.constraintLayout.background = it
        }
    }

    private fun setClickListener(id: String, title: String?) {
        // Each bind replaces the previous listener, so a recycled holder opens the newly bound
        // target.
        itemView.setOnClickListener {
            trackClick(id, title)
            IndividualYearWisePaperActivity.Launcher.launch(context, id, title)
        }
    }

    private fun trackClick(id:String?, title:String?) {
        val scoreEventAttributes = ScoreEventAttributes().apply {
            // A null id or title becomes an empty string; the other string attributes are fixed
            // for this screen.
            this.state = id ?: ""
            this.country = title ?: ""
            this.city = "PYP"
            this.phoneNumber = "EnrolledExams"
            this.pincode = "Main PYP Screen"
            // The position is one-based: the first row reports 1, and an unknown position (-1)
            // reports 0.
            this.attemptCount = adapterPosition+1
        }
        AnalyticsRouter.trackEvent(ProductClickedEvent2(scoreEventAttributes), context)

    }

    fun bind(studentTarget: StudentTarget) {
        binding.titleText.text = studentTarget.title
        binding.subtitleText.text = "${studentTarget.entityCount?.count} PYPs"
        // Only the scheme and colon are prepended to logo; the same default logo shows while
        // loading and on failure.
        Glide.with(itemView)
            .load("https:${studentTarget.logo}")
            .apply(RequestOptions().placeholder(R.drawable.default_logo_exam).error(R.drawable.default_logo_exam))
            .into(binding.imageView)
        applyBackground(studentTarget)
        setClickListener(studentTarget.id,studentTarget.title)
    }
}
