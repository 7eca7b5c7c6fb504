/*
 * Shows a list of items in which only SelectedRvExam entries get a view. The item's layout id
 * doubles as its view type. onCreateViewHolder builds a TargetViewHolder for that type, and
 * onBindViewHolder passes the exam, the shared view model and the selectable flag to it. Any other
 * item gets type 0, which creation rejects.
 */
package app.onboarding.targetsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.target.TargetViewHolder
import app.onboarding2.OnboardingSharedViewModel
import com.dornerio.tbapp.onboarding.R
import onboarding.models.SelectedRvExam

class SelectedExamAdapter(private val context: Context,
                          private val onboardingSharedViewModel: OnboardingSharedViewModel,
                          private val isSelectable : Boolean)
    : ListAdapter<Any, RecyclerView.ViewHolder>(OnboardingDiffCallback()) {

    /**
     * The layout resource id serves as the view type, and any item that is not a SelectedRvExam
     * maps to 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return if (item is SelectedRvExam) {
            R.layout.onboarding_target_bottomsheet_item
        } else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TargetViewHolder -> {
                // Holders of any other type are left unbound.
                holder.bind(item as SelectedRvExam, onboardingSharedViewModel,isSelectable)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Type 0, or any id other than the exam layout, throws, so a submitted list must hold only
        // SelectedRvExam items.
        return when (viewType) {
            R.layout.onboarding_target_bottomsheet_item -> {
                TargetViewHolder.create(context, layoutInflater, parent)
            }
            else -> throw NullPointerException()
        }
    }

}
