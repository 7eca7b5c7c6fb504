/*
 * Renders one course card in a RecyclerView and turns taps on it into callbacks, analytics or
 * navigation. create inflates the item layout through data binding. bind fills in the text, image,
 * progress, enrolment styling and a Compose badge ribbon, then calls bindClicks to replace both
 * click listeners with ones that capture the current course. The card's mode comes from the enroll
 * and unenroll flags: bind writes the footer text from them, and the root click later reads that
 * text back to choose between publishing on SuperChannel and opening DalteViaActivity.
 */
package daltevia

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentSize
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.course.progress.GoalPassUtils
import app.forms.LiveRibbon
import app.prefs.AppPrefs
import app.lorvelin.LoadingContentBinding
import app.ui.typography.AppTheme
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.NumberFormatUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.testbookSelect.response.PerticularSuperCoursesDetails
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import velrivio.SuperChannel

/**
 * Holds the data-bound views of one card; the same holder is rebound to different courses as the
 * list scrolls, so bind must set every view state it can change.
 */
class AllCoursesViewHolder(private val binding: LoadingContentBinding):
    RecyclerView.ViewHolder(binding.root) {


    private var isEnrolled = false

    companion object {
        /**
         * Layout inflated for every card; create passes it to DataBindingUtil.
         */
        private val LAYOUT_RES = R.layout.item_all_courses
        fun getLayoutId(): Int {
            return LAYOUT_RES
        }

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): AllCoursesViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            val binding = DataBindingUtil.inflate<LoadingContentBinding>(inflater,
                getLayoutId(), viewGroup, false)
            return AllCoursesViewHolder(binding)
        }
    }


    /**
     * Installs both click listeners; it is called from every bind so each lambda captures the
     * course, goal id and goal title of the current row rather than an earlier one.
     */
    private fun bindClicks(
        details: PerticularSuperCoursesDetails,
        clickListener: CourseClickListener,
        goalId: String,
        goalTitle: String
    ){
        binding.secondLinearLayout.setOnClickListener{

            // Swaps the badge icon and label for a spinner while the action runs; only the next
            // bind restores them.
            binding.badgeIv.visibility = View.GONE
            binding.detailTv2.visibility = View.GONE
            binding.firstProgressBar.visibility = View.VISIBLE

            /* Check for add and start learning */
            if((details.enroll == false && details.unenroll == false)){
                clickListener.onAddClicked(details, absoluteAdapterPosition)
            }
            else if(details.enroll == true && details.unenroll == false){
                clickListener.onStartLearningClicked(details, absoluteAdapterPosition)
            }
            else if(details.enroll == false && details.unenroll == true){
                clickListener.onAddClicked(details, absoluteAdapterPosition)
            }

            /* Send Analytics */
            val addCourseProductState = ProductPageState().apply {
                productId = AppPrefs.getSelectedGoalId()
                productType = "AddCourse"
                screen = AnalyticsRouter.getCurrentScreenName()
                productName = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
            }
            AnalyticsRouter.trackEvent(AddCourseTrackEvent(addCourseProductState), binding.root.context)
        }

        binding.root.setOnClickListener {
            // bind sets "Start Learning" only in the two added states, so tapping an added card
            // publishes a bundle marked isDalteVia with the goal id and title, paired with the
            // context; any other card opens the course landing screen.
            if(binding.footerTv.text == "Start Learning"){
                val ob = SelvoLiaBundle(
                    details.id,
                    details.titles
                )
                ob.isDalteVia = true
                ob.goalId = goalId
                ob.goalTitle = goalTitle
                SuperChannel.publish(Pair(binding.root.context, ob))
            }
            else{
                // A course without an id opens nothing.
                details.id?.let{ courseID ->
                    DalteViaActivity.launch(
                        itemView.context,
                        courseID,
                        goalId,
                        "ZalteTia All Courses",
                        false
                    )
                }
            }
        }
    }

    /**
     * Fills every part of the card from one course; views that one enrolment branch changes are
     * also set in the other branches, so a recycled card does not keep an earlier course's layout.
     */
    @SuppressLint("ResourceAsColor")
    fun bind(
         details: PerticularSuperCoursesDetails,
         clickListener: CourseClickListener,
        goalId: String,
        goalTitle: String
    ) {

        // Undoes the spinner state the add click leaves behind, since this holder may now show
        // another row.
        binding.badgeIv.visibility = View.VISIBLE
        binding.detailTv2.visibility = View.VISIBLE
        binding.firstProgressBar.visibility = View.GONE


        bindClicks(details, clickListener, goalId, goalTitle)

        // The logo URL passes through ensureHttpsUrl before loading; with no logo nothing is
        // loaded.
        details.courseLogo?.let {
            it1 -> UiUtils.loadImage(itemView.context, binding.iconIv, UiUtils.ensureHttpsUrl(it1), null)
        }

        binding.titleTv.text = details.titles
        // INVISIBLE rather than GONE keeps the row's space when no teacher is given.
        if(details.teacherName == null){
            binding.detailTv1.visibility = View.INVISIBLE
        } else {
            binding.detailTv1.visibility = View.VISIBLE
            binding.detailTv1.text = "By ${details.teacherName}"
        }


        // Maps the class type to a suffix, e.g. 12 videos with "Live Class" give "12 Live
        // Lessons"; an unknown type gives "12 " with a trailing space. A null count always shows
        // "0 Video lessons".
        val classType = if (details.classType == "Self Paced") "Video lessons"
            else if (details.classType == "Live Class") "Live Lessons"
            else ""

        if(details.videoModule == null){
            binding.detailTv3.text = "0 Video lessons"
        } else {
            binding.detailTv3.text = details.videoModule.toString() + " " + classType
        }
        binding.badgeTv.text = details.language

        // Percentage of modules completed, e.g. 3 of 4 gives 3.0 / 4 * 100 = 75.0. A zero total
        // gives 0.0 and a null completed count gives null; a null total reaches the !! and throws,
        // which the catch turns into 0.0.
        val progress = try {
            when (details.totalModules) {
                0 -> 0.0
                else -> (details.completedModules?.toDouble()?.div(details.totalModules!!))?.times(100)
            }
        } catch (ex: Exception) {
            0.0
        }

        // abs makes a negative ratio positive before rounding. A null result shows "0%" and an
        // empty bar; otherwise the caption is the rounded value followed by % and the bar takes
        // its integer part.
        progress?.let { NumberFormatUtils.roundOff(Math.abs(it)) }.let {

            if(it == null || it == Double.NaN){
                binding.captionTv.text = "0%"
                binding.secondProgressBar.progress = 0
            } else {
                val caption = "$it%"
                binding.captionTv.text = caption
                binding.secondProgressBar.progress = it.toInt()
            }
        }


        /* Bind Card Design*/
        if (details.enroll == true && details.unenroll == false) {
            binding.detailTv2.text = "Added"
            binding.footerTv.text = "Start Learning"
            binding.badgeIv.setImageResource(R.drawable.arrow___right)
            binding.detailTv2.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.green))
            binding.detailTv3.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            binding.badgeTv.visibility = View.GONE
            binding.captionTv.visibility = View.VISIBLE
            binding.secondProgressBar.visibility = View.VISIBLE
            isEnrolled = true
        }
        else if (details.enroll == false && details.unenroll == true) {
            binding.detailTv2.text = "Add Again"
            binding.footerTv.text = "Start Learning"
            binding.badgeIv.setImageResource(R.drawable.arrow___plus)
            binding.detailTv2.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue))
            binding.detailTv3.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            binding.badgeTv.visibility = View.GONE
            binding.captionTv.visibility = View.VISIBLE
            binding.secondProgressBar.visibility = View.VISIBLE
            isEnrolled = true
        } else{
            binding.detailTv2.setText(R.string.add_Course)
            binding.footerTv.setText(R.string.view_course)
            binding.badgeIv.setImageResource(R.drawable.arrow___plus)
            binding.detailTv2.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue))
            binding.detailTv3.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
            binding.badgeTv.visibility = View.VISIBLE
            binding.captionTv.visibility = View.GONE
            binding.secondProgressBar.visibility = View.GONE
        }

        // These locals are captured by the Compose content lambda below.
        var couresBadgeName = ""
        var courseBadgeColor = ""
        var showTimer = false // show timer in case of live batch

        // An empty or "none" badge hides the ribbon. "liveBatch" uses a fixed red colour, the text
        // "Live Classes" and the timer; any other badge takes its text and background colour from
        // the course card details, blank when absent.
        if(details.courseBadge != "none" && details.courseBadge.isNotEmpty()){
            binding.composeView.visibility = View.VISIBLE

            if (details.courseBadge == "liveBatch"){
                courseBadgeColor = com.dornerio.tbapp.resource_module.R.color.red60.toString()
                couresBadgeName = "Live Classes"
                showTimer = true
            } else{
                couresBadgeName = details.courseCardBadgeDetails?.courseCardTag?: ""
                courseBadgeColor = details.courseCardBadgeDetails?.backgroundColor?: ""
            }

            // setContent replaces the ribbon's previous composition each time a card with a badge
            // is bound.
            binding.composeView.setContent {
                AppTheme {

                    LiveRibbon(
                        modifier = Modifier.wrapContentSize(),
                        text = couresBadgeName,
                        colorPrimary = courseBadgeColor,
                        isLiveBatch = showTimer
                        )

                }
            }
        }
        else{
            binding.composeView.visibility = View.GONE
        }



    }

}
