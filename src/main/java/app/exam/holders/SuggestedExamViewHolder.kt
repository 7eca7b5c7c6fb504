/*
 * Binds one suggested or popular exam target into a card with its logo, formatted student count,
 * title, student avatars and an add/added toggle. bind picks one of two near-identical binders by
 * runtime type. Each binder first wires clicks through setupActions and then fills the views. A
 * card tap opens the exam screen and logs an analytics event labelled by the item's type. A tap on
 * the toggle posts an EventBusTargetModel on the default EventBus, so whichever subscriber listens
 * for it performs the enrol change and can use the holder position it carries.
 */
package app.exam.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEvent10
import app.databinding3.StudentsCardWithImageBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ExamScreenEventAttributes
import com.dornerio.tbapp.android.ui.activities.examscreen.ExamScreenActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.exam.examScreen.EventBusTargetModel
import de.greenrobot.event.EventBus
import utils.NumberFormatter
import imageloading.ImageLoader

class SuggestedExamViewHolder(
    private val context: Context,
    private val binding: StudentsCardWithImageBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_ID = R.layout.item_suggested_exam

        /**
         * Inflates with attachToParent false because RecyclerView attaches item views itself; the
         * cast throws if the layout's generated binding is not StudentsCardWithImageBinding.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): SuggestedExamViewHolder {
            val binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false) as StudentsCardWithImageBinding
            return SuggestedExamViewHolder(context, binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }
    }

    /**
     * Null and any other type fall through the when, leaving the views and listeners from the
     * previous bind in place.
     */
    fun bind(item: Any?) {
        when (item) {
            is Target -> bindTarget(item)
            is com.dornerio.tbapp.models.onboarding.Target -> bindOnboardingTarget(item)
        }
    }

    fun bindTarget(item: Target) {
        val targetImg = item.properties.logo
        val targetName = item.properties.title
        val targetId = item._id
        val enrolled = item.isEnrolled
        setupActions(targetId, enrolled, item)
        // With no logo, nothing is loaded, so a recycled holder keeps the overlay image from its
        // earlier bind.
        targetImg?.let {
            ImageLoader.loadUrlWithScheme(context, binding.overlay, it, com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark)
        }
        binding.title.text = NumberFormatter.format(item.stats.studentCount)
        binding.subTitle2.text = targetName
        updateEnrolledState(enrolled)
        binding.studentImg.setImages(item.studentImages.orEmpty())
    }

    /**
     * Mirrors bindTarget for the onboarding model, whose stats may be null; a missing count is
     * formatted as 0.
     */
    fun bindOnboardingTarget(item: com.dornerio.tbapp.models.onboarding.Target) {
        val targetImg = item.properties.logo
        val targetName = item.properties.title
        val targetId = item.id
        val enrolled = item.isEnrolled
        setupActions(targetId, enrolled, item)
        targetImg?.let {
            ImageLoader.loadUrlWithScheme(context, binding.overlay, it, com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark)
        }
        binding.title.text = NumberFormatter.format(item.stats?.studentCount ?: 0)
        binding.subTitle2.text = targetName
        updateEnrolledState(enrolled)
        binding.studentImg.setImages(item.studentImages.orEmpty())
    }

    private fun updateEnrolledState(enrolled: Boolean) {
        if (enrolled) {
            binding.source.text = context.getString(com.dornerio.tbapp.resource_module.R.string.exam_added)
            binding.sourceLogo.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_download_complete)
        } else {
            binding.source.text = context.getString(com.dornerio.tbapp.resource_module.R.string.add_to_my_exams)
            binding.sourceLogo.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_plus_svg)
        }
    }

    /**
     * Both listeners are replaced on every bind, so the captured courseId, enrolled flag and item
     * match the current row. The enrolled value is fixed at bind time: repeated toggle taps post
     * the same request until the holder is bound again with the new state.
     */
    fun setupActions(courseId: String, enrolled: Boolean, item: Any) {
        binding.root.setOnClickListener {
            ExamScreenActivity.launcher.launch(context, courseId)
            val source = getSourceLabel(item)
            trackExplored("Opened Exam from $source", source)

        }

        // layoutPosition is read when the tap happens, not at bind time, so the posted position
        // follows later moves of the row.
        binding.source.setOnDebouncedClickListener {
            // 1 asks to add the target, 0 to remove it
            EventBus.getDefault().post(
                EventBusTargetModel(
                    courseId,
                    if (!enrolled) 1 else 0,
                    layoutPosition,
                    item
                )
            )
        }
    }
    /**
     * Only the common Target is labelled a suggested exam; the onboarding Target and anything else
     * count as a popular exam.
     */
    private fun getSourceLabel(item: Any): String {
        return when (item) {
            is Target -> "Suggested Exam"
            else -> "Popular Exam"
        }
    }
    private fun trackExplored(action: String, source: String) {
        AnalyticsRouter.trackEvent(
            AnalyticsEvent10(
                ExamScreenEventAttributes(
                    "Exam Screen Global ",
                    action,
                    source,
                    "global_exam_screen_explored"
                )
            ),
            context
        )
    }


}
