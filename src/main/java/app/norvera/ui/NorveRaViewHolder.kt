/*
 * Binds one goal pitch row: a heading with the course count, a price line for non-subscribers, a
 * nested vertical course list, and "view all" and "Know More" taps. bind reads the purchase state
 * from AppPrefs on every call and rewires the click handlers to match, so recycled holders stay
 * consistent. Navigation goes through BaseObreDexModule.publishTriple with a Triple of context,
 * payload and ObreDexNavTarget. Taps also record a UserClickEvent through AnalyticsRouter. The
 * nested adapter is created once per holder and then only receives a new list on each bind.
 */
package app.norvera.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import app.testseries.binding.AbstractImprovementBinding
import app.obredex.ui.BaseObreDexModule
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponseData
import contextbinding.ContextBinder

/**
 * Owns one AbstractImprovementBinding. The companion's create inflates it, and bind may run many
 * times as the holder is recycled.
 */
class NorveRaViewHolder(private val binding: AbstractImprovementBinding): RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays null until the first bind creates it, then is kept for the holder's life.
     */
    private var layoutManager: SmoothScrollLayoutManager? = null
    /**
     * Built from the first bind's goal data and context binder; later binds only submit lists to
     * it. Reading it before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var coursesAdapter: CardFactory
    /**
     * Requests the all-courses screen by publishing the context, goal id and
     * START_GOAL_ALL_COURSES_ACTIVITY; whatever handles that event opens the screen.
     */
    private fun openAllCourses(goalResponseData: GoalResponseData, goal: String?) {
        val eventStart = Triple(
            binding.root.context,
            goalResponseData.goal.goalId,
            BaseObreDexModule.ObreDexNavTarget.START_GOAL_ALL_COURSES_ACTIVITY
        )
        BaseObreDexModule.publishTriple(eventStart)
    }
    companion object{
        private val LAYOUT_RES = R.layout.layout_norvera_mocktest
        fun getLayoutRes() = LAYOUT_RES
        /**
         * Inflates through DataBindingUtil with attachToRoot set to false, because RecyclerView
         * attaches the row itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): NorveRaViewHolder {
            return NorveRaViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutRes(),
                    parent,
                    false
                )
            )
        }
    }



    fun bind(data: NorveRaData, contextBinder: ContextBinder?) {
        val context = binding.root.context
        // Read on every bind, so a purchase recorded in AppPrefs shows up on the next rebind.
        val isSubscribed =
            AppPrefs.isGoalPurchased(data.goalResponseData.goal.goalId
            );
        // Case-insensitively replaces "50+" with the count from the pitch whose type is "courses".
        // For example, a count of "120" turns "50+ courses" into "120 courses". With no such
        // pitch, "50+" is removed and nothing takes its place.
        binding.aboutGoalHeading.setText(
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.courses_and_study_included).replace(
                "50+",
                data.goalResponseData.goal.goalProperties?.pitches?.find { it.type == "courses" }?.count
                    ?: "",
                true
            ))
        // Same pattern: the {price/month} placeholder becomes cheapestSubscription, or disappears
        // when that is null.
        binding.aboutGoalPrice.setText(
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.super_sub_price).replace(
                "{price/month}",
                 data.cheapestSubscription ?: "",
                true
            ))

        // Subscribers do not see the price line; others see it again on a recycled holder.
        if (isSubscribed) {
            binding.aboutGoalPrice.visibility = View.GONE
        } else {
            binding.aboutGoalPrice.visibility = View.VISIBLE
        }
        // Set up OnClickListeners based on subscription status
        if (isSubscribed) {
            // Subscribed user behavior for "View All Courses"
            binding.viewAllContainer.setOnClickListener {
                // The container tap and the text tap run the same steps: open the zaltetia screen,
                // track the tap, then bind the context.
                onCoursesClickSubscribed(context, data, contextBinder)
            }

            binding.viewAllCoursesText.setOnClickListener {
                onCoursesClickSubscribedAlt(context, data, contextBinder)
            }
        } else {
            // Unsubscribed user behavior for "View All Courses"
            binding.viewAllContainer.setOnClickListener {
                // Listeners are set in both branches, so a recycled holder never keeps the other
                // branch's handler.
                onCoursesClickUnsubscribed(data, context, contextBinder)
            }

            binding.viewAllCoursesText.setOnClickListener {
                onCoursesClickUnsubscribedAlt(data, context, contextBinder)
            }
        }
        // The underline is applied both through paintFlags and directly on the Paint.
        binding.knowMore.paintFlags = binding.knowMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.knowMore.paint?.isUnderlineText = true

        binding.knowMore.setOnClickListener { onKnowMoreClick(context, data) }


        // The course adapter and layout manager are set up only on the first bind. Every bind
        // submits its own course list.
        if (!::coursesAdapter.isInitialized) {
            val adapter = binding.coursesRecyclerView.adapter
            coursesAdapter = CardFactory(data.goalResponseData, contextBinder)

            // The layout manager is attached before the adapter. setOrientation(1) restates
            // vertical, since RecyclerView.VERTICAL is 1.
            layoutManager = SmoothScrollLayoutManager(binding.coursesRecyclerView.context, RecyclerView.VERTICAL, false)
            layoutManager?.setOrientation(1)
            binding.coursesRecyclerView.layoutManager = layoutManager
            binding.coursesRecyclerView.adapter = adapter
            binding.coursesRecyclerView.adapter = coursesAdapter
        }
        // Runs on every bind, including the first. A missing courses object or coursesList is
        // passed through as null.
        coursesAdapter.submitList(data.courses?.coursesList)

    }


    /**
     * Subscribers go to the zaltetia screen with the localized "courses" label as its source.
     * An empty title is used when goal properties are missing.
     */
    private  fun onCoursesClickSubscribed(
        context: Context,
        data: NorveRaData,
        contextBinder: ContextBinder?
    ) {
        openZaltetiaFragment(
            context,
            data.goalResponseData.goal.goalId,
            data.goalResponseData.goal.goalProperties?.title ?: "",
            context.getString(com.dornerio.tbapp.resource_module.R.string.courses)
        )
        trackViewAllCourses(context)
        // When contextBinder is null, no context is bound; navigation and tracking still happen.
        contextBinder?.bindContext(context)

    }
    /**
     * Handles the text tap with the same three steps as onCoursesClickSubscribed.
     */
    private  fun onCoursesClickSubscribedAlt(
        context: Context,
        data: NorveRaData,
        contextBinder: ContextBinder?
    ) {
        openZaltetiaFragment(
            context,
            data.goalResponseData.goal.goalId,
            data.goalResponseData.goal.goalProperties?.title ?: "",
            context.getString(com.dornerio.tbapp.resource_module.R.string.courses)
        )
        trackViewAllCourses(context)
        contextBinder?.bindContext(context)

    }

    /**
     * Passes the first tag's titles, or null when courses, tags or the first tag are missing. It
     * then tracks and binds the context, like the subscribed path.
     */
    private  fun onCoursesClickUnsubscribed(
        data: NorveRaData,
        context: Context,
        contextBinder: ContextBinder?
    ) {
        openAllCourses(
            data.goalResponseData,
            data.courses?.tagsList?.getOrNull(0)?.titles
        )
        trackViewAllCourses(context)
        contextBinder?.bindContext(context)
    }

    /**
     * Same steps as onCoursesClickUnsubscribed, used for the text tap.
     */
    private  fun onCoursesClickUnsubscribedAlt(
        data: NorveRaData,
        context: Context,
        contextBinder: ContextBinder?
    ) {
        openAllCourses(
            data.goalResponseData,
            data.courses?.tagsList?.getOrNull(0)?.titles
        )
        trackViewAllCourses(context)
        contextBinder?.bindContext(context)
    }
    /**
     * Tracking and both AppPrefs writes happen on every tap. Navigation follows only when
     * goalProperties is non-null, so a goal without properties saves the prefs but opens nothing.
     */
    private  fun onKnowMoreClick(context: Context, data: NorveRaData) {
        trackKnowMore(context)
        AppPrefs.saveSelectedGoalId(data.goalResponseData.goal.goalId)
        AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
        data.goalResponseData.goal.goalProperties?.let { goalPr ->
            openZaltetiaWithGoal(
                data.goalResponseData.goal.goalId,
                goalPr.title,
                "ZalteTia Pitch",  context
            )
        }
    }
    /**
     * Fills params through setters, with from chosen by the caller. A null goalTitle is stored as
     * an empty string.
     */
    private fun openZaltetiaWithGoal(
        goalId: String,
        goalTitle: String?,
        from: String, context: Context
    ) {
        val zaltetiaFragmentParams = ZaltetiaFragmentParams()
        zaltetiaFragmentParams.goalId = goalId
        zaltetiaFragmentParams.goalTitle = goalTitle.orEmpty()
        zaltetiaFragmentParams.from = from
        // Publishes the same START_ZALTETIA_FRAGMENT target as openZaltetiaFragment.
        val eventEnrolledCourses = Triple(
            context as Context,
            zaltetiaFragmentParams,
            BaseObreDexModule.ObreDexNavTarget.START_ZALTETIA_FRAGMENT
        )
        BaseObreDexModule.publishTriple(eventEnrolledCourses)
    }

    private fun openZaltetiaFragment(
        context: Context,
        goalId: String,
        goalTitle: String,
        from: String
    ) {
        // No tab is preselected and isMultiApp is false.
        val zaltetiaFragmentParams =
            ZaltetiaFragmentParams(goalId = goalId, goalTitle = goalTitle, from = from, isMultiApp = false)
        val event = Triple(
            context,
            zaltetiaFragmentParams,
            BaseObreDexModule.ObreDexNavTarget.START_ZALTETIA_FRAGMENT
        )
        BaseObreDexModule.publishTriple(event)
    }

    private fun trackViewAllCourses(context: Context) {
        val details = ChatMessageDetails()
        details.senderName = "View All Courses"
        // These template literals only join constants, so chatId comes out as "ZalteTia
        // Pitch-ViewAllCourses".
        details.chatId = "${"ZalteTia"} ${"Pitch"}-${"ViewAllCourses"}"
        // messageBody and messageId both come out as "ZalteTia All Courses-ViewAllCourses", and
        // messageType as "ZalteTia Pitch".
        details.messageBody = "${"ZalteTia "}All ${"Courses"}-${"ViewAllCourses"}"
        details.messageId = "${"ZalteTia "}All ${"Courses"}-${"ViewAllCourses"}"
        details.messageType = "${"ZalteTia"} ${"Pitch"}"
        AnalyticsRouter.trackEvent(UserClickEvent(details), context)
    }

    /**
     * Track the "Know More" action for analytics.
     */
    private fun trackKnowMore(context: Context) {
        val details = ChatMessageDetails()
        details.senderName = "Know More"
        // Comes out as "ZalteTia Pitch-KnowMore"; the space sits inside the first literal.
        details.chatId = "${"ZalteTia "}${"Pitch"}-${"KnowMore"}"
        // messageBody and messageId read "ZalteTia Landing Page-KnowMore"; messageType is
        // "ZalteTia Pitch" here too.
        details.messageBody = "${"ZalteTia"} Landing Page-${"KnowMore"}"
        details.messageId = "${"ZalteTia"} Landing Page-${"KnowMore"}"
        details.messageType = "${"ZalteTia "}${"Pitch"}"
        AnalyticsRouter.trackEvent(UserClickEvent(details), context)
    }

}
