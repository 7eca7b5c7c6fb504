/*
 * Wires a RecyclerView row to a Peltedor story view: bind() builds a segment set from the user's
 * shared-preference data, initialises the story view with it, and registers a listener whose
 * callbacks send analytics events and show or hide the view as stories load or fail. Analytics
 * helpers pack story, event and goal fields into existing analytics model objects and hand them to
 * AnalyticsRouter. A shared touch listener is attached to the enclosing story-list RecyclerView,
 * and a root click toggles the CTA section.
 */
package skill.peltedor

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CourseDetails2
import app.analytics.KeyValuePair
import app.analytics.PaymentSettings
import app.analytics.PlanType
import app.analytics.QuizState
import app.analytics.events.PeltedorComponentClickedEvent
import app.analytics.events.StoryErrorEvent
import app.analytics.events.StoryTrackingEvent
import app.analytics.events.StoryUserReactionEvent
import app.course.progress.GoalPassUtils
import app.course.unpurchased.CompletionListener
import app.databinding2.StoryBinding
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.PeltedorListener
import com.fentavio.peltedor.PeltedorSegmentation
import com.fentavio.peltedor.PeltedorView
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.dornerio.tbapp.models.peltedor.PeltedorComponentSharedPrefData
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import com.dornerio.tbapp.select.R
import peltedor.PeltedorViewFactory

class SkillPeltedorViewHolder(
    private val binding: StoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every Peltedor event produces one StoryTrackingEvent, and a StoryGroupOpened event also
     * produces a PeltedorComponentClickedEvent; story, group and section values are copied into
     * the model fields as strings, so a null story gives the text "null".
     */
    private fun trackStoryEvent(
        event: PeltedorEvent?,
        story: Story?,
        group: StoryGroup?,
        sectionName: String?,
        data: PeltedorComponentSharedPrefData?
    ) {
        val selectedGoalId = data?.selectedGoalId ?: ""

        val paymentSetting = PaymentSettings().apply {
            merchantId = story?.title.toString()
            iban = "SkillCourseDashboard"
            bankName = event?.name.toString()
            enabled = true
            swiftCode = story?.index.toString()
            accountHolder = selectedGoalId
            currency = sectionName ?: ""
        }
        AnalyticsRouter.trackEvent(StoryTrackingEvent(paymentSetting), itemView.context)

        // The check compares enum names rather than instances, so it matches any event whose name
        // equals StoryGroupOpened.
        if (event?.name == PeltedorEvent.StoryGroupOpened.name) {
            val courseDetails = CourseDetails2().apply {
                courseId = "SkillCourseDashboard"
                courseName = selectedGoalId
                batchName = sectionName ?: ""
                teacherName = group?.title.orEmpty()
                courseStatus = story?.index.toString()
                tier = PlanType.Super
            }
            AnalyticsRouter.trackEvent(
                PeltedorComponentClickedEvent(courseDetails),
                itemView.context
            )
        }
    }

    /**
     * Sent for each user interaction inside a story; the goal title is looked up from the selected
     * goal id and falls back to an empty string when the lookup returns null.
     */
    private fun trackComponentEvent(
        story: Story?,
        component: StoryComponent?,
        data: PeltedorComponentSharedPrefData?
    ) {
        val quizState = QuizState().apply {
            this.quizId = story?.title.toString()
            this.quizType = "SkillCourseDashboard"
            this.quizTitle = component?.type?.name.toString()
            this.quizStatus = story?.index.toString()
            this.quizStarted = true
            this.quizSubject = data?.selectedGoalId ?: ""
            this.quizLanguage = GoalPassUtils.getGoalTitle(data?.selectedGoalId ?: "") ?: ""
        }
        AnalyticsRouter.trackEvent(StoryUserReactionEvent(quizState), itemView.context)
    }

    private fun trackStoryShowFailure(errorMessage: String?) {
        val keyValue = KeyValuePair().apply {
            key = errorMessage ?: ""
            value = "SkillCourseDashboard"
        }
        AnalyticsRouter.trackEvent(StoryErrorEvent(keyValue), itemView.context)
    }

    /**
     * Builds the Peltedor segment set from the user's targets, mobile verification,
     * pass state, enrollment tier, exam groups and state name.
     */
    private fun buildSegments(data: PeltedorComponentSharedPrefData?): Set<String> {
        // A mutable set removes duplicate tags and keeps insertion order, so a state name that
        // also appears as a target title is sent once.
        val tags = mutableSetOf<String>()

        // targetInfoList → first title value of each target
        data?.targetInfoList?.forEach { info ->
            info.title?.firstOrNull()?.value?.let { tags.add(it) }
        }

        // Mobile verification
        tags.add(if (data?.isMobileVerified == true) "MV_YES" else "MV_NO")

        // Pass expiry days
        val daysLeft = data?.globalPassExpiryDate?.let { expiryDate ->
            PassBasicUtil.getPassDaysLeft(expiryDate)
        } ?: 0
        // With no expiry date stored, daysLeft falls back to 0 and the tag is "DAY_0".
        tags.add("DAY_$daysLeft")

          // User tier (free / pass / select)
          val isGlobalPassActive = data?.isGlobalPassActive ?: false
          val activeSelect = data?.selectEnrolledCourses

          // Select enrollment wins over pass status: a user with any enrolled select course is
          // "select" even when the global pass is active; pass active with no select courses gives
          // "pass"; otherwise "free".
          val userTier = when {
              !activeSelect.isNullOrEmpty() -> "select"
              isGlobalPassActive && activeSelect.isNullOrEmpty() -> "pass"
              else -> "free"
          }
          tags.add(userTier)

          // superGroupList → first title of each group, stripped of the " Exams" suffix
          data?.superGroupList?.forEach { info ->
              info.title?.let { titles ->
                  if (titles.isNotEmpty()) titles[0].value?.let { tags.add(it.stripExamSuffix()) }
              }
          }

        // State name
        data?.stateName?.let { tags.add(it) }

        // Example: one target titled "Banking", unverified mobile, no pass data, no select
        // courses, super group "SSC Exams", state "Bihar" gives {Banking, MV_NO, DAY_0, free, SSC,
        // Bihar}.
        return tags
    }

    /**
     * Only strings ending in " Exams" in any case are changed, and replace then removes every
     * case-insensitive match of " Exams", so "Railway EXAMS" becomes "Railway".
     */
    private fun String.stripExamSuffix(): String =
        if (this.endsWith(" Exams", ignoreCase = true))
            this.replace(" Exams", "", ignoreCase = true)
        else this

    /**
     * One listener instance per holder, which lets attachScrollListener remove it before adding it
     * again.
     */
    private val touchListener = TouchListener()

    /**
     * The RecyclerView is looked up from the root view, so it is only found once this row is
     * attached to a hierarchy that contains that id; otherwise both calls are skipped.
     */
    private fun attachScrollListener() {
        val recyclerView = itemView.rootView.findViewById<RecyclerView>(
            R.id.st_peltedor_list_recycler_view
        )
        // Removing before adding keeps repeated bind calls from registering the same listener more
        // than once.
        recyclerView?.removeOnItemTouchListener(touchListener)
        recyclerView?.addOnItemTouchListener(touchListener)
    }

    fun bind(
        storyData: PeltedorData,
        sectionName: String? = "",
        completionListener: CompletionListener? = null
    ) {
        // The shared-preference data may be null; every consumer below reads it through safe
        // calls.
        val data = storyData.peltedorComponentSharedPrefData
        val storyView = binding.storyView

        // The init carries the instance (empty when absent), the segmentation built from the
        // user's data, and the user id.
        val peltedorInit = PeltedorInit(
            storyData.instance.orEmpty(),
            PeltedorSegmentation(buildSegments(data)),
            false,
            null,
            data?.userId
        )
        storyView.setPeltedorInit(peltedorInit)

        binding.storyView.apply {
            setStoryGroupViewFactory(PeltedorViewFactory(binding.root.context))
            // A new listener object is created on each bind, so firstLoad and hasStoryGroups start
            // fresh for every binding.
            setPeltedorListener(object : PeltedorListener {

                private var firstLoad = true
                private var hasStoryGroups = false

                override fun peltedorActionClicked(peltedorView: PeltedorView, story: Story) {
                    val navPair = story.media.actionUrl?.let { url ->
                        val deeplink = SelectBannerDeeplinkBundle(url)
                        itemView.context to deeplink
                    }

                    // Stories without an action URL do nothing when their action is clicked;
                    // otherwise the context and deeplink bundle are emitted on the select channel.
                    if (navPair != null) {
                        peltedorView.x()
                        BaseUiModule.emitSelectChannel(navPair)
                    }
                }

                override fun peltedorEvent(
                    peltedorView: PeltedorView,
                    event: PeltedorEvent,
                    group: StoryGroup?,
                    story: Story?,
                    component: StoryComponent?
                ) {
                    trackStoryEvent(
                        event, story, group,
                        sectionName,
                        data
                    )
                    // completionListener fires on every group open, not only the first.
                    if (event == PeltedorEvent.StoryGroupOpened) {
                        completionListener?.onComplete()
                    }
                }

                override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
                    // A failure after groups have already loaded leaves the view visible; only a
                    // failure before any groups arrive hides it.
                    if (!hasStoryGroups) peltedorView.visibility = View.GONE
                }

                override fun peltedorLoaded(
                    peltedorView: PeltedorView,
                    storyGroupList: List<StoryGroup>,
                    dataSource: PeltedorDataSource
                ) {
                    // Example: first load with three groups sets hasStoryGroups, clears firstLoad
                    // and shows the view; a later load with zero groups hides it again while
                    // hasStoryGroups stays true.
                    if (storyGroupList.isNotEmpty()) hasStoryGroups = true
                    if (firstLoad && storyGroupList.isNotEmpty()) {
                        firstLoad = false
                        peltedorView.visibility = View.VISIBLE
                    }
                    if (storyGroupList.isEmpty()) peltedorView.visibility = View.GONE
                }

                override fun peltedorStoryShowFailed(peltedorView: PeltedorView, errorMessage: String) {
                    trackStoryShowFailure(errorMessage)
                }

                override fun peltedorUserInteracted(
                    peltedorView: PeltedorView,
                    storyGroup: StoryGroup,
                    story: Story,
                    storyComponent: StoryComponent
                ) {
                    trackComponentEvent(story, storyComponent, data)
                }
            })
        }

        // Tapping anywhere on the row root toggles the CTA section.
        binding.root.setOnClickListener { toggleExpanded(it) }

        if (storyData.headerText != null) {
            // headerText holds a string resource id; without one the row falls back to the shared
            // get_started string.
            binding.titleTv.text = binding.root.context.getString(storyData.headerText!!)
        } else {
            binding.titleTv.text =
                binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.get_started)
        }

        attachScrollListener()
    }

    /**
     * Visibility of ctaCl is the only state: visible collapses it and sets the icon rotation to
     * 360, anything else expands it and sets 180.
     */
    private fun toggleExpanded(v: View) {
        if (binding.ctaCl.visibility == android.view.View.VISIBLE) {
            binding.ctaCl.visibility = android.view.View.GONE
            binding.closeIv.rotation = 360f
        } else {
            binding.ctaCl.visibility = View.VISIBLE
            binding.closeIv.rotation = 180f
        }
    }

    companion object {
        private val layoutRes = R.layout.item_skill_peltedor_layout

        /**
         * Inflates without attaching to parent, as RecyclerView requires, and wraps the binding in
         * a new holder.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SkillPeltedorViewHolder {
            val binding =
                DataBindingUtil.inflate<StoryBinding>(inflater, getLayoutRes(), parent, false)
            return SkillPeltedorViewHolder(binding)
        }

        fun getLayoutRes(): Int = layoutRes
    }

    private class TouchListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // On a move gesture the parent chain is told not to intercept, so the drag stays with
            // this list; returning false leaves normal handling to the RecyclerView.
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
}
