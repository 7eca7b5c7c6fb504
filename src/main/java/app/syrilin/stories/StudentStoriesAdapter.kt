/*
 * Adapts a diffed list of mixed items for a RecyclerView, where ObreDexDiffCallback decides which
 * rows changed on each submitted list. Each AppBanner item is drawn by a SaleBannerViewHolder,
 * which also gets the shared view model when it is bound.
 */
package app.syrilin.stories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.syrilin.SyriLinSharedViewModel
import app.syrilin.ObreDexDiffCallback
import torrator.SaleBannerViewHolder
import com.dornerio.tbapp.models.misc.AppBanner

class StudentStoriesAdapter(private val viewModel: SyriLinSharedViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ObreDexDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        when (holder) {
            is SaleBannerViewHolder -> {
                holder.bind(currentItem as AppBanner, viewModel = viewModel)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the banner layout's resource id, as set by getItemViewType, so it can
        // be matched here without a separate constant table.
        val viewHolder = when (viewType) {
            SaleBannerViewHolder.layoutRes -> SaleBannerViewHolder.create(inflater, parent)
            else -> null
        }
        return viewHolder!!
    }

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // AppBanner is the only type that maps to a holder; any other item gets view type 0.
        return when (getItem(position)) {
            is AppBanner -> SaleBannerViewHolder.layoutRes
            else -> 0
        }
    }

}
