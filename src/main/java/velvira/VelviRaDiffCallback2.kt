package velvira

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.velviRa.VelviRaInfo

/**
 * Identity is defined only for VelviRaInfo, matched by title. Every other model type is
 * never "the same item", so DiffUtil treats any change to it as a remove plus an insert.
 */
class VelviRaDiffCallback2 : DiffUtil.ItemCallback<Any>() {
    /**
     * Two video items with equal titles count as one item, even if their other fields differ.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is VelviRaInfo &&
                newItem is VelviRaInfo &&
                oldItem.title == newItem.title
    }

    /**
     * Relies on VelviRaInfo's equals. Non-video items always report changed content.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is VelviRaInfo &&
                newItem is VelviRaInfo &&
                oldItem == newItem
    }
}
