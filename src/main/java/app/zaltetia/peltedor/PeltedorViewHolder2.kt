/*
 * A RecyclerView view holder that shows a story widget on a landing screen. It configures the
 * widget with segmentation tags read from stored preferences, passes widget events to analytics,
 * stores the story groups it loads, and drives an expand/collapse header. bindPeltedorData is the
 * entry point. It builds the init object, replaces any earlier deep-link observer, installs the
 * view factory and the listener, sets the expansion state from seen-count thresholds, and finally
 * hooks a touch interceptor onto the inner story list. The holder keeps two pieces of state across
 * rebinds: the interceptor instance and the pending observer-removal lambda.
 */
package app.zaltetia.peltedor

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics.KeyValuePair
import app.analytics.CourseDetails2
import app.analytics.PaymentSettings
import app.analytics.QuizState
import app.analytics.PlanType
import app.analytics.events.PeltedorComponentClickedEvent
import app.analytics.events.StoryErrorEvent
import app.analytics.events.StoryTrackingEvent
import app.analytics.events.StoryUserReactionEvent
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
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
import com.dornerio.tbapp.analytics.RemoteConfig
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.SelectBannerDeeplinkBundle
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import peltedor.PeltedorViewFactory
import app.databinding7.PeltedorHomeBinding

class PeltedorViewHolder2(private val binding: PeltedorHomeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): PeltedorViewHolder2 {

            // attachToParent is false because the RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<PeltedorHomeBinding>(
                layoutInflater, R.layout.item_super_peltedor_layout, parent, false
            )
            return PeltedorViewHolder2(binding)
        }
    }

    /** ---------- analytics helpers ---------- */

    private fun trackStoryEvent(
        event: PeltedorEvent?,
        story: Story?,
        storyGroup: StoryGroup?,
        currency: String?

    ) {
        // Fills the generic record with the story title, event name, story index, goal id and
        // currency. Calling toString on a null story or event yields the text "null", while a null
        // currency becomes an empty string.
        val goalId = AppPrefs.getSelectedGoalId()
        val keyValuePair: PaymentSettings = PaymentSettings()
        keyValuePair.merchantId = story?.title.toString()
        keyValuePair.iban = "zaltetiaGoalLandingScreen"
        keyValuePair.bankName = event?.name.toString()
        keyValuePair.enabled = true
        keyValuePair.swiftCode = story?.index.toString()
        keyValuePair.accountHolder = goalId
        keyValuePair.currency = currency?: ""
        AnalyticsRouter.trackEvent(StoryTrackingEvent(keyValuePair), itemView.context)


        // Only a StoryGroupOpened event, matched by enum name, sends this second record, which
        // also carries the group title and the Super plan type.
        if (event?.name == PeltedorEvent.StoryGroupOpened.name) {
            val keyValuePair1 = CourseDetails2()
            keyValuePair1.courseId ="zaltetiaGoalLandingScreen"
            keyValuePair1.courseName = goalId
            keyValuePair1.batchName = currency ?: ""
            keyValuePair1.teacherName = storyGroup?.title ?: ""
            keyValuePair1.courseStatus = story?.index.toString()
            keyValuePair1.tier = PlanType.Super
            AnalyticsRouter.trackEvent(PeltedorComponentClickedEvent(keyValuePair1), itemView.context)
        }
    }

    /**
     * The selected goal id is read twice, once as the subject and once to look up the goal title.
     * orEmpty turns a missing title into an empty string.
     */
    private fun trackComponentEvent(story: Story?, storyComponent: StoryComponent?) {
        val goalId = AppPrefs.getSelectedGoalId()
        val keyValuePair: QuizState = QuizState()
        keyValuePair.quizId = story?.title.toString()
        keyValuePair.quizType = "zaltetiaGoalLandingScreen"
        keyValuePair.quizTitle = storyComponent?.type?.name.toString()
        keyValuePair.quizStatus = story?.index.toString()
        keyValuePair.quizStarted = true
        keyValuePair.quizSubject = goalId
        keyValuePair.quizLanguage = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
        AnalyticsRouter.trackEvent(StoryUserReactionEvent(keyValuePair), itemView.context)
    }

    /**
     * Records the given string with a fixed label as a StoryErrorEvent. Its only caller passes the
     * story-show error message.
     */
    private fun trackShareClick(url: String) {
        val keyValuePair: KeyValuePair = KeyValuePair()
        keyValuePair.key = url
        keyValuePair.value = "ZalteTia Landing Page"
        AnalyticsRouter.trackEvent(StoryErrorEvent(keyValuePair), itemView.context)
    }

    /** ---------- targeting helper ---------- */

    private fun collectTargetTags(): Set<String> {
        // A set, so a tag produced by several sources is sent once.
        val tags = mutableSetOf<String>()

        AppPrefs.getTargetInfo()?.let { list ->
            for (info in list) {
                // Only the first title entry of each target counts. Null targets and entries
                // without a value are skipped.
                info?.title?.firstOrNull()?.value?.let(tags::add)
            }
        }

        // Mobile verification
        val mobileTag = if (AppPrefs.hasMobileVerified()) "MV_YES" else "MV_NO"
        tags.add(mobileTag)

        // Pass days left
        val daysLeft = PassBasicUtil.getPassDaysLeft(AppPrefs.getGlobalPassExpiryDate())
        // A pass with 5 days left gives "DAY_5". Zero or negative days give "DAY_0".
        tags.add(if (daysLeft > 0) "DAY_$daysLeft" else "DAY_0")

        // Subscription status
        val hasValidGlobal = AppPrefs.isGlobalPassValid()
        val hasSelected = AppPrefs.getSelectedCoursesEnrolled()?.isNotEmpty() == true
        // Enrolled selected courses win over a valid global pass, so a user with both is tagged
        // "select". Only a valid global pass with no selected courses gives "pass".
        val subTag = when {
            hasSelected -> "select"
            hasValidGlobal && !hasSelected -> "pass"
            else -> "free"
        }
        tags.add(subTag)

        // Super-group targets
        AppPrefs.getSupergroupTargetInfo()?.let { list ->
            for (info in list) {
                // continue skips super-group entries that have no title value instead of adding an
                // empty tag.
                val raw = info?.title?.firstOrNull()?.value ?: continue
                tags.add(stripExamSuffix(raw))
            }
        }

        // State
        AppPrefs.getState()?.let(tags::add)

        return tags
    }

    /**
     * For example, "Banking Exams" becomes "Banking". The replace is case-insensitive and removes
     * every occurrence, not only the trailing one.
     */
    private fun stripExamSuffix(value: String): String {
        return if (value.endsWith(" Exams", ignoreCase = true)) {
            value.replace(" Exams", "", ignoreCase = true)
        } else value
    }

    /**
     * A single instance per holder lets attachScrollListener remove it before adding it, so
     * rebinding never stacks duplicate listeners.
     */
    private val touchInterceptor = TouchInterceptor()

    private var uriObserverRemoval: (() -> Unit)? = null

    /**
     * Removes the observer from the previous bind before registering the new one, so this holder
     * keeps at most one observer on the LiveData. The stored lambda captures both the LiveData and
     * the observer it must detach.
     */
    private fun <T> observeUri(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        uriObserverRemoval?.invoke()
        liveData.observe(owner, observer)
        uriObserverRemoval = { liveData.removeObserver(observer) }
    }

    /** Stops the parent from intercepting touches while the user swipes the story list. */
    private fun attachScrollListener() {
        // Searches from the window's root view, so the list can sit outside this item. A missing
        // list leaves both calls as no-ops.
        val recyclerView = itemView.rootView.findViewById<RecyclerView>(
            R.id.st_peltedor_list_recycler_view
        )
        recyclerView?.removeOnItemTouchListener(touchInterceptor)
        recyclerView?.addOnItemTouchListener(touchInterceptor)
    }

    /** Touch listener for the inner story list. */
    private class TouchInterceptor : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(parent: RecyclerView, event: MotionEvent): Boolean {
            // While a finger moves, the list's parent is asked not to steal the gesture, so
            // horizontal story swipes are not taken over by the outer scroll.
            if (event.action == MotionEvent.ACTION_MOVE) {
                parent.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false leaves normal event handling to the list itself.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    fun bindPeltedorData(
        peltedorData: PeltedorData,
        superHelpViewModel: SuperHelpViewModel,
        isOptionMenu: Boolean = false,
        currency: String?
    ) {
        val peltedorView = binding.peltedorView
        // A null instance falls back to an empty story id. The tags are collected once, at bind
        // time, so later preference changes need a rebind.
        val peltedorInit = PeltedorInit(
            storyId = peltedorData.instance ?: "",
            segmentation = PeltedorSegmentation(collectTargetTags()),
            userId = AppPrefs.getUserId(),
        )
        peltedorView.peltedorInit = peltedorInit

        // The item's context must be a LifecycleOwner, or this cast throws.
        observeUri(superHelpViewModel.uriLiveData, itemView.context as LifecycleOwner, Observer { deepLinkUri ->
            if (deepLinkUri != null) {
                peltedorView.y(deepLinkUri)
                // Clearing the value after handing the URI to the view stops it from being
                // replayed. The null check skips the emission this reset causes.
                superHelpViewModel.uriLiveData.value = null
            }
        })
        binding.peltedorView.storyGroupViewFactory = PeltedorViewFactory(binding.root.context)
        // A fresh listener is made on every bind, so hasStoriesShown and isFirstLoad start over
        // for each bound item.
        binding.peltedorView.peltedorListener = object : PeltedorListener {
            private var hasStoriesShown = false
            private var isFirstLoad = true


            override fun peltedorActionClicked(peltedorView: PeltedorView, story: Story) {
                story.media.actionUrl?.let { url ->
                    SelectBannerDeeplinkBundle(url).let {
                        // The item context and the deep-link bundle are emitted together as one
                        // request on the select channel.
                        val request = Pair(itemView.context, it)
                        peltedorView.x()
                        BaseUiModule.emitSelectChannel(request)
                    }
                }
            }
            override fun peltedorEvent(
                peltedorView: PeltedorView,
                event: PeltedorEvent,
                storyGroup: StoryGroup?,
                story: Story?,
                storyComponent: StoryComponent?
            ) {
                trackStoryEvent(event, story, storyGroup, currency)
            }

            override fun peltedorLoadFailed(peltedorView: PeltedorView, errorMessage: String) {
                // A failed load hides the widget only if no non-empty load has happened since this
                // bind.
                if (!hasStoriesShown) peltedorView.setVisibility(View.GONE)
            }



            override fun peltedorLoaded(
                peltedorView: PeltedorView,
                storyGroups: List<StoryGroup>,
                dataSource: PeltedorDataSource
            ) {
                // A non-empty load shows the widget the first time. Any empty load hides it, even
                // after stories were shown.
                if (storyGroups.isNotEmpty()) hasStoriesShown = true
                if (isFirstLoad && storyGroups.isNotEmpty()) {
                    isFirstLoad = false
                    peltedorView.visibility = View.VISIBLE
                }
                if (storyGroups.isEmpty()) peltedorView.visibility = View.GONE
                // Saves the groups when nothing is stored yet, or when the new list has a group
                // missing from the stored set. For example, stored {A,B} and loaded {A} give an
                // empty difference, so nothing is saved and the stored list keeps B.
                if (AppPrefs.storyGroupsLoaded.isNullOrEmpty()) {
                    AppPrefs.setStoryGroups(storyGroups)
                }else{
                    val difference = storyGroups.toSet() - AppPrefs.storyGroupsLoaded.toSet()
                    if (difference.isNotEmpty()) {
                        AppPrefs.setStoryGroups(storyGroups)
                    }
                }
            }

            override fun peltedorStoryShowFailed(peltedorView: PeltedorView, errorMessage: String) {
                trackShareClick(errorMessage)
            }

            override fun peltedorUserInteracted(
                peltedorView: PeltedorView,
                storyGroup: StoryGroup,
                story: Story,
                storyComponent: StoryComponent
            ) {
                trackComponentEvent(story, storyComponent)
            }
        }

        // Expand/collapse toggle
        if (!isOptionMenu) {
            // Tapping the header toggles the panel: rotation 180 marks expanded and 360 collapsed.
            // Expanding calls dismiss when the seen count exceeds the bottom-state threshold.
            binding.root.setOnClickListener {
                if (binding.superPeltedorLayout.visibility == View.VISIBLE) {
                    binding.superPeltedorLayout.visibility = View.GONE
                    binding.upDown.rotation = 360f
                } else {
                    binding.superPeltedorLayout.visibility = View.VISIBLE
                    binding.upDown.rotation = 180f
                    if (peltedorData.peltedorSeenCount > peltedorData.fireBasePeltedorCountForBottomState) {
                        superHelpViewModel.dismiss()
                    }
                }
            }
        }

        // Initial expansion state
        if (!isOptionMenu) {
            // The panel starts expanded while the seen count is below the collapsed-state
            // threshold. For example, 2 seen against a threshold of 3 expands it, and 3 seen
            // collapses it.
            if (peltedorData.peltedorSeenCount < peltedorData.fireBasePeltedorCountForCollapsedState) {
                binding.superPeltedorLayout.visibility = View.VISIBLE
                binding.upDown.rotation = 180f
            } else {
                binding.superPeltedorLayout.visibility = View.GONE
                binding.upDown.rotation = 360f
            }
        }

        // Option-menu mode
        if (isOptionMenu) {
            // In option-menu mode the panel is always open, with no toggle arrow, no launcher and
            // no click handler.
            binding.superPeltedorLayout.visibility = View.VISIBLE
            binding.upDown.visibility = View.GONE
            binding.getStartedLauncher.visibility = View.GONE
        }

        // Title text
        val titleText = if (isOptionMenu) {
            // Each mode reads its own title from remote config.
            RemoteConfig.getInstance().getPeltedorOptionMenuTitle()
        } else {
            RemoteConfig.getInstance().getPeltedorPostPurchaseTitle()
        }
        binding.headerTitleTv.text = titleText

        // Runs after the rest of the setup, and it is safe to repeat because the interceptor is
        // removed before being added again.
        attachScrollListener()
    }
}
