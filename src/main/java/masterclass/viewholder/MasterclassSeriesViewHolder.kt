package masterclass.viewholder

import app.course.callbacks.TextCallback
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.ScheduleBaseBinding
import app.helper.DrawableViewUtils
import app.masterclass.schedule.MasterclassScheduleHelper
import app.paging.ImageLoader
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel

/**
 * A masterclass series card on the course dashboard: instructor, title, tag and join state, with
 * the weekly schedule shown while the card is expanded. A tap on the card asks the list to toggle
 * the expansion.
 */
class MasterclassSeriesViewHolder(
    private val context: Context,
    private val binding: ScheduleBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** Told when the user taps the card; the list flips the model's isExpanded and rebinds. */
    interface ExpandListener {
        fun onExpandToggle()
    }

    companion object {
        // The series card layout the video-series screen uses too.
        val layoutId: Int = R.layout.layout_mc_video_series_details_with_schedule

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): MasterclassSeriesViewHolder {
            val binding = DataBindingUtil.inflate<ScheduleBaseBinding>(
                inflater,
                layoutId,
                parent,
                false
            )
            return MasterclassSeriesViewHolder(context, binding)
        }
    }

    /**
     * isCompact, courseId and subjectId come from the lesson list the card sits in and change nothing
     * on the card; itemListener, when given, takes the join tap with the series id.
     */
    fun bind(
        model: MasterclassUISeriesDetailsModel,
        listener: ExpandListener,
        isCompact: Boolean = false,
        courseId: String? = null,
        subjectId: String? = null,
        itemListener: TextCallback? = null
    ) {
        ImageLoader.loadInto(binding.profilePic, ImageLoader.resolveUrl(model.instructorImage))
        binding.seriesTitle.text = model.seriesName

        val tagTitle = model.labelTag?.title
        if (tagTitle.isNullOrEmpty()) {
            binding.lessonTag.visibility = View.GONE
        } else {
            binding.lessonTag.visibility = View.VISIBLE
            binding.lessonTag.text = tagTitle
        }

        // Exactly one of the two buttons shows: view for an enrolled user, join otherwise.
        val enrolled = model.isSeriesEnrolledByUser == true
        binding.seriesViewButton.visibility = if (enrolled) View.VISIBLE else View.GONE
        binding.seriesJoinButton.visibility = if (enrolled) View.GONE else View.VISIBLE

        val expanded = model.isExpanded == true
        binding.scheduleWeek.root.visibility = if (expanded) View.VISIBLE else View.GONE
        if (expanded) {
            bindSchedule(model.scheduleDays.orEmpty(), model.startTime, model.endTime)
        }

        binding.root.setOnClickListener { listener.onExpandToggle() }
        binding.seriesJoinButton.setOnClickListener {
            if (itemListener != null) itemListener.onText(model.seriesID.orEmpty()) else listener.onExpandToggle()
        }
        binding.seriesViewButton.setOnClickListener { listener.onExpandToggle() }
    }

    private fun bindSchedule(scheduleDays: List<String>, startTime: String?, endTime: String?) {
        // As on the video-series card: "05:00 - 06:30 PM", the marker only on the end time.
        val start = startTime?.let { AppUtils.parseServerTime(it) }
        val end = endTime?.let { AppUtils.parseServerTime(it) }
        val startText = if (start != null) DateFormat.format("hh:mm", start) else ""
        val endText = if (end != null) DateFormat.format("hh:mm a", end) else ""
        binding.scheduleWeek.scheduleRegular.text =
            context.getString(com.dornerio.tbapp.resource_module.R.string.regular)
        binding.scheduleWeek.scheduleTime.text = "$startText - $endText"

        val container = binding.scheduleWeek.weekDayLayout
        container.removeAllViews()
        if (scheduleDays.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val dayStates = MasterclassScheduleHelper.buildDayStates(scheduleDays)
        val circleColor = DrawableViewUtils.resolveThemeColor(
            context,
            com.dornerio.tbapp.resource_module.R.attr.green50_with_dark_support
        )
        for ((idx, pair) in dayStates.withIndex()) {
            val (key, enabled) = pair
            val leftEnabled = if (idx - 1 >= 0) dayStates[idx - 1].second else false
            val rightEnabled = if (idx + 1 < dayStates.size) dayStates[idx + 1].second else false
            val textColor = DrawableViewUtils.resolveThemeColor(
                context,
                if (!enabled) com.dornerio.tbapp.resource_module.R.attr.tbpass_subtext_color
                else com.dornerio.tbapp.resource_module.R.attr.green80_with_light_support
            )
            container.addView(
                MasterclassScheduleHelper.createDayView(
                    context, idx, key, enabled, leftEnabled, rightEnabled, textColor, circleColor
                )
            )
        }
    }
}
