/*
 * Shows a mixed list of EMI page items in a RecyclerView and picks a row kind from the runtime
 * class of each item. getItemViewType maps an item to an int key, onCreateViewHolder turns that
 * key into a view holder, and onBindViewHolder casts the item back to the type that holder
 * expects. When a model is added, all three mappings have to change together. ItemDiffCallback
 * decides how list updates are applied, and getItem is made public so SpacingItemDecoration can
 * read the item at a position.
 */
package emi.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.VelviRaVideoViewHolder
import app.emi.viewholders.EmiStandaloneViewHolder
import app.emi.viewholders.HideShowViewHolder
import app.emi.viewholders.InstalmentViewHolder
import app.emi.viewholders.TotalCostViewHolder
import app.emi.viewholders.VerticalContainerViewHolder
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.EMIPaymentStructure
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.payment.instalment.Instalment
import models.pricing.HideShowListModel
import models.pricing.TotalAmountModel

class EmiItemAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * These two keys stand in for models that have no holder layoutRes. They share the int space
     * with the layoutRes values, so each must differ from every layout id used as a key here.
     */
    private val paymentViewType = 200
    private val genericViewType = 100

    /**
     * Widens ListAdapter's protected getItem to public so code outside the adapter, such as the
     * spacing decoration, can read an item by adapter position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // The first matching branch wins. An item of any other class gets 0, which
        // onCreateViewHolder routes to its else branch.
        return when (item) {
            is VelviRaInfo -> VelviRaVideoViewHolder.layoutRes
            is Instalment -> InstalmentViewHolder.layoutRes
            is TotalAmountModel -> TotalCostViewHolder.layoutRes
            is EMIPaymentStructure -> paymentViewType
            is GenericModel<*> -> genericViewType
            is HideShowListModel -> HideShowViewHolder.layoutRes
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType is the value returned by getItemViewType. For example, an Instalment yields
        // InstalmentViewHolder.layoutRes and therefore gets an InstalmentViewHolder.
        return when (viewType) {
            VelviRaVideoViewHolder.layoutRes -> VelviRaVideoViewHolder.create(layoutInflater, parent)
            InstalmentViewHolder.layoutRes -> InstalmentViewHolder.create(layoutInflater, parent)
            genericViewType -> VerticalContainerViewHolder.create(layoutInflater, parent)
            TotalCostViewHolder.layoutRes -> TotalCostViewHolder.create(layoutInflater, parent)
            paymentViewType -> EmiStandaloneViewHolder.create(layoutInflater, parent)
            HideShowViewHolder.layoutRes -> HideShowViewHolder.create(layoutInflater, parent)
            else -> TotalCostViewHolder.create(layoutInflater, parent)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // This dispatches on the holder's class, not on the view type. Each cast holds only
        // because getItemViewType and onCreateViewHolder pair the item's class with this holder.
        when (viewHolder) {
            is VelviRaVideoViewHolder -> viewHolder.bind(item as VelviRaInfo)
            is InstalmentViewHolder -> viewHolder.bind(item as Instalment)
            is TotalCostViewHolder -> viewHolder.bind(item as TotalAmountModel)
            is VerticalContainerViewHolder -> viewHolder.bind(item as GenericModel<*>)
            is EmiStandaloneViewHolder -> viewHolder.bind(item as EMIPaymentStructure)
            is HideShowViewHolder -> viewHolder.bind(item as HideShowListModel)
        }
    }
}
