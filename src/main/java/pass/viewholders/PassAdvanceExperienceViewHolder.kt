/*
 * Wraps the pass_advance_experience_with layout, inflated through data binding, in a RecyclerView
 * row; an adapter gets an instance from create and calls bind when the row is bound.
 */
package pass.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.PlanCardsBinding
import com.dornerio.tbapp.R

class PassAdvanceExperienceViewHolder(binding: PlanCardsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PassAdvanceExperienceViewHolder {
            val binding: PlanCardsBinding =
                DataBindingUtil.inflate(inflater, R.layout.pass_advance_experience_with, viewGroup, false)
            return PassAdvanceExperienceViewHolder(binding)
        }
    }

    fun bind() {
    }
}
