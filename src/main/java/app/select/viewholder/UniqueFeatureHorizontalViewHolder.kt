/*
 * Binds one unique-feature card by handing the whole feature object to the layout's data binding
 * variable. It then loads the feature's img into the icon view with Glide, using the row view's
 * context.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.UniqueFeatureBindingBase
import com.bumptech.glide.Glide
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures
import com.dornerio.tbapp.select.R

class UniqueFeatureHorizontalViewHolder(private val binding: UniqueFeatureBindingBase, private val fm: FragmentManager): RecyclerView.ViewHolder(binding.root){

    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.item_tbselect_unique_feature_horizontal
        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fragmentManager: FragmentManager): UniqueFeatureHorizontalViewHolder {
            return UniqueFeatureHorizontalViewHolder(DataBindingUtil.inflate(inflater,
                getLayoutId(), viewGroup,
                false),fragmentManager)
        }
    }

    fun bind(uniqueFeature: TBSelectUniqueFeatures) {
        binding.setFeatures(uniqueFeature)
        // Starting a new Glide load into iconView replaces any request left over from the previous
        // item when the row is recycled.
        Glide.with(binding.root.context)
            .load(uniqueFeature.img)
            .into(binding.iconView)
    }
}
