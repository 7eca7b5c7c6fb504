/*
 * Fills a heading card in one of two variants chosen by a flag. The themed variant shows the skill
 * academy heading with a cleared subtitle, and the default variant shows the features heading and
 * description. Each branch also picks an icon resource through UiUtils, which is then resolved to
 * a drawable and set on the image view.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.ButtonCardBindingBase
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.select.R

class UniqueFeatureHeadingViewHolder(private val binding: ButtonCardBindingBase): RecyclerView.ViewHolder(binding.root) {
    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.tb_select_unique_feature_heading
        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): UniqueFeatureHeadingViewHolder {
            return UniqueFeatureHeadingViewHolder(DataBindingUtil.inflate(inflater,
                getLayoutId(), viewGroup,
                false))
        }
    }
    /**
     * isThemeChat defaults to false, so callers that omit it get the features heading variant.
     */
    fun bind(item: Any, isThemeChat: Boolean = false) {
        // imgUrl holds a drawable resource id, assigned in exactly one branch before it is used
        // below.
        val imgUrl : Int
        if (isThemeChat) {
            binding.titleTv.text = binding.root.context.getString(R.string.skill_academy_heading)
            binding.subtitleTv?.text = ""
            imgUrl = UiUtils.getTypeIconDrawable(4)
        } else {
            binding.titleTv.text = binding.root.context.getString(R.string.select_features_heading_title)
            // The subtitle view may be missing from this layout, hence the safe call; the themed
            // branch clears it, so a recycled view does not keep text from this variant.
            binding.subtitleTv?.text = binding.root.context.getString(R.string.select_features_heading_description)
            imgUrl = UiUtils.getTypeIconDrawable(2)
        }
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,  imgUrl))
    }
}
