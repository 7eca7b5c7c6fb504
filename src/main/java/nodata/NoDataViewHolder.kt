/*
 * create inflates item_no_data_component, and the holder adds its own TextView to the inflated
 * root; bind fills it with no_data_found.
 */
package nodata

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.galveVan.NoDataComponent

/**
 * The empty state of the goal screens' lists (item_no_data_component): a card saying that no data
 * was found.
 */
class NoDataViewHolder(binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The cast requires the layout's root to be a ViewGroup; otherwise construction throws
     * ClassCastException.
     */
    private val messageTv = TextView(itemView.context).also { (itemView as ViewGroup).addView(it) }

    fun bind(item: NoDataComponent) {
        // The item is not read, so every NoDataComponent shows the same message.
        messageTv.setText(R.string.no_data_found)
    }

    companion object {
        @JvmField
        val layoutId: Int = R.layout.item_no_data_component

        fun create(inflater: LayoutInflater, parent: ViewGroup): NoDataViewHolder =
            NoDataViewHolder(DataBindingUtil.inflate(inflater, layoutId, parent, false))
    }
}
