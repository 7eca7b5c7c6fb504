package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.onboarding.viewholder2.SuperGroupViewHolder
import app.onboarding2.OnboardingSharedViewModel
import app.selection.adapters.SuperGroupDiffCallback
import com.dornerio.tbapp.models.onboarding.StateSupergroup

/**
 * Grid of the state super groups in onboarding; a tap on a card is handed to the shared
 * onboarding view model, which opens that state's exams.
 */
class StateExamsGridAdapter(
    private val context: Context,
    private val onboardingSharedViewModel: OnboardingSharedViewModel
) : ListAdapter<StateSupergroup.SuperGroup, SuperGroupViewHolder>(
    // The callback compares any two items; here they are always super groups.
    @Suppress("UNCHECKED_CAST")
    (SuperGroupDiffCallback() as DiffUtil.ItemCallback<StateSupergroup.SuperGroup>)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuperGroupViewHolder =
        SuperGroupViewHolder.create(context, LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: SuperGroupViewHolder, position: Int) {
        holder.bind(getItem(position), onboardingSharedViewModel)
    }
}
