/*
 * Displays one center banner image in a RecyclerView. create inflates the banner layout through
 * data binding, and bind loads the model's banner URL into the image view with the load extension.
 */
package zenrilix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageBinding2
import app.paging.load
import com.dornerio.tbapp.models.center.CentersBannerUiModel
import com.dornerio.tbapp.select.R

class ZenriLixViewHolder(private val binding: ImageBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CentersBannerUiModel) {
        binding.imageView.load(item.bannerUrl)
    }

    companion object {
        val layoutId: Int
            get() = R.layout.center_banner_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ZenriLixViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = DataBindingUtil.inflate<ImageBinding2>(inflater, layoutId, viewGroup, false)
            return ZenriLixViewHolder(binding)
        }
    }
}
