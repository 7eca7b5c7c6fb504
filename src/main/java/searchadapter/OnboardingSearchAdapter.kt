/*
 * Shows search results with a single view type: every position reports the target row layout id,
 * and every holder is an OnboardingTargetViewHolder created with the TYPE_SEARCH exam type. On
 * bind, the item is cast to Target and passed to the holder with the shared view model and both
 * mode flags.
 */
package searchadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.ui.OnboardingDiffCallback
import app.onboarding.viewholder2.OnboardingTargetViewHolder
import app.onboarding2.OnboardingSharedViewModel
import com.dornerio.tbapp.models.onboarding.Target
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.onboarding.R

/**
 * The onboarding search's results: one target row per found exam (or skill when [skillsMode]);
 * a tap selects it in the shared view model, as the target lists do.
 */
class OnboardingSearchAdapter(
    private val context: Context,
    private val onboardingSharedViewModel: OnboardingSharedViewModel,
    private val skillsMode: Boolean,
    private val examMode: Boolean,
) : ListAdapter<Any, RecyclerView.ViewHolder>(OnboardingDiffCallback(context)) {

    /**
     * The layout id serves as the view type, so no separate constant is needed.
     */
    override fun getItemViewType(position: Int): Int = R.layout.onboarding_target_rv_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OnboardingTargetViewHolder.create(
            context,
            LayoutInflater.from(parent.context),
            parent,
            OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_SEARCH
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For an item that is not a Target, bind is skipped, so the row keeps whatever it showed
        // before.
        val target = getItem(position) as? Target ?: return
        (holder as OnboardingTargetViewHolder).bind(target, onboardingSharedViewModel, skillsMode, examMode)
    }
}
