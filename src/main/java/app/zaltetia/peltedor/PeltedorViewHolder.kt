/*
 * Binds one RecyclerView row that hosts a PeltedorView story widget with a Compose footer below
 * it. bind builds audience segments from AppPrefs and passes them, with the instance and user id,
 * to the view through PeltedorInit. It then wires a LiveData observer that forwards uris from
 * SuperHelpViewModel into the view, and installs a listener. The listener turns story callbacks
 * into analytics events through AnalyticsRouter, switches the view's visibility from load results
 * and caches loaded story groups in AppPrefs. Holders come from create, and bind can run many
 * times on the same holder as rows are recycled.
 */
package app.zaltetia.peltedor

import app.analytics.CourseDetails2
import app.analytics.KeyValuePair
import app.analytics.PaymentSettings
import app.analytics.PlanType
import app.analytics.QuizState
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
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
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import app.ui.components.InfoRow
import app.databinding7.PeltedorComposeBinding
import app.analytics.events.StoryErrorEvent
import app.analytics.events.StoryTrackingEvent
import app.analytics.events.StoryUserReactionEvent
import app.analytics.events.PeltedorComponentClickedEvent
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import peltedor.PeltedorViewFactory
import app.ui.typography.AppTheme
import widgets.SectionFooter

/**
 * Per-row state is the observer-removal closure below plus the flags inside the listener that each
 * bind creates.
 */
class PeltedorViewHolder(private val binding: PeltedorComposeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds a closure that detaches the uri observer registered by the latest bind; it is null
     * until the first bind.
     */
    private var removeUriObserver: (() -> Unit)? = null

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PeltedorViewHolder {
            // Inflates without attaching to the parent, because RecyclerView attaches the item
            // view itself.
            val binding = DataBindingUtil.inflate<PeltedorComposeBinding>(
                inflater,
                R.layout.item_super_peltedor_pre,
                viewGroup,
                false
            )
            return PeltedorViewHolder(binding)
        }
    }

    /**
     * Sends a StoryTrackingEvent for every story event, and also a PeltedorComponentClickedEvent
     * when the event is StoryGroupOpened. Nullable values go through toString, so a missing story
     * gives the text "null" for title and index. A missing type or group title falls back to an
     * empty string instead.
     */
    private fun trackStoryEvent(
        peltedorEvent: PeltedorEvent?,
        story: Story?,
        storyGroup: StoryGroup?,
        type: String?
    ) {
        val selectedGoalId = AppPrefs.getSelectedGoalId()
        val storyTrackingEventProperties = PaymentSettings().apply {
            merchantId = story?.title.toString()
            iban = "zaltetiaGoalLandingScreen"
            bankName = peltedorEvent?.name.toString()
            swiftCode = story?.index.toString()
            accountHolder = selectedGoalId
            currency = type ?: ""
            enabled = false
        }
        val event = StoryTrackingEvent(storyTrackingEventProperties)
        AnalyticsRouter.trackEvent(event, itemView.context)
        // Compares by enum name, so the extra event fires only when a group opens, not on swipes
        // or completion.
        if (peltedorEvent?.name == PeltedorEvent.StoryGroupOpened.name) {
            val peltedorEventProperties = CourseDetails2().apply {
                courseId = "zaltetiaGoalLandingScreen"
                courseName = selectedGoalId
                batchName = type ?: ""
                teacherName = storyGroup?.title ?: ""
                courseStatus = story?.index.toString()
                tier = PlanType.Super
            }
            AnalyticsRouter.trackEvent(
                PeltedorComponentClickedEvent(peltedorEventProperties),
                itemView.context
            )
        }
    }

    /**
     * Reports an interaction inside a story as a StoryUserReactionEvent. The goal id and its title
     * are read from AppPrefs at call time, and the title is empty when GoalPassUtils returns null.
     */
    private fun trackComponentEvent(
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        val eventProperties = QuizState().apply {
            quizId = story?.title.toString()
            quizType = "zaltetiaGoalLandingScreen"
            quizTitle = storyComponent?.type?.name.toString()
            quizStatus = story?.index.toString()
            quizSubject = AppPrefs.getSelectedGoalId()
            quizStarted = false
            quizLanguage = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
        }
        AnalyticsRouter.trackEvent(StoryUserReactionEvent(eventProperties), itemView.context)
    }


    /**
     * Reports a story that failed to show, with the error message as the key and a fixed page
     * label as the value.
     */
    private fun trackShowFailed(error: String) {
        AnalyticsRouter.trackEvent(
            StoryErrorEvent(
                KeyValuePair().apply {
                    key = error
                    value = "ZalteTia Landing Page"
                }
            ), itemView.context
        )
    }

    // Peltedor segments: targets, mobile verification, pass days left, plan, super groups and state
    private fun buildSegments(): Set<String> {
        // Because this is a set, a segment produced by several sources, such as the same title in
        // the target and supergroup lists, is sent once.
        val segments = mutableSetOf<String>()

        val targetInfoList = AppPrefs.getTargetInfo()
        if (targetInfoList != null && targetInfoList.size > 0) {
            for (targetInfo in targetInfoList) {
                // Only the first title entry of each target is used; targets with no titles or a
                // null first entry are skipped.
                if (targetInfo != null && targetInfo.title != null && targetInfo.title!!.isNotEmpty() && targetInfo.title!![0] != null) {
                    val titleObj = targetInfo.title!![0]!!
                    val seg = titleObj.value
                    if (seg != null) segments.add(seg)
                }
            }
        }

        segments.add(if (AppPrefs.getHasMobileVerified()) "MV_YES" else "MV_NO")

        val expiryDate = AppPrefs.getGlobalPassExpiryDate()
        val daysLeft = PassBasicUtil.getPassDaysLeft(expiryDate)
        // Example: 12 days left gives DAY_12, while zero or negative days both give DAY_0.
        segments.add(if (daysLeft > 0) "DAY_$daysLeft" else "DAY_0")

        val hasGlobalPass = AppPrefs.getIsGlobalPassValid()
        val enrolledCourses = AppPrefs.getSelectedCoursesEnrolled()
        val hasEnrolledCourses = enrolledCourses != null && enrolledCourses.size > 0
        // Exactly one plan segment is added. Enrolled courses take priority over a valid pass, so
        // a user with both gets select, and a user with neither gets free.
        segments.add(
            when {
                hasEnrolledCourses -> "select"
                hasGlobalPass && !hasEnrolledCourses -> "pass"
                else -> "free"
            }
        )

        val supergroupTargetInfoList = AppPrefs.getSupergroupTargetInfo()
        if (supergroupTargetInfoList != null && supergroupTargetInfoList.size > 0) {
            for (targetInfo in supergroupTargetInfoList) {
                if (targetInfo != null && targetInfo.title != null && targetInfo.title!!.isNotEmpty() && targetInfo.title!![0] != null) {
                    val titleObj = targetInfo.title!![0]!!
                    val seg = titleObj.value
                    if (seg != null) {
                        val cleaned = stripExamSuffix(seg)
                        segments.add(cleaned)
                    }
                }
            }
        }

        val state = AppPrefs.getState()
        if (state != null) segments.add(state)

        return segments
    }

    /**
     * Only strings ending in " Exams", in any case, are changed, and then every occurrence of that
     * text is removed case-insensitively; e.g. "SSC exams" becomes "SSC".
     */
    private fun stripExamSuffix(exam: String): String {
        return if (exam.endsWith(" Exams", ignoreCase = true)) {
            exam.replace(" Exams", "", ignoreCase = true)
        } else {
            exam
        }
    }

    /**
     * Runs on every (re)binding of the row, so segments and the remote title are recomputed each
     * time. goalId and source are captured by the new listener for its later callbacks.
     */
    fun bind(
        story: PeltedorData,
        superHelpViewModel: SuperHelpViewModel,
        source: String?,
        goalId: String
    ) {
        val peltedorView = binding.peltedorView
        // A missing instance falls back to an empty string rather than skipping initialisation.
        val instance = story.instance ?: ""
        val segments = buildSegments()
        peltedorView.peltedorInit = PeltedorInit(
            instance,
            PeltedorSegmentation(segments),
            false, null,
            AppPrefs.getUserId(),
            null
        )

        // This assumes the item's context is a LifecycleOwner, because the cast throws otherwise.
        // The value is reset to null after use, so each uri is handled only once, and the null
        // check skips that reset. Each bind replaces the observer added by the previous bind.
        removeUriObserver?.invoke()
        val uriObserver = Observer<Uri?> { uri ->
            if (uri != null) {
                peltedorView.y(uri)
                superHelpViewModel.uriLiveData.value = null
            }
        }
        superHelpViewModel.uriLiveData.observe(itemView.context as LifecycleOwner, uriObserver)
        removeUriObserver = { superHelpViewModel.uriLiveData.removeObserver(uriObserver) }


        // A new factory and a new listener are set on every bind, so the listener's flags start
        // fresh for each binding.
        peltedorView.storyGroupViewFactory = PeltedorViewFactory(binding.root.context)
        peltedorView.setPeltedorListener(object : PeltedorListener {
            // firstLoad records whether a non-empty load has yet made the view visible; hasStories
            // records whether any load returned groups.
            private var firstLoad = true
            private var hasStories = false

            override fun peltedorActionClicked(view: PeltedorView, story: Story) {
                // Nothing happens when the story has no action url. Otherwise x() is called on the
                // view, and then the deeplink bundle is emitted together with the item's context.
                val deeplink = story.media.actionUrl
                val pair = deeplink?.let {
                    val deeplinkBundle =
                        SelectBannerDeeplinkBundle(deeplink)
                    itemView.context to deeplinkBundle
                }
                pair?.let { (context, bundle) ->
                    view.x()
                    BaseUiModule.emitSelectChannel(context to bundle)
                }
            }

            override fun peltedorEvent(
                view: PeltedorView,
                storyEvent: PeltedorEvent,
                storyGroup: StoryGroup?,
                story: Story?,
                storyComponent: StoryComponent?
            ) {
                // These three events post a click to the view model with the bound goalId and
                // empty first two arguments. Every event, including these, is then tracked with
                // source as its type.
                if (storyEvent.name == "StoryGroupOpened" ||
                    storyEvent.name == "StoryGroupNextSwiped" ||
                    storyEvent.name == "StoryGroupCompleted"
                ) {
                    superHelpViewModel.postPeltedorClicked("", "", goalId)
                }
                trackStoryEvent(storyEvent, story, storyGroup, source)
            }

            override fun peltedorLoadFailed(view: PeltedorView, errorMessage: String) {
                // A failed load hides the view only if no earlier load in this binding returned
                // groups, so stories already shown stay visible.
                if (!hasStories) {
                    view.isVisible = false
                }
            }

            override fun peltedorLoaded(
                view: PeltedorView,
                storyGroups: List<StoryGroup>,
                dataSource: PeltedorDataSource
            ) {
                if (storyGroups.isNotEmpty()) {
                    hasStories = true
                }
                // Only the first non-empty load makes the view visible; later loads can only hide
                // it, and an empty load always does. Example: loads that are non-empty, then
                // empty, then non-empty leave the view visible, then hidden, then still hidden.
                if (firstLoad) {
                    if (storyGroups.isNotEmpty()) {
                        firstLoad = false
                        view.isVisible = true
                    }
                }
                if (storyGroups.isEmpty()) {
                    view.isVisible = false
                }
                // Store the loaded groups when none are stored yet or new ones have appeared
                val cachedGroups = AppPrefs.storyGroupsLoaded
                // Example: with {A, B} cached, loading {A, B, C} rewrites the cache, but loading
                // {A} alone leaves {A, B} stored, because only groups missing from the cache
                // count. Matching uses StoryGroup's own equality.
                if (cachedGroups.isNullOrEmpty()) {
                    AppPrefs.setStoryGroups(storyGroups)
                } else if (storyGroups.toSet().minus(cachedGroups.toSet()).isNotEmpty()) {
                    AppPrefs.setStoryGroups(storyGroups)
                }
            }

            override fun peltedorStoryDismissed(view: PeltedorView) {
                // Both the dismissed and shown callbacks only defer to the interface's default
                // behaviour.
                super.peltedorStoryDismissed(view)
            }

            override fun peltedorStoryShowFailed(view: PeltedorView, errorMessage: String) {
                trackShowFailed(errorMessage)
            }

            override fun peltedorStoryShown(view: PeltedorView) {
                super.peltedorStoryShown(view)
            }

            override fun peltedorUserInteracted(
                view: PeltedorView,
                storyGroup: StoryGroup,
                story: Story,
                storyComponent: StoryComponent
            ) {
                trackComponentEvent(story, storyComponent)
            }
        })

        val remoteConfig = AppRemoteConfig.getInstance()
        val title: String? = remoteConfig.peltedorPrePurchaseTitle
        // setContent replaces the footer on each bind. A null remote title is shown as the text
        // "null" because of toString.
        binding.composeView.setContent {
            AppTheme {
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colors.background)
                ) {
                    InfoRow(text = title.toString(), paddingTop = 24.dp)
                    SectionFooter()
                }
            }
        }
    }
}
