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
     * Content of search rows always counts as unchanged; grid rows and saved items compare by
     * equality, so a grid with new counts or an edited saved item is bound again.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is LandingScreenSearch && newItem is LandingScreenSearch) return true
        if (oldItem is VaultGridParent && newItem is VaultGridParent) return oldItem == newItem
        if (oldItem is SavedItemData && newItem is SavedItemData) return oldItem == newItem
        return false
    }

    /**
     * Search rows match as the same item by equality, grid rows always match, and saved items
     * match by id.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is LandingScreenSearch && newItem is LandingScreenSearch) return oldItem == newItem
        if (oldItem is VaultGridParent && newItem is VaultGridParent) return true
        if (oldItem is SavedItemData && newItem is SavedItemData) return oldItem.id == newItem.id
        return false
    }

}
