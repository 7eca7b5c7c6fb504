/*
 * Wraps one group pass item as a RecyclerView row. The companion create inflates the
 * passes_group_pass_item layout through DataBinding, and the holder keeps the context and binding.
 * There is no bind method here, so the holder fills none of the row's views itself.
 */
package pass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.IconTextBinding4
import com.dornerio.tbapp.R

class GroupPassViewHolder(context: Context, binding: IconTextBinding4) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = context
    private var binding: IconTextBinding4 = binding

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): GroupPassViewHolder {
            // The layout is inflated detached from viewGroup, because the RecyclerView attaches
            // the row itself when it is shown.
            return GroupPassViewHolder(
                context,
                DataBindingUtil.inflate<IconTextBinding4>(
                    inflater, R.layout.passes_group_pass_item,
                    viewGroup, false
                )
            )
        }
    }
}
