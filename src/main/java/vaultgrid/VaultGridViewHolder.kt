/*
 * Binds one row of the saved-items list that holds a nested two-column grid. bind installs the
 * inner TileAdapter once and then hands it the parent's item list. Each TileViewHolder then fills
 * in one tile's texts, its optional themed icon and its click.
 */
package vaultgrid

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.SavedItemSubjectBinding
import app.databinding6.TitleCountBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.vault.EventVaultItem
import com.dornerio.tbapp.models.savedItems.vault.VaultGridParent
import com.dornerio.tbapp.models.savedItems.vault.VaultItem
import com.dornerio.tbapp.saved_module.R
import de.greenrobot.event.EventBus

/**
 * The library's tile grid (saved videos, lessons, questions, notes, tests, downloads, ...), two
 * tiles a row; a tap posts EventVaultItem.OnClick, which the vault screen routes by item type.
 */
class VaultGridViewHolder(
    private val binding: SavedItemSubjectBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One tile adapter per row holder, kept across rebinds so that a recycled row reuses it
     * instead of building a new one.
     */
    private val tiles = TileAdapter()

    fun bind(item: VaultGridParent) {
        // The adapter is null only on the first bind of this holder, so later binds keep the
        // layout manager and adapter set here.
        if (binding.savedItemSubjectRv.adapter == null) {
            binding.savedItemSubjectRv.layoutManager = GridLayoutManager(itemView.context, 2)
            binding.savedItemSubjectRv.adapter = tiles
        }
        // The view-all link is hidden on every bind, so this row never shows it.
        binding.viewAllLl.visibility = View.GONE
        // A null list shows an empty grid rather than failing.
        tiles.submit(item.list.orEmpty())
    }

    private class TileAdapter : RecyclerView.Adapter<TileViewHolder>() {
        private val items = ArrayList<VaultItem>()

        /**
         * Replaces the whole list and redraws every tile; with no diffing, tiles get no change
         * animations.
         */
        fun submit(list: List<VaultItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TileViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_subject_grid, parent, false)
        )

        override fun onBindViewHolder(holder: TileViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount() = items.size
    }

    private class TileViewHolder(private val binding: TitleCountBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VaultItem) {
            binding.itemCountTv.text = item.itemName
            binding.titleTv.text = item.itemDetails
            // The tile's icon is a theme attribute; it shows above the name where the theme sets it.
            val icon = TypedValue()
            // hasIcon is false when itemIcon is null, which skips the lookup, or when
            // resolveAttribute returns false because the theme does not define that attribute.
            val hasIcon = item.itemIcon?.let { itemView.context.theme.resolveAttribute(it, icon, true) } == true
            // Passing 0 clears the top drawable, so a recycled tile does not keep the icon of the
            // item it showed before.
            binding.itemCountTv.setCompoundDrawablesWithIntrinsicBounds(0, if (hasIcon) icon.resourceId else 0, 0, 0)
            // The listener is set on every bind so that the posted event carries this item, not
            // the one the view held before.
            binding.root.setOnDebouncedClickListener { EventBus.getDefault().post(EventVaultItem.OnClick(item)) }
        }
    }

    companion object {
        val layoutRes = R.layout.item_subject_grid_parent_rv

        /**
         * attachToRoot is false because the RecyclerView adds the view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, fragmentManager: FragmentManager) =
            VaultGridViewHolder(DataBindingUtil.inflate(inflater, layoutRes, parent, false), fragmentManager)
    }
}
