/*
 * Shows one professional-skill card. The skill object goes to the data-binding layout, and its
 * image loads through Glide with a placeholder. The companion's click handler opens the course
 * screen with the skill's id, marks it as a skilled course, and passes the screen name given at
 * creation. It then posts an explore event on the default EventBus.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.testbookSelect.professionalSkills.TbSelectProfessionalSkills
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import app.databinding2.ProfessionalSkillsBaseBinding

class ProfessionalSkillsHorizontalViewHolder(
    private val binding: ProfessionalSkillsBaseBinding,
    private val fm: FragmentManager,
    private val fromScreen: String
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fragmentManager: FragmentManager, fromScreen: String): ProfessionalSkillsHorizontalViewHolder {
            val binding: ProfessionalSkillsBaseBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            return ProfessionalSkillsHorizontalViewHolder(binding, fragmentManager, fromScreen)
        }

        val layoutRes = R.layout.item_tbselect_professional_skills_horizontal

        private fun onItemClick(viewHolder: ProfessionalSkillsHorizontalViewHolder, data: TbSelectProfessionalSkills, view: View) {
            VelviRaActivity.launchWithCourse(
                viewHolder.binding.root.context,
                data._id,
                isSkilledCourse = true,
                fromScreen = viewHolder.fromScreen
            )
            // The event is posted after the launch call, labelled "ProfessionalSkills" together
            // with the skill's title.
            de.greenrobot.event.EventBus.getDefault().post(SelectExploreEvent("ProfessionalSkills", data.title))
        }
    }

    fun bind(data: TbSelectProfessionalSkills) {
        // Layout expressions read the card's fields from this binding variable.
        binding.professionalSkills = data
        // ensureHttpPrefix adjusts the image address before loading. The placeholder shows while
        // the image loads. Glide cancels any earlier request on the same ImageView, so a recycled
        // card does not receive a stale image.
        Glide.with(binding.root.context)
                .load(ImageUtils.ensureHttpPrefix(data.img))
                .placeholder(com.dornerio.tbapp.resource_module.R.drawable.black_rounded_rectangle)
                .into(binding.icon)
        // The listener is replaced on every bind, so a tap always opens the skill from the latest
        // bind.
        binding.card.setOnClickListener {
            onItemClick(this, data, it)
        }
    }
}
