/*
 * Drives a list that mixes many item types, where each item class maps to one holder identified by
 * the layout resource id that holder exposes. getItemViewType returns that id, onCreateViewHolder
 * builds the matching holder and hands it whichever view models or fragment manager it needs, and
 * onBindViewHolder dispatches on holder class and casts the item. A new item type needs a branch
 * in all three methods using the same id; one missing from either of the first two gets an empty
 * placeholder, and one missing from binding is left unbound. MixedItemDiffCallback decides which
 * rows changed.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.BannerPaddingHolder
import app.course.viewholder.ListLoadingStateHolder
import app.course.viewholder.ProgramCardContainerHolder
import app.course.viewholder.CertificateHeaderViewHolder
import app.course.holder.CourseFaqViewHolder
import instructor.speakers.ui.InstructorViewHolder
import app.select.viewholder.CustomGroupsViewHolder
import app.select.viewholder.LiveSectionTitleViewHolder
import app.select.viewholder.UniqueFeatureViewHolder
import app.ui.components.EmptyItemViewHolder
import app.viewholders.LiveCoachingViewHolder2
import app.viewmodels.MiniCoursesTabViewModel
import app.viewmodels.TestBookSelectViewModel
import masterclass.viewholders.MasterclassViewMoreViewHolder
import com.dornerio.tbapp.models.common.loading.ListLoadingState
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.models.customGroups.Classe
import com.dornerio.tbapp.models.customGroups.ClassesList
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.calveDex.ProgramCardContainer
import com.dornerio.tbapp.models.calveDex.CalveDexCourseCertificateData
import com.dornerio.tbapp.models.calveDex.SkillLandingScreenTitle
import com.dornerio.tbapp.models.supergroup.bannerDetails.TargetSuperGroup
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeaturesData
import com.dornerio.tbapp.models.viewType.LiveSectionTitleView
import com.dornerio.tbapp.select.testbookSelect.views.viewHolders.SuperGroupLoopingViewHolder

/**
 * testBookSelectViewModel goes to the live coaching and program card holders and receives
 * supergroup clicks. miniCoursesTabViewModel goes only to program card containers. fragmentManager
 * goes to the unique feature and program card holders.
 */
class SelectMixedAdapter(
    private val miniCoursesTabViewModel: MiniCoursesTabViewModel,
    val testBookSelectViewModel: TestBookSelectViewModel,
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(MixedItemDiffCallback()) {

    /**
     * The conditions are tested from top to bottom, so the first matching class wins. Unknown
     * items get 0, so unless some holder's id is 0, onCreateViewHolder falls back to
     * EmptyItemViewHolder for them.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            (item is SkillLandingScreenTitle) -> BannerPaddingHolder.factory.layoutId
            (item is LiveCoachingCardData) -> LiveCoachingViewHolder2.layoutRes
            (item is TBSelectUniqueFeaturesData) -> UniqueFeatureViewHolder.layoutId
            (item is TargetSuperGroup) -> SuperGroupLoopingViewHolder.getLayout()
            (item is LiveSectionTitleView) -> LiveSectionTitleViewHolder.getLayoutId()
            (item is InstructorAndSolnoDorList) -> InstructorViewHolder.getLayoutId()
            (item is CourseFaqItem) ->
                CourseFaqViewHolder.getLayoutId()
            (item is ProgramCardContainer) ->
                ProgramCardContainerHolder.factory.layoutId
            (item is ListLoadingState) ->
                ListLoadingStateHolder.factory.layoutId
            (item is CalveDexCourseCertificateData) -> CertificateHeaderViewHolder.getLayoutId()
            (item is ViewMoreModel) ->
                MasterclassViewMoreViewHolder.layoutId
            (item is ClassesList) -> CustomGroupsViewHolder.getLayoutRes()

            else -> 0
        }
    }

    /**
     * Holder classes not listed here, such as EmptyItemViewHolder, pass through without binding,
     * because this when is a statement with no else branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The supergroup holder gets a click lambda that forwards the bound TargetSuperGroup, with
        // the clicked position and view type, to testBookSelectViewModel. The screen and source
        // strings below are fixed labels for each holder.
        when (holder) {
            is BannerPaddingHolder -> holder.bind(item as SkillLandingScreenTitle)

            is LiveCoachingViewHolder2 -> holder.bind(item as LiveCoachingCardData)

            is UniqueFeatureViewHolder -> holder.bind(item as TBSelectUniqueFeaturesData, true)

            is SuperGroupLoopingViewHolder -> holder.bind(
                targetSupergroup = item as TargetSuperGroup) { itemPosition, viewType ->
                testBookSelectViewModel.onSuperGroupClicked(item, itemPosition, viewType)
            }

            is LiveSectionTitleViewHolder -> holder.bind(
                item = item as LiveSectionTitleView,
                screen = "SelectPage"
            )

            is InstructorViewHolder -> holder.bind(
                data = item as InstructorAndSolnoDorList,
                source = "skill_landing_page"
            )

            is CourseFaqViewHolder -> holder.bind(item as CourseFaqItem)

            is ProgramCardContainerHolder -> {
                // Program containers are bound with bindProgram rather than bind; the holder
                // already received both view models and the fragment manager when it was created.
                holder.bindProgram(
                    item as ProgramCardContainer
                )
            }
            is ListLoadingStateHolder -> {
                holder.bind(item as ListLoadingState)
            }
            is CertificateHeaderViewHolder -> holder.bind(item as CalveDexCourseCertificateData)
            is MasterclassViewMoreViewHolder -> {
                // The view more row is always bound with type MiniCourses in this adapter.
                holder.bind(
                    item as ViewMoreModel,
                    type = "MiniCourses"
                )
            }
            is CustomGroupsViewHolder -> {
                (item as? ClassesList)?.run {
                    // The safe cast skips a non-ClassesList item instead of throwing. The list
                    // cast requires classesList to be an ArrayList at run time, and updateSeen is
                    // always true here.
                    holder.bind(
                        this.classesList as ArrayList<Classe>,
                        updateSeen = true
                    )
                }

            }
        }
    }

    /**
     * Branches compare viewType by value against the same ids getItemViewType returns, so if two
     * holders shared an id, the first branch listed would build both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BannerPaddingHolder.factory.layoutId -> {
                BannerPaddingHolder.factory.create(inflater = layoutInflater, parent)
            }
            // The live coaching holder receives testBookSelectViewModel when it is created, while
            // its bind call takes only the card data.
            LiveCoachingViewHolder2.layoutRes -> {
                LiveCoachingViewHolder2.create(
                    inflater = layoutInflater,
                    parent = parent,
                    testBookSelectViewModel = testBookSelectViewModel,
                )
            }
            UniqueFeatureViewHolder.layoutId -> {
                UniqueFeatureViewHolder.create(
                    inflater = layoutInflater, viewGroup = parent,
                    fragmentManager = fragmentManager
                )
            }
            SuperGroupLoopingViewHolder.getLayout() -> {
                SuperGroupLoopingViewHolder.create(layoutInflater, parent)
            }

            LiveSectionTitleViewHolder.getLayoutId() -> {
                LiveSectionTitleViewHolder.create(
                    inflater = layoutInflater,
                    viewGroup = parent
                )
            }
            InstructorViewHolder.getLayoutId() ->{
                InstructorViewHolder.create(
                    inflater = layoutInflater,
                    parent = parent
                )
            }
            CourseFaqViewHolder.getLayoutId() ->{
                CourseFaqViewHolder.create(
                    inflater = layoutInflater,
                    parent = parent
                )
            }

            // Program card containers are the only holders given both view models plus the
            // fragment manager.
            ProgramCardContainerHolder.factory.layoutId -> {
                ProgramCardContainerHolder.factory.create(
                    inflater = layoutInflater,
                    parent = parent,
                    miniCoursesTabViewModel = miniCoursesTabViewModel,
                    testBookSelectViewModel = testBookSelectViewModel,
                    fragmentManager = fragmentManager
                )
            }
            ListLoadingStateHolder.factory.layoutId -> {
                ListLoadingStateHolder.factory.create(
                    inflater = layoutInflater,
                    parent = parent
                )
            }
            CertificateHeaderViewHolder.getLayoutId() -> {
                CertificateHeaderViewHolder.create(
                    inflater = layoutInflater,
                    parent = parent
                )
            }
            MasterclassViewMoreViewHolder.layoutId -> {
                MasterclassViewMoreViewHolder.create(
                    context = parent.context,
                    inflater = layoutInflater,
                    parent = parent,
                )
            }
            CustomGroupsViewHolder.getLayoutRes() -> {
                CustomGroupsViewHolder.create(
                    parent.context,
                    layoutInflater,
                    parent,
                    ""
                )
            }
            else -> {
                // Any unmatched view type, including the 0 returned for unknown items, gets an
                // empty placeholder row instead of failing as OnBoardingAdapter does.
                EmptyItemViewHolder.create(parent)
            }
        }
    }

}
