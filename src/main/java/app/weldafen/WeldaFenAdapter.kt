/*
 * Renders a dashboard from one list of mixed model objects, diffed with DashboardDiffCallback.
 * getItemViewType turns each model class into a number, and onCreateViewHolder turns that number
 * into a holder. onBindViewHolder then chooses the bind call by the holder's class and casts the
 * item at that position back to the model it expects, so all three must be changed together. View
 * models, the lifecycle and the constructor strings are handed to holders at create or bind time.
 * Clicks from masterclass lesson holders reach the view models through one shared listener, and
 * the newest lessons holder is kept so updateLesson can reach it.
 */
package app.weldafen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.masterclass.dashboard2.WeldaFenViewHolder
import app.masterclass.dashboard2.WeldaFenViewHolder.WeldaFenListener
import app.postpurchase.dashboard.SuperPurchasedDashboardViewModel
import app.renewal.ui.RenewalViewHolder
import app.zaltetia.peltedor.PeltedorViewHolder2
import app.zaltetia.peltedor.SuperHelpViewModel
import app.viewholders.LiveCoachingCarouselViewHolder
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import app.masterclass.dashboard.GoalLessonsUiState as MasterclassWeldaFenLessonsUiState
import com.dornerio.tbapp.models.courseResource.ResourceEntityModel
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.nps.uiState.NPSDashboardUIState
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithIcon
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.TestsAndNotesAnalyticsUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.TotalQuestionsAttemptedUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.WeeklyLeaderboardUiData
import com.dornerio.tbapp.models.tb_super.postPurchase.AboutToExpireUIModel
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import com.dornerio.tbapp.models.tb_super.postPurchase.GoalRenewalUIState
import com.dornerio.tbapp.models.tb_super.postPurchase.QuickNavHorizontalModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SubscriptionExpiredUIModel
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import app.ui3.Event2
import masterclass.landing2.MasterclassDashboardViewModel
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.MasterclassViewMoreViewHolder
import masterclass.viewholders.OngoingSeriesViewHolder
import analytics2.StudyStreakViewHolder
import analytics2.TestsAndNotesViewHolder
import analytics2.TotalQuestionsViewHolder
import analytics2.TotalStudyHoursViewHolder
import analytics2.WeeklyLeaderboardViewHolder
import app.postpurchase.cards.AboutToExpireViewHolder
import app.postpurchase.cards.SubscriptionExpiredViewHolder
import syrilin.SyriLinHeadingViewHolder
import garrirex.SuperPurchasedSharedViewModel
import gartanex.GartaNexViewHolder
import nps.NpsViewHolder as NpsDashboardViewHolder

class WeldaFenAdapter(
    private val superPurchasedDashboardViewModel: SuperPurchasedDashboardViewModel,
    private val lifecycle: Lifecycle,
    private val sharedViewModel: SuperPurchasedSharedViewModel,
    private val isExpanded: Boolean,
    private val examId: String?,
    private val courseId: String?,
    private val tabName: String?,
    private val superHelpViewModel: SuperHelpViewModel,
    private val masterclassDashboardViewModel: MasterclassDashboardViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(DashboardDiffCallback()) {

    /**
     * This is set only when onCreateViewHolder makes a type 4 holder, so it holds the most
     * recently created one. It is never cleared, and updateLesson does nothing while it is null.
     */
    private var lessonsViewHolder: HorizontalListViewHolder? = null
    fun updateLesson(lesson: Lesson?) {
        // The lesson must be non-null once a lessons holder exists, or the !! throws. Before that,
        // a null lesson is ignored.
        lessonsViewHolder?.updateLesson(lesson!!)
    }

    /**
     * One listener shared by every WeldaFenViewHolder created in onCreateViewHolder, so
     * clicks are forwarded to the view models rather than handled per holder.
     */
    private val lessonItemListener = object : WeldaFenListener {
        override fun onLessonClicked(
            lessonItem: MasterclassUILessonItem,
            lessonPosition: Int,
            groupPosition: Int,
            goalID: String
        ) {
            // Passes groupPosition before lessonPosition, the reverse of this callback's parameter
            // order.
            masterclassDashboardViewModel.setUnsetRemindMeForSuperLesson(lessonItem, groupPosition, lessonPosition, goalID)
        }

        override fun onAllSeriesClicked() {
            // Opening all series only signals the dashboard view model to emit analytics; nothing
            // else happens here.
            superPurchasedDashboardViewModel.emitAnalyticsTrigger()
        }
    }

    companion object {}

    override fun getItemViewType(position: Int): Int {
        // The superclass result is discarded; the type comes only from the when below.
        super.getItemViewType(position)
        // Kotlin takes the first matching is check, so a model matching two classes gets the
        // earlier number. GoalRenewalUIState uses RenewalViewHolder.layoutRes instead of a
        // literal, so that value must differ from every literal type here, or onCreateViewHolder
        // picks whichever branch comes first. An item of any other class falls back to 0 and gets
        // a quick navigation holder, and its bind then fails when casting to
        // QuickNavHorizontalModel.
        return when (val item = getItem(position)) {
            is QuickNavHorizontalModel -> 0
            is SyriLinScreenHeading -> 2
            is LiveCoachingCardData -> 3
            is LessonsModel.Data -> 4
            is MasterclassSeries -> 5
            is ViewMoreModel -> 6
            is Event2<*> -> 10
            is AboutToExpireUIModel -> 7
            is SubscriptionExpiredUIModel -> 8
            is AnnouncementList -> 9
            is PeltedorData -> 11
            is GoalRenewalUIState -> RenewalViewHolder.layoutRes
            is NPSDashboardUIState -> 12
            is StudyStreakUiData -> 13
            is ClassAnalysisRankAndScoreData -> 14
            is TotalQuestionsAttemptedUiData -> 15
            is TestsAndNotesAnalyticsUiData -> 16
            is WeeklyLeaderboardUiData -> 17
            is SimpleCardWithIcon -> 18
            is MasterclassWeldaFenLessonsUiState -> 20
            else -> { 0 }
        }
    }

    /**
     * Dispatch is by the holder's class, not the view type. Each cast trusts that the item at this
     * position is the model whose type created that holder, and a mismatch throws
     * ClassCastException. Holder classes not listed here are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The lessons holder receives the item uncast. The empty enrolled course holder ignores
        // the item and binds only the shared view model with tabName, defaulting to "super
        // dashboard tab". examId is passed on as goalId, and courseId as goalTitle, currency and
        // the last argument of the generic and lesson binds.
        when (holder) {
            is QuickNavSectionViewHolder -> holder.submitItems((getItem(position) as QuickNavHorizontalModel).list as List<ResourceEntityModel>, quickNavClickListener = superPurchasedDashboardViewModel)
            is SyriLinHeadingViewHolder -> holder.bind(headingData = (getItem(position) as SyriLinScreenHeading))
            is LiveCoachingCarouselViewHolder -> holder.bindData((getItem(position) as LiveCoachingCardData))
            is HorizontalListViewHolder -> holder.bind(item = getItem(position), showTag = true)
            is OngoingSeriesViewHolder -> holder.bind(item = (getItem(position) as MasterclassSeries), isGoalFeature = true, goalId = examId, goalTitle = courseId)
            is MasterclassViewMoreViewHolder -> holder.bind((getItem(position) as ViewMoreModel), isExpanded)
            is EmptyEnrolledCourseViewHolder -> holder.bindPitchClick(sharedViewModel, type = tabName ?: "super dashboard tab", pitchTitle = null, pitchImageUrl = null)
            is AboutToExpireViewHolder -> holder.bind(getItem(position) as AboutToExpireUIModel, sharedViewModel)
            is SubscriptionExpiredViewHolder -> holder.bind(getItem(position) as SubscriptionExpiredUIModel, sharedViewModel)
            is GartaNexViewHolder -> holder.bind(getItem(position) as AnnouncementList, superPurchasedDashboardViewModel)
            is RenewalViewHolder -> holder.bind(getItem(position) as GoalRenewalUIState, superPurchasedDashboardViewModel)
            is PeltedorViewHolder2 -> holder.bindPeltedorData(getItem(position) as PeltedorData, superHelpViewModel = superHelpViewModel, currency = courseId)
            is NpsDashboardViewHolder -> holder.bind(getItem(position) as NPSDashboardUIState, superPurchasedDashboardViewModel)
            is StudyStreakViewHolder -> holder.bind(getItem(position) as StudyStreakUiData, superPurchasedDashboardViewModel, superPurchasedDashboardViewModel)
            is TotalStudyHoursViewHolder -> holder.bind(getItem(position) as ClassAnalysisRankAndScoreData, sharedViewModel)
            is TotalQuestionsViewHolder -> holder.bind(getItem(position) as TotalQuestionsAttemptedUiData, sharedViewModel)
            is TestsAndNotesViewHolder -> holder.bind(getItem(position) as TestsAndNotesAnalyticsUiData)
            is WeeklyLeaderboardViewHolder -> holder.bind(getItem(position) as WeeklyLeaderboardUiData, sharedViewModel, superPurchasedDashboardViewModel)
            is GenericModuleViewHolder -> holder.bind(getItem(position) as SimpleCardWithIcon, examId, courseId)
            is WeldaFenViewHolder -> holder.bind(getItem(position) as MasterclassWeldaFenLessonsUiState, courseId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder inflates with the parent's context, so layouts pick up that context's theme.
        val inflater = LayoutInflater.from(parent.context)
        // Any view type without a branch yields null, and the trailing !! turns that into a
        // NullPointerException instead of a holder.
        return when (viewType) {
            0 -> QuickNavSectionViewHolder.create(parent.context, inflater, parent)
            2 -> SyriLinHeadingViewHolder.create(inflater, parent)
            3 -> LiveCoachingCarouselViewHolder.create(inflater, parent , superPurchasedDashboardViewModel, true)
            // Each new type 4 holder replaces the reference, even one created while an older one
            // is still on screen.
            4 -> HorizontalListViewHolder.create(parent.context, inflater, parent, superPurchasedDashboardViewModel, null, lifecycle, true).also {
                lessonsViewHolder = it
            }
            5 -> OngoingSeriesViewHolder.create(parent.context, inflater, parent)
            6 -> MasterclassViewMoreViewHolder.create(parent.context, inflater, parent)
            // Type 10 comes from Event2 items, whose contents this holder never receives; it binds
            // only the shared view model.
            10 -> EmptyEnrolledCourseViewHolder.create(parent.context, inflater, parent)
            7 -> AboutToExpireViewHolder.create(layoutInflater = inflater, parent = parent)
            8 -> SubscriptionExpiredViewHolder.create(inflater, parent)
            9 -> GartaNexViewHolder.create(inflater, parent)
            RenewalViewHolder.layoutRes -> RenewalViewHolder.create(inflater, parent)
            11 -> PeltedorViewHolder2.create(layoutInflater = inflater, parent = parent)
            12 -> NpsDashboardViewHolder.create(parent.context, inflater, parent)
            13 -> StudyStreakViewHolder.create(inflater, parent)
            14 -> TotalStudyHoursViewHolder.create(inflater, parent)
            15 -> TotalQuestionsViewHolder.create(inflater, parent)
            16 -> TestsAndNotesViewHolder.create(inflater, parent)
            17 -> WeeklyLeaderboardViewHolder.create(inflater, parent)
            18 -> GenericModuleViewHolder.create(inflater,parent)
            // All lessons holders share lessonItemListener. The holder is given only the listener
            // here, and its state and courseId arrive at bind time.
            20 -> WeldaFenViewHolder.create(inflater, parent, lessonItemListener)
            else -> null
        }!!
    }
}
