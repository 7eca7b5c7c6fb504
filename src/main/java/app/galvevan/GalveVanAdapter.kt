/*
 * Shows a mixed list of LandingScreenTitle, SimpleRadio and LeftLinkCTA items in a RecyclerView,
 * using each view holder's layout resource id as its view type. getItemViewType picks the id from
 * the item's class, and onCreateViewHolder builds the matching holder from that id.
 * onBindViewHolder then casts the item to the type that holder expects. The constructor's radio
 * click callback goes to the radio holders and its fragment manager to the link holders when they
 * are created. List updates are diffed by GalveVanDiffCallback.
 */
package app.galvevan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.titles.LandingTitleViewHolder
import app.study.viewholder.LeftLinkCtaViewHolder
import app.study.viewholder.SimpleRadioViewHolder
import com.dornerio.tbapp.models.galveVan.SimpleRadioCallback
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.LeftLinkCTA
import com.dornerio.tbapp.models.galveVan.components.SimpleRadio

class GalveVanAdapter(
    private val fragmentManager: FragmentManager,
    private val simpleRadioClickCallBack: (SimpleRadioCallback) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(GalveVanDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // A negative position, or an item of any other class, falls back to the base adapter's
        // view type.
        return if (position >= 0) {
            val item = getItem(position)
            when {
                item is LandingScreenTitle -> LandingTitleViewHolder.getLayoutId()
                item is SimpleRadio -> SimpleRadioViewHolder.getLayoutRes()
                item is LeftLinkCTA -> LeftLinkCtaViewHolder.getLayoutRes()
                else -> super.getItemViewType(position)
            }
        } else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // Each cast relies on getItemViewType having paired this item's class with this holder
            // type at the same position.
            holder is LandingTitleViewHolder -> holder.bind(item as LandingScreenTitle)
            holder is SimpleRadioViewHolder -> holder.bind(item as SimpleRadio)
            holder is LeftLinkCtaViewHolder -> holder.bind(item as LeftLinkCTA)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LandingTitleViewHolder.getLayoutId() -> LandingTitleViewHolder.create(layoutInflater, parent)
            SimpleRadioViewHolder.getLayoutRes() -> SimpleRadioViewHolder.create(layoutInflater, parent, simpleRadioClickCallBack)
            LeftLinkCtaViewHolder.getLayoutRes() -> LeftLinkCtaViewHolder.create(layoutInflater, parent, fragmentManager)
            else -> null!!
        }
    }
}
