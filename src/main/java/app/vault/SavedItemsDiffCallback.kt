package app.vault

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.savedItems.vault.VaultGridParent
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch

/**
 * Item comparison for the mixed list; any pair of differing types is never the same item and never
 * the same content.
 */
class SavedItemsDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Content of search and grid rows always counts as unchanged; saved items compare only by id.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is LandingScreenSearch && newItem is LandingScreenSearch) return true
        if (oldItem is VaultGridParent && newItem is VaultGridParent) return true
        if (oldItem is SavedItemData && newItem is SavedItemData) return oldItem.id == newItem.id
        return false
    }

    /**
     * Only search rows can match as the same item, by equality; grid and saved items never match,
     * so DiffUtil treats them as removed and reinserted on every submit.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is LandingScreenSearch && newItem is LandingScreenSearch) return oldItem == newItem
        if (oldItem is VaultGridParent && newItem is VaultGridParent) return false
        if (oldItem is SavedItemData && newItem is SavedItemData) return false
        return false
    }

}
