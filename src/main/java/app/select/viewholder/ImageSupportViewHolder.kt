/*
 * Shows a support image in a list cell and opens a zoom screen when it is tapped. The Factory
 * inflates item_image_support. bind loads the link with centre cropping, or clears the image when
 * there is no link. Its click listener either navigates to a ZoomImageParam through
 * AnalyticsTracker.service or shows a short toast.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageBinding3
import tracker.AnalyticsTracker
import app.paging.load
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.velviRa.SupportImageItem
import com.dornerio.tbapp.models.params.ZoomImageParam
import com.dornerio.tbapp.select.R

class ImageSupportViewHolder(
    private val binding: ImageBinding3
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        private val LAYOUT_RES = R.layout.item_image_support

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ImageSupportViewHolder {
            val binding = DataBindingUtil.inflate<ImageBinding3>(inflater, getLayoutRes(), viewGroup, false)
            return ImageSupportViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(item: SupportImageItem) {
        item.imageLink?.let {
            binding.image.load(it, centerCrop = true)
        }
        // With a null link the image is cleared so the recycled view does not keep what it last
        // showed.
        if (item.imageLink == null) binding.image.setImageDrawable(null)
        // The listener reads item.imageLink when tapped, and the !! below depends on the null
        // check on the line just above it.
        binding.image.setOnClickListener {
            if (item.imageLink != null) {
                // Only the zoom path passes the link through ImageUtils.ensureHttpPrefix; the
                // thumbnail load above uses the raw link.
                val link = ImageUtils.ensureHttpPrefix(item.imageLink!!)
                AnalyticsTracker.service.navigate(Pair(itemView.context, ZoomImageParam(link)))
            } else {
                Toast.makeText(itemView.context, "Not Supported", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
