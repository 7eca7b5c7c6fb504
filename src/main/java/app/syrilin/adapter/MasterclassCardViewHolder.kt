/*
 * Shows one masterclass series as a card in a RecyclerView. create inflates the data-bound layout.
 * bind loads the series image and sets a click handler that passes the series to the shared view
 * model, then reports the visit and a tracking event.
 */
package app.syrilin.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.MasterclassCardBinding
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries
import com.dornerio.tbapp.tb_super.R

class MasterclassCardViewHolder(private val binding: MasterclassCardBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The same layout id is used as the view type in SyriLinListAdapter, so it must stay
         * distinct from the course card's layout id.
         */
        @LayoutRes
        @SuppressLint("NonConstantResourceId")
        fun getLayoutRes() = R.layout.layout_super_landing_masterclass_card
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): MasterclassCardViewHolder {
            // attachToParent is false because RecyclerView attaches the item view itself.
            val binding = DataBindingUtil.inflate<MasterclassCardBinding>(inflater, getLayoutRes(), viewGroup, false)
            return MasterclassCardViewHolder(binding)
        }
    }

    fun bind(item: MasterclassSeries, clickListener: SyriLinSharedViewModel, highlight: Boolean) {
        // A null seriesImage is replaced with an empty string, and the load is still attempted
        // through ImageUtils.
        ImageUtils.loadImageWithTransformations(
            itemView.context,
            binding.ivSeries,
            item.marketingDetails.seriesImage ?: ""
        )
        binding.root.setOnClickListener {
            // setMasterclass runs before the visit and tracking calls. It receives the highlight
            // flag that the adapter held when this card was bound.
            clickListener.setMasterclass(item, highlight)
            val from = clickListener.goalTitle
            clickListener.postCaltaZaVisited(from, clickListener.goalId,itemView.context, item._id, item.properties.title)

            clickListener.trackGoalCategoryClicked(clickListener.goalTitle, "SpecificDailyLiveClassClicked",item.properties.title,"11",binding.root.context)
        }
    }

}
