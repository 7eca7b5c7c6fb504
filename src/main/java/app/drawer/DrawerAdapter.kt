/*
 * Feeds the navigation drawer list. It picks one of three row holders per item by comparing the
 * item's label with string resources, and tracks a single selected row. Selection lives in each
 * item's isSelected flag, which is changed in place. The adapter then calls notifyItemChanged
 * itself, because list diffing is never asked to run. Click, toggle and quick link events go back
 * through ItemClickListener, which the row holders receive at creation.
 */
package app.drawer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.NavDrawerItemBinding
import app.databinding3.NavDrawerQuicklinkBinding
import app.databinding3.NavDrawerThemeItemBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.android.models.DrawerListItemData
import com.dornerio.tbapp.resource_module.R

class DrawerAdapter(private val context: Context, private val itemClickListener: ItemClickListener) :
    ListAdapter<DrawerListItemData, RecyclerView.ViewHolder>(DrawerDiffCallback()) {

        companion object {
            const val spanCount = 8
        }

    /**
     * Callbacks the row holders use: label taps from plain rows, theme switch changes from the
     * toggle row, and quick link URLs from the nested list.
     */
    interface ItemClickListener {
        fun onLabelClick(label: String)
        fun onToggleChanged(isChecked: Boolean)
        fun onItemClick(url: String)
    }

    /**
     * Only the first selected item is cleared and redrawn. Nothing happens when no row is
     * selected.
     */
    fun clearSelection() {
        if (currentList.any { it.isSelected }) {
            val previousIndex = currentList.indexOf(currentList.first { it.isSelected }).apply {
                currentList[this].isSelected = false
            }
            notifyItemChanged(previousIndex)
        }
    }

    /**
     * Negative days are clamped, so -3 shows as "0 " plus the days-left text. The text is saved
     * into the stored hamburger data before the row is updated. There must be an item whose label
     * matches the pass title, or first throws.
     */
    fun updatePassExpiryDays(days: Int) {
        val hamburgerData = AppPrefs.getHamburgerData()
        val daysLeft = if (days < 0) 0 else days
        val passExpiryDays = "$daysLeft ${context.resources.getString(R.string.dash_title_days_left)}"
        hamburgerData.data.pass = passExpiryDays
        AppPrefs.saveHamburgerData(hamburgerData)
        val passItem = currentList.first { it.label == context.getString(R.string.dash_title_pass) }
        val index = currentList.indexOf(passItem)
        passItem.passExpiryDays = passExpiryDays
        notifyItemChanged(index)
    }

    /**
     * Posts to the main looper after 500 ms, so the selection always runs on the main thread,
     * whatever thread calls this.
     */
    fun selectLabelDelayed(label: String) {
        Handler(Looper.getMainLooper()).postDelayed({
            selectItemByLabel(this, label)
        }, 500)
    }

    /**
     * An unknown label changes nothing. Otherwise the old selection is cleared before the new one
     * is set, and both rows are redrawn. If the label is already selected, the same row is
     * cleared, set again and notified twice.
     */
    private fun selectItemByLabel(adapter: DrawerAdapter, userLabel: String) {
        adapter.currentList.any { it.label == userLabel }.apply {
            if (this) {
                val selectedIndex = adapter.currentList.indexOf(adapter.currentList.first { it.label == userLabel })
                val previousSelected = when {
                    adapter.currentList.any { it.isSelected } -> {
                        adapter.currentList.indexOf(adapter.currentList.first { it.isSelected }).apply {
                            adapter.currentList[this].isSelected = false
                        }
                    }
                    else -> -1
                }
                adapter.currentList[selectedIndex].isSelected = true
                if (previousSelected != -1) {
                    adapter.notifyItemChanged(previousSelected)
                }
                adapter.notifyItemChanged(selectedIndex)
            }
        }
    }

    /**
     * Labels map to view types: the theme title gives 2, the quick links title gives 3, and every
     * other label gives 1. onCreateViewHolder must use the same numbers.
     */
    override fun getItemViewType(position: Int) = when {
        getItem(position).label == context.resources.getString(
            R.string.dash_title_theme
        )
            -> {
            2
        }
        getItem(position).label == context.resources.getString(R.string.dash_title_quicklinks) -> {
            3
        }
        else -> 1
    }

    /**
     * Dispatches by holder class, so each holder binds the same item type from its own layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DrawerItemViewHolder -> holder.bind(getItem(position))
            is ToggleViewHolder -> holder.bind(getItem(position))
            is QuickLinksViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> ToggleViewHolder(
                NavDrawerThemeItemBinding.inflate(layoutInflater, parent, false),
                itemClickListener
            )
            3 -> QuickLinksViewHolder(
                NavDrawerQuicklinkBinding.inflate(layoutInflater, parent, false),
                itemClickListener
            )
            else -> DrawerItemViewHolder(
                NavDrawerItemBinding.inflate(layoutInflater, parent, false),
                context,
                itemClickListener
            )
        }
    }
}
