/*
 * Extends the masterclass mixed adapter with one extra row kind, a screen heading, and passes
 * every other item to the parent. The heading's layout id doubles as its view type, so the three
 * overrides agree on it: getItemViewType returns it, onCreateViewHolder builds the heading holder
 * for it, and onBindViewHolder binds that holder.
 */
package app.obredex.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.api.MasterclassListener
import app.masterclass.ui3.MasterclassMixedAdapter
import syrilin.SyriLinHeadingViewHolder
import com.dornerio.tbapp.models.tb_super.postPurchase.SyriLinScreenHeading

class SyriLinAdapter(
        context1: Context,
        vmListener: MasterclassListener,
        lifecycle1: Lifecycle,
        withPadding: Boolean,
        title: String?,
        subtitle: String?

) :
        MasterclassMixedAdapter(
                context1,
                vmListener,
                lifecycle1,
                withPadding,
                title,
                subtitle
        ) {


    override fun getItemViewType(position: Int): Int {
        // Relies on the parent never returning the heading layout id as the view type of some
        // other item.
        return when (getItem(position)) {
            is SyriLinScreenHeading -> SyriLinHeadingViewHolder.layoutId
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because only SyriLinScreenHeading items are given the heading view type.
        when (holder) {
            is SyriLinHeadingViewHolder -> holder.bind(item as SyriLinScreenHeading)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SyriLinHeadingViewHolder.layoutId -> SyriLinHeadingViewHolder.create(inflater, parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
