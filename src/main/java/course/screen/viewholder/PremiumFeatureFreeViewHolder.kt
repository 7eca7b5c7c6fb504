/*
 * Shows a single image for a PremiumFeatureForFree item, picking the drawable by the theme flag
 * stored in AppPrefs.
 */
package course.screen.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding3.ImageOnlyBinding
import app.prefs.AppPrefs

import com.dornerio.tbapp.models.coursescreenanimation.PremiumFeatureForFree
import com.dornerio.tbapp.resource_module.R

class PremiumFeatureFreeViewHolder(private val binding: ImageOnlyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): PremiumFeatureFreeViewHolder {
            // The layout is taken from the app's R, written out in full, because the imported R
            // here is the resource module's.
            val binding: ImageOnlyBinding =
                DataBindingUtil.inflate(
                    inflater,
                    com.dornerio.tbapp.R.layout.premium_feature_free_course,
                    viewGroup,
                    false
                )
            return PremiumFeatureFreeViewHolder(binding)
        }
    }

    fun bind(premiumFeatureForFree: PremiumFeatureForFree) {

        // In theme 1 a fixed dark-theme drawable is shown and the item's img is not used; any
        // other theme value shows premiumFeatureForFree.img.
        if (AppPrefs.theme == 1) {
            binding.image
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_premium_features_free_course_darktheme
                    )
                )
        } else {
            binding.image
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        premiumFeatureForFree.img
                    )
                )
        }
    }

}
