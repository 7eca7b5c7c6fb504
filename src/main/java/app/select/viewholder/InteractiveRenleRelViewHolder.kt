/*
 * Holds one list row inflated from a fixed layout and fills its title from a string resource id
 * carried by the item. The companion's create inflates the binding without attaching it to the
 * parent, so the RecyclerView can add the root itself.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextBaseBinding
import com.dornerio.tbapp.models.viewType.InteractiveRenleRel
import com.dornerio.tbapp.select.R

class InteractiveRenleRelViewHolder(private val binding: TextBaseBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {

        @LayoutRes
        private val LAYOUT_ID = R.layout.item_intractive_live_classes
        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): InteractiveRenleRelViewHolder {
            return InteractiveRenleRelViewHolder(DataBindingUtil.inflate(inflater,
                getLayoutId(), viewGroup,
                false))
        }
    }
    /**
     * item.title is a string resource id, resolved through the row's own context.
     */
    fun bind(item: InteractiveRenleRel) {
        binding.titleTv.text = binding.root.context.getString(item.title)
    }

}
