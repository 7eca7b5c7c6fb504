package app.course.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemSkillLandingScreenTitleBindingImpl
import com.dornerio.tbapp.models.calveDex.SkillLandingScreenTitle
import com.dornerio.tbapp.select.R

/**
 * The section title of the skill lists (item_skill_landing_screen_title), padded apart from the
 * cards by the lists' decorations: the title from its string resource, else its text, and the
 * description line when the item names one.
 */
class BannerPaddingHolder(private val binding: ItemSkillLandingScreenTitleBindingImpl) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SkillLandingScreenTitle) {
        val context = binding.root.context
        binding.titleText.text = if (item.titleRes != 0) context.getString(item.titleRes) else item.titleText
        if (item.descriptionRes != 0) {
            binding.descriptionText.text = context.getString(item.descriptionRes)
            binding.descriptionText.visibility = View.VISIBLE
        } else {
            binding.descriptionText.visibility = View.GONE
        }
    }

    companion object factory {
        val layoutId = R.layout.item_skill_landing_screen_title

        fun create(inflater: LayoutInflater, parent: ViewGroup): BannerPaddingHolder =
            BannerPaddingHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))
    }
}
