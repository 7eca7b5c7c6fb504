/*
 * Renders the test analysis screen as one RecyclerView list of mixed model objects, with each
 * object shown as its own card. getItemViewType maps an item's class to a view type. For reattempt
 * cards a flag also decides the type. The view type is usually the layout resource ID exposed by
 * the matching holder. onCreateViewHolder maps that same number back to a holder, and
 * onBindViewHolder picks the bind call by holder class and casts the item to the type that holder
 * expects. The three methods must stay in step: a view type with no create branch fails at
 * holder!!, and a holder given the wrong item class fails at its cast. The view models, lifecycle,
 * fragment manager and test id and name passed to the constructor are handed to holders during
 * create or bind.
 */
package app.testanalysis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.models.courses.AllPopularClasses
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.doubts.DoubtsResponseOnAnalysis
import com.dornerio.tbapp.models.passes.models.TalneVikPitchItem
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalWithSubData
import com.dornerio.tbapp.models.tests.analysis2.AttemptDateItem
import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.DownloadTestAnalysisData
import com.dornerio.tbapp.models.tests.analysis2.HeadingItem
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2DiscussionItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2EditorNotesItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RankPredictorItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2RatingItem
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2SingleAttemptQuickStatusItem
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.CompareGraphItem
import com.dornerio.tbapp.models.tests.analysis2.personality_skills.PersonalitySkillData
import com.dornerio.tbapp.models.tests.analysis2.melvaVo.MelvaVoData
import com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses.StrengthsAndWeaknessesItem
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.ui.R

import app.doubts.ui.AnalysisResultViewHolder
import app.doubts.ui2.DoubtViewHolder
import app.passes.TalneVikViewModel
import app.postpurchase.dashboard.SuperPurchasedDashboardViewModel
import app.lorsarix.GoalSubDataViewHolder
import app.ui.components.EmptyItemViewHolder
import app.analysis.strengthsweaknesses.StrengthsWeaknessesViewHolder

import analysis.holders.AttemptClickListener
import analysis.holders.AttemptDateViewHolder
import analysis.holders.AttemptsChipsViewHolder
import analysis.holders.ReattemptTestCardViewHolder
import analysis.holders.ReattemptTestCardViewHolder2

import analysis2.viewmodel.TestAnalysis2ViewModel

import analysis.adapters2.DiscussionViewHolder
import analysis.adapters2.DownloadViewHolder
import analysis.adapters2.EditorNotesViewHolder
import analysis.adapters2.HeadingViewHolder
import analysis.adapters2.QuickStatsViewHolder
import analysis.adapters2.RankPredictorViewHolder
import analysis.adapters2.RatingViewHolder

import analysis.compare.TestAnalysisCompareViewHolder
import analysis.personalityskills.PersonalitySkillsViewHolder

import talnevik.TalneVikPitchViewHolder

import melvaVo.MelvaVoViewHolder

/**
 * Items are held as Any, so each row's kind is known only at runtime through the is checks below.
 * ListAdapter applies list changes by diffing the old and new lists with AnalysisItemDiffCallback.
 */
class TestAnalysis2Adapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TestAnalysis2ViewModel,
    private val superPurchasedDashboardViewModel: SuperPurchasedDashboardViewModel,
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val testName: String,
    private val testId: String,
    private val context: Context,
    private val attemptClickInterface: AttemptClickListener,
    private val talneVikViewModel: TalneVikViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(AnalysisItemDiffCallback()) {

    /**
     * View types for holders that have no layout ID to use as a key. Android layout resource IDs
     * are large package-prefixed integers, so the small values 2, 4, 5 and 6 do not collide with
     * them. They must still differ from each other, because onCreateViewHolder takes the first
     * branch whose value is equal.
     */
    private val GOAL_TYPE = 4
    private val REATTEMPT_PRO_TYPE = 5
    private val REATTEMPT_TYPE = 6
    private val PASS_PRO_PITCH_TYPE = 2

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Returns the key that onCreateViewHolder switches on. Any class not listed, including
     * AllPopularClasses itself, becomes the empty layout: it gets an EmptyItemViewHolder, and
     * onBindViewHolder has no branch for that holder, so the row is never bound.
     */
    override fun getItemViewType(position: Int): Int {
        val bb = super.getItemViewType(position)
        // Example: for a list of HeadingItem then AllPopularClasses, both positions yield
        // empty_item_layout, so neither row shows content. A HeadingItem at the last position gets
        // null from getOrNull(position + 1) and keeps its heading layout.
        return when (val item = getItem(position)) {
            is TestAnalysis2SingleAttemptQuickStatusItem -> QuickStatsViewHolder.getLayoutRes()
            is MelvaVoData -> MelvaVoViewHolder.getLayoutRes()
            is PersonalitySkillData -> PersonalitySkillsViewHolder.Factory.getLayoutRes()
            is TestAnalysis2EditorNotesItem -> EditorNotesViewHolder.getLayoutRes()
            is TestAnalysis2DiscussionItem -> DiscussionViewHolder.getLayoutRes()
            is StrengthsAndWeaknessesItem -> StrengthsWeaknessesViewHolder.getLayoutResId()
            // The premium classes under their heading have no view here: the heading goes with them.
            is HeadingItem -> if (currentList.getOrNull(position + 1) is AllPopularClasses) R.layout.empty_item_layout else HeadingViewHolder.getLayoutRes()
            is TestAnalysis2RankPredictorItem -> RankPredictorViewHolder.getLayoutRes()
            is TestAnalysis2RatingItem -> RatingViewHolder.getLayoutRes()
            is GoalWithSubData -> GOAL_TYPE
            is CompareGraphItem -> TestAnalysisCompareViewHolder.getLayoutId()
            is DoubtsOnAnalysisResultInformation -> AnalysisResultViewHolder.layoutRes
            is DoubtsResponseOnAnalysis -> DoubtViewHolder.getLayoutId()
            is DownloadTestAnalysisData -> DownloadViewHolder.getLayoutRes()
            is ReattemptTestCardItem -> if (item.userHasTalneVik) REATTEMPT_PRO_TYPE else REATTEMPT_TYPE
            is AttemptsChipsData -> AttemptsChipsViewHolder.layoutRes
            is AttemptDateItem -> AttemptDateViewHolder.layoutId
            is TalneVikPitchItem -> PASS_PRO_PITCH_TYPE
            else -> R.layout.empty_item_layout
        }
    }

    /**
     * Picks the bind call by the holder's class rather than by view type, then casts the item to
     * the class that getItemViewType mapped to that holder. The cast holds because each bound
     * holder is created only for one item class. If the two mappings disagree, the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is QuickStatsViewHolder -> holder.bind(data as TestAnalysis2SingleAttemptQuickStatusItem, viewModel, lifecycle, lifecycleOwner)
            is MelvaVoViewHolder -> {
                holder.bind(data as MelvaVoData, lifecycleOwner, viewModel, lifecycle)
            }
            is PersonalitySkillsViewHolder -> {
                holder.bind(data as PersonalitySkillData)
            }
            is EditorNotesViewHolder -> holder.bind(data as TestAnalysis2EditorNotesItem)
            is DiscussionViewHolder -> holder.bind(data as TestAnalysis2DiscussionItem)
            is StrengthsWeaknessesViewHolder -> holder.bind(data as StrengthsAndWeaknessesItem, lifecycleOwner, viewModel)
            is HeadingViewHolder -> holder.bind(data as HeadingItem)
            is RankPredictorViewHolder -> holder.bind(data as TestAnalysis2RankPredictorItem)
            is RatingViewHolder -> holder.bind(data as TestAnalysis2RatingItem, viewModel)
            is TestAnalysisCompareViewHolder -> holder.bind(data as CompareGraphItem, viewModel)
            is AnalysisResultViewHolder -> holder.bind(data as DoubtsOnAnalysisResultInformation)
            is DoubtViewHolder -> holder.bindDoubt(testId, testName, data.let {
                // A new DoubtsRepo converts the raw doubt response into the item the holder shows,
                // tagged with the all_doubts_page source string. A separate new DoubtsRepo
                // instance is passed as the holder's repository argument.
                DoubtsRepo().toAnalysisDoubtItem(it as DoubtsResponseOnAnalysis, "all_doubts_page")
            }, DoubtsRepo())
            is DownloadViewHolder -> holder.bind(data as DownloadTestAnalysisData, viewModel)
            is GoalSubDataViewHolder -> {
                // Fixed screen label handed to the goal holder together with the view model.
                val view = "Solution & Analysis - Analysis"
                // Reads the same list item as data and casts it to GoalWithSubData for the bind.
                val data1 = getItem(position)
                holder.bind(data1 as GoalWithSubData, view, viewModel)
            }
            is ReattemptTestCardViewHolder -> {
                holder.bind(data as ReattemptTestCardItem, viewModel)
            }
            is ReattemptTestCardViewHolder2 -> {
                holder.bind(data as ReattemptTestCardItem, viewModel)
            }
            is AttemptsChipsViewHolder -> holder.bind(data as AttemptsChipsData, attemptClickInterface)
            is AttemptDateViewHolder -> holder.bind(data as AttemptDateItem)
            is TalneVikPitchViewHolder -> holder.setPitchContent(talneVikViewModel,"TestAnalysis")
        }
    }

    /**
     * Inflates the holder for a view type produced by getItemViewType. Most branches return at
     * once. The AnalysisResultViewHolder and DoubtViewHolder branches instead assign to holder and
     * reach the final return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // A view type with no matching branch yields null here, and the holder!! at the end then
        // throws NullPointerException. Every value that getItemViewType currently returns has a
        // branch in this when.
        val holder: RecyclerView.ViewHolder? = when (viewType) {
            QuickStatsViewHolder.getLayoutRes() -> return QuickStatsViewHolder.create(inflater, parent)
            MelvaVoViewHolder.getLayoutRes() -> return MelvaVoViewHolder.create(inflater, parent)
            PersonalitySkillsViewHolder.Factory.getLayoutRes() -> return PersonalitySkillsViewHolder.Factory.create(inflater, parent)
            EditorNotesViewHolder.getLayoutRes() -> return EditorNotesViewHolder.create(inflater, parent)
            DiscussionViewHolder.getLayoutRes() -> return DiscussionViewHolder.create(inflater, parent)
            StrengthsWeaknessesViewHolder.getLayoutResId() -> return StrengthsWeaknessesViewHolder.create(inflater, parent)
            HeadingViewHolder.getLayoutRes() -> return HeadingViewHolder.create(inflater, parent)
            RankPredictorViewHolder.getLayoutRes() -> return RankPredictorViewHolder.create(inflater, parent)
            RatingViewHolder.getLayoutRes() -> return RatingViewHolder.create(inflater, parent)
            TestAnalysisCompareViewHolder.getLayoutId() -> return TestAnalysisCompareViewHolder.create(inflater, parent)

            // The analysis result holder receives the test name when it is created, not when it is
            // bound.
            AnalysisResultViewHolder.layoutRes ->
                AnalysisResultViewHolder.create(testName, inflater, parent)

            // Creating this holder also needs the adapter's fragment manager; the false argument
            // is passed unchanged to its factory.
            DoubtViewHolder.getLayoutId() ->
                DoubtViewHolder.create(inflater, parent, fragmentManager, false)
            DownloadViewHolder.getLayoutRes() -> return DownloadViewHolder.create(inflater, parent)
            (GOAL_TYPE) -> return GoalSubDataViewHolder.create(inflater, parent)
            (R.layout.empty_item_layout) -> return EmptyItemViewHolder.create(parent)
            // ReattemptTestCardItem picks its holder by userHasTalneVik: pro users get
            // ReattemptTestCardViewHolder, everyone else ReattemptTestCardViewHolder2; both bind
            // the same item type.
            REATTEMPT_PRO_TYPE -> return ReattemptTestCardViewHolder.create(inflater, parent)
            REATTEMPT_TYPE -> return ReattemptTestCardViewHolder2.create(inflater, parent)
            // The chip holder is given attemptClickInterface at bind time, so taps on attempt
            // chips reach the listener passed into the adapter.
            AttemptsChipsViewHolder.layoutRes -> return AttemptsChipsViewHolder.create(inflater, parent)
            AttemptDateViewHolder.layoutId -> return AttemptDateViewHolder.create(inflater, parent)
            // Pass pro pitch content comes from talneVikViewModel during bind, not from the list
            // item.
            PASS_PRO_PITCH_TYPE -> return TalneVikPitchViewHolder.create(inflater,parent)
            else -> null
        }
        // Only the two assigned branches and the null else branch reach this line.
        return holder!!
    }


}
