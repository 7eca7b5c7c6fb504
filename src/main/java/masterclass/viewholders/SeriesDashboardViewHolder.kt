/*
 * Binds one lesson card on a series dashboard list and routes its clicks into masterclass screens
 * and analytics. bind reads the lesson's stream status once and passes its first value to the
 * helpers that set the title, time, teacher image, tags and action button. Status 0 shows the live
 * tag, 1 shows the upcoming tag with a reminder bell, and 2 shows the upcoming tag with a
 * "starting soon" label in place of the date. Click handlers close over the bound Lesson and
 * change its remindCount in place, so repeated reminder taps on the same lesson are counted across
 * rebinds. The companion object holds the layout id, the factory and the navigation helpers, which
 * receive the holder explicitly.
 */
package masterclass.viewholders

import android.content.Context
import android.graphics.Paint
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.BaseClassCardBinding
import app.analytics.SkillExploreActivityAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaLiveClassClickedEventAttributes
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.analytics.events.ZaltetiaLiveClassClickedEvent
import app.paging.loadImage
import app.course.progress.GoalPassUtils
import app.api.MasterclassListener
import app.masterclass.MasterclassBundle
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import de.greenrobot.event.EventBus
import app.prefs.AppPrefs

/**
 * The constructor's paid, trackingSource and trackingName are read only by bindSelectButton; bind
 * takes its own copies of these values, which shadow the properties inside bind.
 */
class SeriesDashboardViewHolder(
    val context: Context,
    val binding: BaseClassCardBinding,
    private val paid : Boolean,
    private val trackingSource: String?,
    private val trackingName: String?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(any: Any?, listener: MasterclassListener?, paid: Boolean, trackingSource: String?, trackingName: String?) {
        // Anything that is not a Lesson, or a null, makes the cast fail with an exception rather
        // than return; only a null Lesson returns early.
        val item = any as Lesson? ?: return

        val status = item.lessonStreamStatus()
        bindTitleAndTime(item, status)
        bindTeacherImage(item)
        bindSelectButton(item)
        bindLiveTags(status)
        bindActionButton(item, status)
        // Clears the strike-through that the reminder click may have set, so a recycled holder
        // does not carry it onto another lesson.
        binding.tvRemindTxt.paintFlags = 0
        bindClickListeners(item, listener, paid, trackingSource, trackingName)
    }

    private fun bindTitleAndTime(
        item: Lesson,
        status: Triple<Int?, String?, String?>
    ) = binding.run {
        tvTitle.text = item.properties.name
        val dateInstructor = AppUtils.parseServerTime(item.properties.startTime)
        // Only the first instructor is shown; a null or empty list or null first entry falls back
        // to "NA".
        tvName.text = item.instructors?.firstOrNull()?.name ?: "NA"
        val viewUtils = ViewUtils
        // Status 2 hides the clock row and shows the "starting soon" text in the date slot
        // instead.
        viewUtils.setVisible(liveOnTv, status.first != 2)
        viewUtils.setVisible(tvTime, status.first != 2)
        if (status.first == 2) {
            tvDateMonth.text =
                root.context.getString(com.dornerio.tbapp.resource_module.R.string.starting_soon_title)
        } else {
            tvDateMonth.text = DateFormat.format("dd MMM", dateInstructor)
            tvTime.text = DateFormat.format("hh:mm a", dateInstructor)
        }


        tvSeriesName.text = item.mcSeriesName
    }

    private fun bindTeacherImage(item: Lesson) = binding.run {
        // Uses the first instructor's image URL, or an empty string when the list, the first entry
        // or its image is null or empty.
        val imgUrl = if (item.instructors?.firstOrNull()?.image.orEmpty().isEmpty()) "" else item.instructors?.firstOrNull()?.image ?: ""
        // The gradient is shown first and hidden only in the no-image branch, so a recycled holder
        // never keeps a stale GONE.
        binding.ivTeacherGradient.visibility = View.VISIBLE
        if (imgUrl.isEmpty()) {
            ivTeacher.apply {
                scaleType = ImageView.ScaleType.CENTER
                background = null
                setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_select_logo_transparent)
            }
            binding.ivTeacherGradient.visibility = View.GONE
        }
        else {
            ivTeacher.loadImage(imgUrl)
            ivTeacher.scaleType = ImageView.ScaleType.FIT_END
        }

    }

    private fun bindSelectButton(item: Lesson) = binding.run {
        tvSelect.visibility = if (paid) View.GONE else View.VISIBLE
        tvSelect.visibility = View.GONE
    }

    private fun bindActionButton(item: Lesson, status: Triple<Int?, String?, String?>) = binding.run {
        // Statuses 0 and 2 get a trailing arrow; status 1, or a null status, has its drawables
        // cleared so a recycled card loses the arrow.
        if(status.first == 0 || status.first == 2)
            tvRemindTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, com.dornerio.tbapp.resource_module.R.drawable.ic_right_arrow_stroked, 0)
        else
            tvRemindTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        ivRemindIcon.apply {
            // Only status 1 sets the bell image and reminder text; every other status shows the
            // join text and leaves the icon image unchanged, since bindLiveTags hides it.
            if (status.first == 1) {
                if (item.reminderFlag) {
                    setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_tick_blue_bg)
                    tvRemindTxt.text = context.getString(com.dornerio.tbapp.resource_module.R.string.reminder_set)
                }
                else {
                    setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notification_bell_stroked)
                    tvRemindTxt.text = context.getString(com.dornerio.tbapp.resource_module.R.string.remind_me)
                }
            }else{
                tvRemindTxt.text = context.getString(com.dornerio.tbapp.resource_module.R.string.join_class)
            }
        }
    }

    private fun bindLiveTags(status: Triple<Int?, String?, String?>) = binding.run {
        val viewUtils = ViewUtils
        viewUtils.setVisible(linearLiveTag, status.first == 0)
        viewUtils.setVisible(linearUpcomingTag, status.first == 1 || status.first == 2)
        viewUtils.setVisible(ivRemindIcon, status.first == 1)
    }

    private fun bindClickListeners(
        item: Lesson, listener: MasterclassListener?, paid: Boolean, trackingSource: String?, trackingName: String?
    ) = binding.run {

        linearAllClass.setOnClickListener { openSeriesAllClasses(item, paid, trackingSource, trackingName, this@SeriesDashboardViewHolder, it) }

        // The status is read again at click time instead of reusing the value from bind.
        linearReminder.setOnDebouncedClickListener {
            val lessonStreamStatus = item.lessonStreamStatus()
            if(lessonStreamStatus.first == 1){
                // remindCount is compared before it is incremented, so taps with counts 0 to 3 go
                // to the listener and the fifth tap onward shows the toast; for example, a count
                // of 3 forwards, then becomes 4, and the next tap is refused.
                if(item.remindCount < 4){
                    listener?.onLessonSelected(item)
                    // Clears any strike-through, so a lesson that forwards again shows plain text.
                    tvRemindTxt.paintFlags = 0
                    if(paid){
                        val productState = ProductPageState()
                        productState.productId = AppPrefs.getSelectedGoalId()
                        productState.productType = "ZalteTiaEnrolledCourses"
                        productState.screen = AnalyticsRouter.getCurrentScreenName()
                        productState.productName = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
                        AnalyticsRouter.trackEvent(AddCourseTrackEvent(productState), root.context)

                    }

                    // The remind-me event is sent only when no reminder is set yet, and it reads
                    // the button text as shown before this tap.
                    if(item.isSkillCourse && !item.reminderFlag)
                        trackRemindMeClick()


                }else{
                    tvRemindTxt.paintFlags = tvRemindTxt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    Toast.makeText(context,context.getString(com.dornerio.tbapp.resource_module.R.string.reminder_disabled_msg),Toast.LENGTH_SHORT).show()
                }
                // The count rises on refused taps too, so once refused it stays refused for this
                // Lesson object.
                item.remindCount = item.remindCount+1
            }
            else{
                // Delegates to the root listener set at the end of this method, which runs
                // onCardClick; it works because that listener is in place before any click
                // arrives.
                root.performClick()
                if(item.isSkillCourse)
                    trackJoinNowClick()
            }
        }

        root.setOnClickListener { onCardClick(paid,item,this@SeriesDashboardViewHolder,trackingName,trackingSource,it) }
    }

    private fun trackViewSeriesClick(){
        // Posts on the default EventBus; the receiver is whatever subscriber is registered for
        // SkillExploreActivityAttributes.
        EventBus.getDefault().post(SkillExploreActivityAttributes("View Series","LiveMasterclases-ViewSeriesClicked"))
    }

    private fun trackJoinNowClick(){
        // The label is the reminder button's current text, so it matches what the user tapped.
        EventBus.getDefault().post(SkillExploreActivityAttributes(binding.tvRemindTxt.text.toString(),"LiveMasterclases-JoinNowClicked"))
    }

    private fun trackRemindMeClick(){
        EventBus.getDefault().post(SkillExploreActivityAttributes(binding.tvRemindTxt.text.toString(),"LiveMasterclases-RemindMeClicked"))
    }

    companion object {

        fun getLayoutId(): Int {
            return R.layout.item_series_dashboard
        }

        private fun openSeriesAllClasses(item: Lesson, paid: Boolean, trackingSource: String?, trackingName: String?, holder: SeriesDashboardViewHolder, it: View) {
           // paid becomes isSuper, trackingSource becomes goalID, and trackingName becomes
           // goalTitle in the series bundle.
           val bundle = MasterclassSeriesAllClassesBundle(item.mcSeriesId,item.mcSeriesName,
               isSuper  = paid, goalID = trackingSource, goalTitle = trackingName, isSkillCourse = item.isSkillCourse)
            MasterclassSeriesAllClassesActivity.start(holder.context,bundle)
            if(item.isSkillCourse) holder.trackViewSeriesClick() // yeh Analytics hai
        }

        private fun onCardClick(paid: Boolean,item: Lesson,holder: SeriesDashboardViewHolder,trackingName: String?,trackingSource: String?,it: View) {
            // The paid analytics event takes goal id and name from AppPrefs, not from the tracking
            // arguments.
            if (paid){
                val clickEvent = ZaltetiaLiveClassClickedEvent(ZaltetiaLiveClassClickedEventAttributes().apply {
                    isPaid = true
                    liveClassId = item._id
                    liveClassName = item.properties.name
                    productId = item.mcSeriesId
                    productName = item.mcSeriesName
                    this.goalID = AppPrefs.getSelectedGoalId()
                    this.goalName = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
                    this.screen = "Masterclass Lesson Screen"
                }, "zaltetia_live_class_clicked")
                AnalyticsRouter.trackEvent(clickEvent, holder.context)
            }

            // Null lesson, module and series ids become empty strings, because the bundle takes
            // non-null values for them.
            val bundleLesson = MasterclassBundle(
                item._id ?: "",
                item.getModuleIDIfExists() ?: "",
                item.mcSeriesId ?: "",
                item.mcSeriesName,
                item.pitchId,
                item.isSkillCourse,
                trackingName,
                trackingSource,
                paid,
                isEnrolled = item.isSeriesEnrolledByUser())

            // the id of the last module of type "Live Class", or empty if none
            var liveModuleId = ""
            // Keeps the id of the last module whose type is "Live Class"; with no match or no
            // modules it stays empty.
            val modules = item.modules
            if (modules != null) {
                for (module in modules) {
                    if (module.type == "Live Class") liveModuleId = module.id
                }
            }

            val liveClassBundle = MasterclassBundleLiveClass(
                item._id ?: "",
                item.mcSeriesId ?: "",
                item.mcSeriesName,
                item.pitchId,
                liveModuleId,
                true,
                item.isSkillCourse,
                paid,
                trackingName,
                trackingSource)

            val status = item.lessonStreamStatus()
            // Statuses 0 and 2 open with the live-class bundle, and any other status opens with
            // the lesson bundle.
            if (status.first == 0 || status.first == 2)
                MasterclassModule.initMasterclassModule(Pair(holder.context, liveClassBundle))
            else
                MasterclassModule.initMasterclassModule(Pair(holder.context, bundleLesson))

            // The explore event is posted after navigation starts, with the series name as its
            // label.
            EventBus.getDefault().post(SelectExploreEvent("MasterclassEntity", item.mcSeriesName))
        }

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup,paid : Boolean = false, trackingSource: String? = null,trackingName: String? = null): SeriesDashboardViewHolder {
            // Inflates without attaching to the parent, since RecyclerView attaches the item view
            // itself.
            val binding = DataBindingUtil.inflate<BaseClassCardBinding>(inflater, getLayoutId(), parent, false)
            return SeriesDashboardViewHolder(context, binding,paid,trackingSource,trackingName)
        }
    }
}
