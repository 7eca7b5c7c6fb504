/*
 * Decides for OptionsAdapter's diffing which option rows match and which need rebinding.
 */
package reportvideo

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.courseVideo.reportVideo.firebaseOptions.OptionsItem

class OptionsItemDiffCallback : DiffUtil.ItemCallback<OptionsItem>() {
    override fun areItemsTheSame(oldItem: OptionsItem, newItem: OptionsItem): Boolean =
            oldItem == newItem

    /**
     * Returns true only when both items are checked, so any pair with an unchecked side is
     * rebound.
     */
    override fun areContentsTheSame(oldItem: OptionsItem, newItem: OptionsItem): Boolean =
            oldItem.checked && newItem.checked
}
