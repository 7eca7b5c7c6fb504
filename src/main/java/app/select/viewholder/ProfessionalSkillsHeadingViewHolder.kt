/*
 * Holds the heading row of the professional skills section. It has no bind method, so the inflated
 * layout is shown as it is.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonCardBinding
import com.dornerio.tbapp.select.R

class ProfessionalSkillsHeadingViewHolder(
    private val binding: ButtonCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The layout is inflated without attaching it to the parent, because RecyclerView attaches
         * holder views itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ProfessionalSkillsHeadingViewHolder {
            val binding: ButtonCardBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            return ProfessionalSkillsHeadingViewHolder(binding)
        }

        val layoutRes = R.layout.tb_select_professional_skills_heading
    }
}
