/*
 * Binds a masterclass video series card: instructor picture, an optional coloured tag, the series
 * title, a join or view button, and a weekly schedule strip with a time range and one view per
 * day. bind runs bindSeries first, which fills the header and the schedule, then bindClicks, which
 * wires four click targets to the CourseNavigationListener. Tag colours come from the model's
 * light or dark colour strings, chosen by AppPrefs.getTheme(), and fall back to resource colours
 * when a string does not parse. The day views are rebuilt on every bind.
 */
package masterclass.viewholder

import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.ScheduleBaseBinding
import app.course.callbacks.CourseNavigationListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties
import app.helper.DrawableViewUtils
import app.paging.ImageLoader
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel
import app.prefs.AppPrefs
import app.masterclass.schedule.MasterclassScheduleHelper

class VideoSeriesViewHolder(
    private val binding: ScheduleBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes: Int = R.layout.layout_mc_video_series_details_with_schedule

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): VideoSeriesViewHolder {
            val binding = DataBindingUtil.inflate<ScheduleBaseBinding>(
                inflater,
                layoutRes,
                viewGroup,
                false
            )
            return VideoSeriesViewHolder(binding)
        }
    }

    /**
     * A null or empty title hides the tag and returns before any colour work; otherwise the text
     * is set, then the text colour, then the background.
     */
    private fun bindTags(properties: MasterclassUISeriesActivityTagProperties) {
        val title = properties.title
        if (title == null || title.length == 0) {
            binding.lessonTag.setVisibility(8)
            return
        }
        binding.lessonTag.setVisibility(0)
        val tv = binding.lessonTag
        tv.setText(properties.title.toString())
        // A theme value of 0 picks lightTextColor and any other value picks darkTextColor; if
        // parseColorOrNull gives null, the grey resource colour of that branch is used instead.
        val textColor = if (AppPrefs.getTheme() == 0) {
            val parsed: Int? = MasterclassScheduleHelper
                .parseColorOrNull(properties.lightTextColor)
            parsed ?: ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.grey_5b5f69
            )
        } else {
            val parsed: Int? = MasterclassScheduleHelper
                .parseColorOrNull(properties.darkTextColor)
            parsed ?: ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.grey20
            )
        }
        tv.setTextColor(textColor)

        // The background follows the same theme rule with its own fallbacks, and it is applied as
        // a tint, so the background drawable keeps its shape and only its colour changes.
        val bgColor = if (AppPrefs.getTheme() == 0) {
            val parsed: Int? = MasterclassScheduleHelper
                .parseColorOrNull(properties.lightBgColor)
            parsed ?: ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.grey10
            )
        } else {
            val parsed: Int? = MasterclassScheduleHelper
                .parseColorOrNull(properties.darkBgColor)
            parsed ?: ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.divider_dark_surface
            )
        }
        tv.setBackgroundTintList(ColorStateList.valueOf(bgColor))
        // setElevation takes pixels, so this is 2 px, not 2 dp.
        tv.setElevation(2.0F)
    }

    private fun bindClicks(
        data: MasterclassVideoLessonSeriesDetailModel,
        listener: CourseNavigationListener?
    ) {
        // The join button calls onUrlOpen with the series id, while the view button and the tagged
        // view both call onNavigate with the whole model.
        binding.seriesJoinButton.setOnClickListener { view: View -> onProfileClick(listener, data, view) }
        binding.seriesViewButton.setOnClickListener { view: View -> onEnrollClick(listener, data, view) }
        binding.seriesWithTagView.setOnClickListener { view: View -> onDetailsClick(listener, data, view) }
        // The detail view gets a play handler only for joined series; for other series any
        // earlier handler is cleared.
        if (!data.isNotJoined) {
            binding.seriesDetailView.setOnClickListener { view: View -> onPlayClick(listener, data, view) }
        } else {
            binding.seriesDetailView.setOnClickListener(null)
        }
    }

    private fun onProfileClick(
        listener: CourseNavigationListener?,
        data: MasterclassVideoLessonSeriesDetailModel,
        view: View
    ) {
        // A null listener makes the tap do nothing; the same holds for the other three handlers.
        if (listener != null) {
            listener.onUrlOpen(data.seriesID)
        }
    }

    private fun onEnrollClick(
        listener: CourseNavigationListener?,
        data: MasterclassVideoLessonSeriesDetailModel,
        view: View
    ) {
        if (listener != null) {
            listener.onNavigate(data)
        }
    }

    private fun onDetailsClick(
        listener: CourseNavigationListener?,
        data: MasterclassVideoLessonSeriesDetailModel,
        view: View
    ) {
        if (listener != null) {
            listener.onNavigate(data)
        }
    }

    private fun onPlayClick(
        listener: CourseNavigationListener?,
        data: MasterclassVideoLessonSeriesDetailModel,
        view: View
    ) {
        if (listener != null) {
            listener.onNavigate(data)
        }
    }

    private fun bindHeader(data: MasterclassVideoLessonSeriesDetailModel) {
        val profilePic = binding.profilePic
        ImageLoader.loadInto(
            profilePic,
            ImageLoader.resolveUrl(data.instructorImage)
        )

        val labelTag = data.labelTag
        // With no label tag, bindTags is not called and the tag is hidden.
        if (labelTag != null) {
            bindTags(labelTag)
        } else {
            binding.lessonTag.setVisibility(8)
        }

        binding.seriesTitle.setText(data.seriesName)

        // Exactly one of the two buttons is visible: join when isNotJoined is true, view
        // otherwise. bindClicks reads the same flag to decide whether the detail view gets a
        // handler.
        if (data.isNotJoined) {
            binding.seriesJoinButton.setVisibility(0)
            binding.seriesViewButton.setVisibility(8)
        } else {
            binding.seriesViewButton.setVisibility(0)
            binding.seriesJoinButton.setVisibility(8)
        }
    }

    private fun bindSchedule(
        scheduleDays: List<String>,
        startTime: String,
        endTime: String
    ) {
        // Either time may fail to parse; its part of the text is then left empty.
        val startTimeParsed = AppUtils.parseServerTime(startTime)
        val endTimeParsed = AppUtils.parseServerTime(endTime)

        // Both times use a 12-hour clock; only the end adds the AM/PM marker, so 9:00 to 10:30 in
        // the morning reads "09:00 - 10:30 AM".
        val startTimeTxt: CharSequence? =
            if (startTimeParsed != null) DateFormat.format("hh:mm", startTimeParsed) else null
        val endTimeTxt: CharSequence? =
            if (endTimeParsed != null) DateFormat.format("hh:mm a", endTimeParsed) else null

        binding.scheduleWeek.scheduleRegular.setText(
            itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.regular
            )
        )
        // A failed parse still leaves the dash, for example " - 10:30 AM".
        binding.scheduleWeek.scheduleTime.setText("${startTimeTxt ?: ""} - ${endTimeTxt ?: ""}")

        val container = binding.scheduleWeek.weekDayLayout
        // Clearing first keeps a recycled holder from stacking the day views of several series.
        container.removeAllViews()

        // An empty day list hides the whole strip instead of showing an empty row.
        if (scheduleDays.isNotEmpty()) {
            container.setVisibility(0)

            // Each state is a pair of a day key and an enabled flag, in the order the strip shows
            // them.
            val dayStates = MasterclassScheduleHelper.buildDayStates(scheduleDays)

            // For states a:true, b:true, c:false, day b gets left true and right false; its index
            // and both neighbour flags go to createDayView with its own state.
            for ((idx, pair) in dayStates.withIndex()) {
                val (key, enabled) = pair
                // States of the neighbouring days, false at the ends of the list
                val leftEnabled = if (idx - 1 >= 0) dayStates[idx - 1].second else false
                val rightEnabled = if (idx + 1 < dayStates.size) dayStates[idx + 1].second else false

                // Disabled days take the subtext colour attribute and enabled ones the green text
                // attribute, while the circle colour is the same for every day.
                val textColor = DrawableViewUtils.resolveThemeColor(
                    itemView.context,
                    if (!enabled) com.dornerio.tbapp.resource_module.R.attr.tbpass_subtext_color
                    else com.dornerio.tbapp.resource_module.R.attr.green80_with_light_support
                )
                val circleColor = DrawableViewUtils.resolveThemeColor(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.green50_with_dark_support
                )

                val dayView = MasterclassScheduleHelper.createDayView(
                    itemView.context,
                    idx,
                    key,
                    enabled,
                    leftEnabled,
                    rightEnabled,
                    textColor,
                    circleColor
                )
                container.addView(dayView)
            }
        } else {
            container.setVisibility(8)
        }
    }

    private fun bindSeries(data: MasterclassVideoLessonSeriesDetailModel) {
        bindHeader(data)
        // The schedule fields go through unchanged; their parsing and empty-list handling happen
        // in bindSchedule.
        bindSchedule(data.scheduleDays, data.startTime, data.endTime)
    }

    /**
     * Content is bound before clicks, and both steps read isNotJoined, so the visible button and
     * the detail view's handler always agree.
     */
    fun bind(
        data: MasterclassVideoLessonSeriesDetailModel,
        listener: CourseNavigationListener?
    ) {
        bindSeries(data)
        bindClicks(data, listener)
    }
}
