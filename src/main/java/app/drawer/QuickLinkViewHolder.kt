/*
 * Binds one quick link row. It shows the link title and reports the link URL to the supplied
 * listener when the container is tapped.
 */
package app.drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.NavDrawerQuickLinkItemBinding
import app.tips.ui.VideoDownloadViewModel
import com.dornerio.tbapp.models.dashboard.hamburger.QuickLink

class QuickLinkViewHolder(
    private val binding: NavDrawerQuickLinkItemBinding,
    private val itemClickListener: VideoDownloadViewModel.OnQuickLinkClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: QuickLink) {
        binding.title.text = data.title
        bindClick(binding.container, data)
    }

    private fun bindClick(view: View, data: QuickLink) {
        view.setOnClickListener {
            onLinkClicked(data, it)
        }
    }

    /**
     * Only the URL is passed on. The click listener is replaced on each bind, so a reused holder
     * reports its current link.
     */
    private fun onLinkClicked(data: QuickLink, view: View) {
        itemClickListener.onLinkClick(data.url)
    }
}
