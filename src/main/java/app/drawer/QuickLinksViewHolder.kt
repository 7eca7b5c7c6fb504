/*
 * Binds the drawer's quick links row by filling a nested vertical list with that item's links.
 * Each nested link click is passed up to the drawer listener as an item click carrying the URL.
 */
package app.drawer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.NavDrawerQuicklinkBinding
import app.tips.ui.VideoDownloadViewModel
import com.dornerio.tbapp.android.models.DrawerListItemData

class QuickLinksViewHolder(
    private val binding: NavDrawerQuicklinkBinding,
    val itemClickListener: DrawerAdapter.ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind builds a new layout manager and adapter for the nested list. quickLinksList must
     * be non-null for this row type, or the not-null assertion throws.
     */
    fun bind(data: DrawerListItemData) {
        binding.quicklinkList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = VideoDownloadViewModel(
                arrayList = data.quickLinksList!!,
                listener = object : VideoDownloadViewModel.OnQuickLinkClickListener {
                    // Converts the nested list's link callback into the drawer adapter's
                    // onItemClick.
                    override fun onLinkClick(url: String) {
                        itemClickListener.onItemClick(url)
                    }
                })
        }
    }
}
