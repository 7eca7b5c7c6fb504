/*
 * Maps each item of the submitted list to a view type by its class, creates the holder for that
 * type, then binds by holder class. Binding passes the view model on, so the rows can call back
 * into it. Lists are diffed with OnBoardingDiffCallback. An item of any other class gets type 0
 * and falls to the empty holder.
 */
package ui.allpractice

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.allpractice.RecommendedPracticeViewHolder
import app.onboarding.ui2.OnBoardingDiffCallback
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.galveVan.allPracticePage.ExploreAllPracticeData
import com.dornerio.tbapp.models.galveVan.allPracticePage.RecommendedPracticeData
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch
import galvevan.landing.LandingSearchViewHolder
import ralralio.PracticeParentViewHolder
import valnovex.ui.ValnoVexViewHolder

/**
 * The all-practice page's rows: the search bar, the recommended groups, all groups in a grid and
 * the pass pitch. View types are those of the study landing list (the same rows there), so its
 * spacing decoration applies.
 */
class AllPracticeAdapter(
    private val viewModel: AllPracticeGroupsViewModel,
    private val activity: Activity
) : ListAdapter<Any, RecyclerView.ViewHolder>(OnBoardingDiffCallback()) {

    /**
     * Two types are layout ids taken from the holders and two are the constants below. All four
     * must differ from each other and from 0, since onCreateViewHolder takes the first branch
     * whose value equals the type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LandingScreenSearch -> LandingSearchViewHolder.factory.getLayoutId()
        is RecommendedPracticeData -> RECOMMENDED_TYPE
        is ExploreAllPracticeData -> PracticeParentViewHolder.getLayoutRes()
        is UnlockWithTalneVikComponentDataItem -> UNLOCK_TYPE
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The search holder is the only one that gets the activity.
            LandingSearchViewHolder.factory.getLayoutId() -> LandingSearchViewHolder.factory.create(inflater, parent, activity)
            RECOMMENDED_TYPE -> RecommendedPracticeViewHolder.factory.create(inflater, parent)
            PracticeParentViewHolder.getLayoutRes() -> PracticeParentViewHolder.create(inflater, parent)
            UNLOCK_TYPE -> ValnoVexViewHolder.Factory.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder's class decides the cast. This holds only while getItemViewType and
        // onCreateViewHolder agree, so each item reaches a holder made for its own class;
        // otherwise the cast throws.
        when (holder) {
            is LandingSearchViewHolder -> holder.bind(item as LandingScreenSearch)
            is RecommendedPracticeViewHolder -> holder.bind(item as RecommendedPracticeData, viewModel, isList = false)
            is PracticeParentViewHolder -> holder.bindData(item as ExploreAllPracticeData, viewModel)
            is ValnoVexViewHolder -> holder.bindUnlockItem(item as UnlockWithTalneVikComponentDataItem, viewModel)
        }
    }

    companion object {
        /**
         * Plain numbers rather than layout ids, for the two rows whose holders give none here;
         * changing one means keeping it apart from the layout-id types.
         */
        const val UNLOCK_TYPE = 10001
        const val RECOMMENDED_TYPE = 100002
    }
}
