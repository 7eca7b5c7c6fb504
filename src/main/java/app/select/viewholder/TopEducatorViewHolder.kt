/*
 * Binds one educator card. The profile photo is loaded from the item's image address after it
 * passes through ensureHttpPrefix, and the name and bio text are set directly from the item.
 */
package app.select.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TbselectTopEducatorsItemBinding
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.EducatorsInfo
import com.dornerio.tbapp.select.R

class TopEducatorViewHolder(private var context: Context,
                            private val binding: TbselectTopEducatorsItemBinding
): RecyclerView.ViewHolder(binding.root){
    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.tbselect_top_educators_item
        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): TopEducatorViewHolder {
            return TopEducatorViewHolder(context,DataBindingUtil.inflate(inflater,
                getLayoutId(), parent,
                false))
        }
    }
    fun bind(educatorsInfo: EducatorsInfo) {
        // The image load uses the row view's context rather than the context passed to the
        // constructor.
        binding.root.context.let {
            ImageUtils.loadImageWithTransformations(
                it, binding.educatorProfilePhotoIv,
                ImageUtils.ensureHttpPrefix(educatorsInfo.image)
            )
        }
        // Name and bio are overwritten on each bind, so a recycled card shows the current
        // educator's text.
        binding.nameTv.text = educatorsInfo.name
        binding.bioTv.text = educatorsInfo.bio
    }



}
