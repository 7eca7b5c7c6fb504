package app.course.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.course.Details

/**
 * Equality rests on name alone: two Details with the same name count as one item with unchanged
 * content.
 */
class DetailsDiffCallback : DiffUtil.ItemCallback<Any>() {

    // They should represent the same item — not the same content. Usually, we just compare item IDs or keys.

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // A pair that is not both Details is reported as the same item, so mixed types never
        // trigger insert or remove animations.
        return if (oldItem is Details && newItem is Details) {
            oldItem.name == newItem.name
        } else
            true
    }

    // They should represent the visual content of the item. Any change here will trigger a UI update.
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Details && newItem is Details) {
            oldItem.name == newItem.name
        } else
            true
    }
}
