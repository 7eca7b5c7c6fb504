/*
 * Binds an upcoming-class card that shows the lesson's date and time, a live or "starting soon"
 * state, and a reminder bell. bind parses the lesson's times and hands them to helpers for the
 * details, the status styling, the bell icon and the click listeners. The status branch depends on
 * the first value of lessonStreamStatus(). Every status branch sets the views that other branches
 * change, so a recycled holder does not keep an earlier card's colours. Bell taps change the
 * Lesson's remindCount in place, and card taps always open the lesson bundle.
 */
package masterclass.viewholders

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.SeriesCardBaseBinding
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import app.paging.TextFormatter
import app.api.MasterclassListener
import app.masterclass.MasterclassBundle
import app.masterclass.MasterclassModule
import java.util.Date

class UpcomingClassViewHolder(
        private var context: Context,
        private val binding: SeriesCardBaseBinding

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once from the freshly inflated layout so the non-live branch can restore the
     * original month background; it is null if the layout gives tvMonth none.
     */
    private val defaultMonthBackground = binding.tvMonth.background?.constantState

    fun bind(item: Lesson?, listener: MasterclassListener?, paidSeries: Boolean, trackingSource: String?, trackingName: String?) {
        item?.let {

            // A missing curTime is parsed from a fixed placeholder string, and if parsing yields
            // null the current time is used.
            val curTime = AppUtils.parseServerTime(item.curTime ?: "0001-01-01T00:00:00Z") ?: Date()
            val startTime = AppUtils.parseServerTime(item.properties.startTime)
            val endTime = AppUtils.parseServerTime(item.properties.endTime)

            bindDetails(item, startTime)
            bindStatus(startTime, curTime, endTime, item)
            bindBellIcon(item)
            bindClickListeners(item, listener, paidSeries, trackingSource, trackingName)

        }
    }


    private fun bindDetails(item: Lesson, startTime: Date) = binding.run {

        //CV_ITEM
        tvTitle.text = item.properties.name
        // Joins the localized "time" label with a 12-hour time, for example a 19:30 start shows
        // "07:30 PM" after the label.
        tvTime.text = context.getString(com.dornerio.tbapp.resource_module.R.string.time) + " " + DateFormat.format("hh:mm a", startTime)

        tvMonth.text = DateFormat.format("MMM", startTime)
        tvDate.text = DateFormat.format("dd", startTime)
        cardDateMonth.strokeColor = ContextCompat.getColor(context, com.dornerio.tbapp.resource_module.R.color.orange_ff9b81)
        // Resets the stroke width on every bind, so the card shows no outline whatever the status.
        cardDateMonth.strokeWidth = 0
    }

    private fun bindStatus(startTime: Date, curTime: Date, endTime: Date, item: Lesson) = binding.run {
        //STATUS
        val status = item.lessonStreamStatus()

        // Status 0 shows the live label in capitals, hides the time and bell, and tints the month
        // and date red with raised elevation.
        if (status.first == 0) {
            tvLive.text = binding.root.context.getString(R.string.live_now)
            tvLive.isAllCaps = true
            tvLive.visibility = View.VISIBLE
            tvTime.visibility = View.GONE
            ivNotification.visibility = View.GONE
            tvMonth.setTextColor(Color.parseColor("#F46362"))
            tvMonth.setBackgroundColor(Color.parseColor("#FAE0DD"))
            tvDate.background = ContextCompat.getDrawable(context, com.dornerio.tbapp.resource_module.R.drawable.bg_live_rounded5_gradient_red)
            cardDateMonth.cardElevation = 6f

        } else if (status.first == 2) {
            // isAllCaps is turned off here, since a holder recycled from a live card would
            // otherwise still show this text in capitals.
            tvLive.isAllCaps = false
            tvLive.text = TextFormatter.formatText(binding.root.context.getString(R.string.starting_soon_title))
            tvLive.visibility = View.VISIBLE
            tvTime.visibility = View.GONE
            ivNotification.visibility = View.GONE
            tvMonth.setTextColor(Color.parseColor("#F46362"))
            tvMonth.setBackgroundColor(Color.parseColor("#FAE0DD"))
            tvDate.background = ContextCompat.getDrawable(context, com.dornerio.tbapp.resource_module.R.drawable.bg_live_rounded5_gradient_red)
            cardDateMonth.cardElevation = 6f


        } else {
            // The fallback branch resets the views the live branches change, except tvLive's
            // all-caps, which is hidden here.
            tvLive.visibility = View.GONE
            // newDrawable gives a fresh copy of the saved background, so cards do not share one
            // mutable drawable.
            tvMonth.background = defaultMonthBackground?.newDrawable()
            tvTime.visibility = View.VISIBLE
            ivNotification.visibility = View.VISIBLE
            tvMonth.setTextColor(Color.BLACK)
            cardDateMonth.strokeWidth = 0
            // Replaces the red gradient the live branches put on tvDate.
            tvDate.setBackgroundColor(Color.BLACK)
            cardDateMonth.cardElevation = 0f

        }
    }

    private fun bindBellIcon(item: Lesson) = binding.run {
        ivNotification.apply {
            // A set reminder shows the solid bell and an unset one shows the outlined bell, so a
            // rebind after the listener updates reminderFlag changes the icon.
            if (item.reminderFlag) setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_remind_solid_bell)
            else setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notification_bell_stroked)
        }
    }


    private fun bindClickListeners(item: Lesson, listener: MasterclassListener?, paidSeries: Boolean, trackingSource: String?, trackingName: String?) = binding.run {

        ivNotification.setOnClickListener { onBellClick(item, listener, this@UpcomingClassViewHolder, it) }

        root.setOnClickListener { onCardClick(item, trackingName, trackingSource, paidSeries, this@UpcomingClassViewHolder, it) }

    }

    companion object {

        private val LAYOUT_RES = R.layout.item_upcoming_classes

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }

        private fun onBellClick(item: Lesson, listener: MasterclassListener?, upcomingClassViewHolder: UpcomingClassViewHolder, it: View) {
            // As on the dashboard card, the count is checked before the increment: taps with
            // counts 0 to 3 reach the listener, and later taps only show the toast.
            if(item.remindCount < 4){
                listener?.onLessonSelected(item)
            }else{
                Toast.makeText(upcomingClassViewHolder.context,upcomingClassViewHolder.context
                    .getString(com.dornerio.tbapp.resource_module.R.string.reminder_disabled_msg),Toast.LENGTH_SHORT).show()
            }
            // Counts every tap, refused or not, on the bound Lesson object.
            item.remindCount = item.remindCount + 1
        }

        private fun onCardClick(item: Lesson, trackingName: String?, trackingSource: String?, paidSeries: Boolean, upcomingClassViewHolder: UpcomingClassViewHolder, it: View) {
            // paidSeries is passed as isDalteVia, trackingName as goalTitle and trackingSource as
            // goalId, and null ids become empty strings.
            val bundle = MasterclassBundle(
                item._id ?: "",
                item.getModuleIDIfExists() ?: "",
                item.mcSeriesId ?: "",
                item.mcSeriesName,
                isSkillCourse = item.isSkillCourse,
                isDalteVia = paidSeries,
                isEnrolled = item.isSeriesEnrolledByUser(),
                goalTitle = trackingName,
                goalId = trackingSource)
            // Opens with the lesson bundle whatever the status, so no live-class bundle is built
            // here.
            MasterclassModule.initMasterclassModule(Pair(upcomingClassViewHolder.context, bundle))
        }

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): UpcomingClassViewHolder {
            // Inflated unattached, since RecyclerView adds the view to the parent.
            val binding = DataBindingUtil.inflate<SeriesCardBaseBinding>(inflater, getLayoutId(), parent, false)
            return UpcomingClassViewHolder(context, binding)
        }
    }

}
