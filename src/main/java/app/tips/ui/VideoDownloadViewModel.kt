/*
 * A RecyclerView adapter over the list reference it was given, read by position. If the owner
 * changes that list, it must notify the adapter so the rows stay in step. Every row holder gets
 * the same listener, and the holder decides when to call it.
 */
package app.tips.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.NavDrawerQuickLinkItemBinding
import app.drawer.QuickLinkViewHolder
import com.dornerio.tbapp.models.dashboard.hamburger.QuickLink

/** The navigation drawer's quick links: one row per link; a tap hands the link's url to the listener. */
class VideoDownloadViewModel(
    private val arrayList: ArrayList<QuickLink>,
    private val listener: OnQuickLinkClickListener
) : RecyclerView.Adapter<QuickLinkViewHolder>() {

    interface OnQuickLinkClickListener {
        /**
         * Called with the url of the tapped quick link.
         */
        fun onLinkClick(url: String)
    }

    /**
     * The row binding is inflated without attaching it to parent, because RecyclerView attaches
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickLinkViewHolder =
        QuickLinkViewHolder(
            NavDrawerQuickLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )

    override fun onBindViewHolder(holder: QuickLinkViewHolder, position: Int) {
        holder.bind(arrayList[position])
    }

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int = arrayList.size
}
