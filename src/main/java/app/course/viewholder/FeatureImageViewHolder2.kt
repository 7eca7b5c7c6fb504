/*
 * Shows one feature image in a list and, on tap, posts a FeaturesClickModel on the default
 * EventBus for any subscriber to handle.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageCardBinding
import app.paging.load
import com.dornerio.tbapp.models.velviRa.FeatureImages
import com.dornerio.tbapp.models.velviRa.FeaturesClickModel
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus

class FeatureImageViewHolder2(private val binding: ImageCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(image: FeatureImages.Image, currentList: List<FeatureImages.Image>) {
        binding.imageIv.load(image.image)
        // The model holds the adapterPosition read at bind time along with the image and the whole
        // list, so a subscriber receives the full list and a position, not just the single image.
        FeaturesClickModel(adapterPosition, image, currentList).let { featuresClickModel ->
            itemView.setOnClickListener {
                EventBus.getDefault().post(featuresClickModel)
            }
        }
    }

    companion object CREATOR {

        /**
         * Inflates the single-image layout unattached; RecyclerView adds the view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): FeatureImageViewHolder2 {
            return FeatureImageViewHolder2(
                DataBindingUtil.inflate<ImageCardBinding>(
                    inflater, R.layout.item_feautre_single_image,
                    parent,
                    false
                )
            )
        }
    }
}
