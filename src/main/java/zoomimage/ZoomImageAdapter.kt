/*
 * Holds a diffed list of image addresses, loads each into its row's icon through Glide, and passes
 * a tapped row's position to the ZoomImageLoader given at construction.
 */
package zoomimage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.IconOnlyBaseBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.test.R

/** The strip of thumbnails under the zoomed image; tapping one shows it large. */
class ZoomImageAdapter(private val loader: ZoomImageLoader) :
    ListAdapter<ZoomImageItem, ZoomImageAdapter.ZoomImageViewHolder>(DIFF) {

    class ZoomImageViewHolder(val binding: IconOnlyBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoomImageViewHolder =
        ZoomImageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_zoom_test_content, parent, false))

    override fun onBindViewHolder(holder: ZoomImageViewHolder, position: Int) {
        Glide.with(holder.binding.icon).load(getItem(position).url).into(holder.binding.icon)
        holder.binding.root.setOnClickListener {
            // The position is read at tap time, not captured at bind, so a row moved by a later
            // diff reports where it is now; NO_POSITION, while the row is being removed, drops the
            // tap.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) loader.loadImage(current)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ZoomImageItem>() {
            // Rows are matched by address, so two items with the same url count as one row.
            override fun areItemsTheSame(oldItem: ZoomImageItem, newItem: ZoomImageItem) = oldItem.url == newItem.url
            // With url the item's only field, this gives the same answer as the address check, so
            // a matched row never rebinds.
            override fun areContentsTheSame(oldItem: ZoomImageItem, newItem: ZoomImageItem) = oldItem == newItem
        }
    }
}
