/*
 * Shows a single feature image: create inflates item_feautre_single_full_image into a
 * BaseImageBinding without attaching it, and bindImage passes the image's image value to
 * ImageLoader for the binding's image view.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseImageBinding
import app.paging.ImageLoader
import com.dornerio.tbapp.models.velviRa.FeatureImages
import com.dornerio.tbapp.select.R

class FeatureImageViewHolder(private val binding: BaseImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindImage(image: FeatureImages.Image) {
        // The image is loaded again on each bind, so a recycled holder receives this item's image.
        ImageLoader.loadImage(binding.imageView, image.image)
    }

    companion object {

        fun create(inflater: LayoutInflater, parent: ViewGroup): FeatureImageViewHolder {
            val binding =  DataBindingUtil.inflate<BaseImageBinding>(inflater,
                R.layout.item_feautre_single_full_image,parent,false)

            return FeatureImageViewHolder(binding)
        }
    }
}
