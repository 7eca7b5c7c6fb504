/*
 * Shows a toggle row that switches an EMI plan list between its short and full versions. bind
 * hides the row when both lists are the same size, labels it from item.showingAll, and wires a
 * click to togglePlan. togglePlan flips the flag and posts the chosen list on the default EventBus
 * for whichever code subscribes.
 */
package app.emi.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleTextBinding
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import app.ui3.Event
import de.greenrobot.event.EventBus
import models.pricing.HideShowListModel

class HideShowViewHolder(private val binding: TitleTextBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    fun bind(item: HideShowListModel) = with(binding) {
        titleTv.apply {
            // Equal sizes mean the short list already shows everything, so there is nothing to
            // toggle.
            visibility = if (item.fullList.size != item.shortList.size) View.VISIBLE else View.GONE
            text =
                if (!item.showingAll) context.getString(ResourceR.string.show_plan) else context.getString(
                    ResourceR.string.hide_plan
                )

            setOnClickListener { togglePlan(item) }
        }
    }

    private fun togglePlan(item: HideShowListModel) = with(binding.titleTv) {
        // The current label decides the direction: if it shows the show_plan text, the full list
        // is requested next. Updating showingAll keeps the label correct when the row is bound
        // again.
        if (text == context.getString(ResourceR.string.show_plan)) {
            item.showingAll = true
            EventBus.getDefault().post(Event(item.fullList))
        } else {
            item.showingAll = false
            EventBus.getDefault().post(Event(item.shortList))
        }
    }

    companion object Factory {
        @LayoutRes
        val layoutRes: Int = R.layout.item_hide_show_list_emi

        fun create(inflater: LayoutInflater, parent: ViewGroup): HideShowViewHolder {

            val binding =
                DataBindingUtil.inflate<TitleTextBinding>(
                    inflater,
                    layoutRes,
                    parent,
                    false
                )

            return HideShowViewHolder(binding)
        }
    }
}
