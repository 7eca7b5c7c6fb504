/*
 * Binds one unique skill feature to a RecyclerView row. It sets the feature on the data binding,
 * loads its img into iconIv with Glide, and picks a row background, a number badge background and
 * a number text color. The choice depends on AppPrefs.theme and, when that is 0, on the feature's
 * position modulo 5, so light-theme rows cycle through five styles. create inflates the layout
 * from getLayoutResId with DataBindingUtil and wraps the binding together with the
 * FragmentManager.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SkillFeaturesBinding
import app.prefs.AppPrefs
import com.bumptech.glide.Glide
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSkillUniqueFeatures
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.resource_module.R as ResR

class SkillUniqueFeatureViewHolder(
    private val binding: SkillFeaturesBinding,
    private val fm: FragmentManager
) : RecyclerView.ViewHolder(binding.getRoot()) {

    /**
     * Each call sets the background, badge and text color again, so a recycled holder takes the
     * new feature's style instead of the previous one's.
     */
    fun bindFeature(uniqueFeature: TBSkillUniqueFeatures) {
        binding.setSkill(uniqueFeature)
        Glide.with(binding.root.context).load(uniqueFeature.img).into(binding.iconIv)

        val backgroundRes: Int
        val numberBgRes: Int
        val numberTextColor: Int

        // Theme 0 selects the light palettes. Any other theme value uses the single dark set for
        // every position.
        if (AppPrefs.theme == 0) {
            // Position 7 gives 7 % 5 = 2 and the _2_light set, while position 5 gives 0 and the
            // _5_light set. A negative position yields a negative remainder and falls to else.
            when (uniqueFeature.position % 5) {
                0 -> {
                    backgroundRes = ResR.drawable.bg_unique_skill_feature_rounded_5_light
                    numberBgRes = ResR.drawable.bg_unique_skill_feature_number_holder_5_light
                    numberTextColor = ResR.color.green_15AB60
                }
                1 -> {
                    backgroundRes = ResR.drawable.bg_unique_skill_feature_rounded_light
                    numberBgRes = ResR.drawable.bg_unique_skill_feature_number_holder_light
                    numberTextColor = ResR.color.blue_5065DF
                }
                2 -> {
                    backgroundRes = ResR.drawable.bg_unique_skill_feature_rounded_2_light
                    numberBgRes = ResR.drawable.bg_unique_skill_feature_number_holder_2_light
                    numberTextColor = ResR.color.green_479E7B
                }
                3 -> {
                    backgroundRes = ResR.drawable.bg_unique_skill_feature_rounded_3_light
                    numberBgRes = ResR.drawable.bg_unique_skill_feature_number_holder_3_light
                    numberTextColor = ResR.color.red_FC9292
                }
                4 -> {
                    backgroundRes = ResR.drawable.bg_unique_skill_feature_rounded_4_light
                    numberBgRes = ResR.drawable.bg_unique_skill_feature_number_holder_4_light
                    numberTextColor = ResR.color.blue_1571E8
                }
                else -> {
                    backgroundRes = 0
                    numberBgRes = 0
                    numberTextColor = 0
                }
            }
        } else {
            backgroundRes = ResR.drawable.bg_unique_skill_feature_rounded_dark
            numberBgRes = ResR.drawable.bg_unique_skill_feature_number_holder_dark
            numberTextColor = ResR.color.white
        }

        // The three resource ids are resolved against the root view's context. The backgrounds are
        // applied to the root and to subtitleTv, and the color to subtitleTv's text.
        binding.root.setBackgroundDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), backgroundRes))
        binding.subtitleTv.setBackgroundDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), numberBgRes))
        binding.subtitleTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), numberTextColor))
    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fragmentManager: FragmentManager): SkillUniqueFeatureViewHolder {
            // attachToRoot is false, so the inflated view is not added to viewGroup here; the
            // RecyclerView attaches it itself.
            val binding = DataBindingUtil.inflate<SkillFeaturesBinding>(inflater, getLayoutResId(), viewGroup, false)
            return SkillUniqueFeatureViewHolder(binding, fragmentManager)
        }

        fun getLayoutResId(): Int {
            return R.layout.item_tbskill_unique_feature_horizontal
        }
    }
}
