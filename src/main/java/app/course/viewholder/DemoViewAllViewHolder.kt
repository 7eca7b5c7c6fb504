/*
 * Shows the demo view-all card in a list; tapping anywhere on the card calls onActionClicked on
 * the listener passed to bind.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseCardBinding
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import com.dornerio.tbapp.models.select.demo.SelectDemoViewAll
import com.dornerio.tbapp.select.R

class DemoViewAllViewHolder(
    private var context: Context,
    private val binding: BaseCardBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        demoViewAllItem: SelectDemoViewAll,
        unpurchasedItemClickListener: UnpurchasedItemClickListener,
    ) {
        // The click listener is set again on every bind, so a recycled card always reports to the
        // listener from its latest bind.
        binding.root.setOnClickListener {
            unpurchasedItemClickListener.onActionClicked()
        }
    }

    companion object CREATOR {

        @LayoutRes
        private val LAYOUT_ID = R.layout.course_selling_demo_viewall_item

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): DemoViewAllViewHolder {
            // Passes the caller's context through to the holder and inflates the layout
            // unattached, since RecyclerView adds item views itself.
            return DemoViewAllViewHolder(
                context, DataBindingUtil.inflate(
                    inflater,
                    getLayoutId(),
                    parent,
                    false
                )
            )
        }

        @LayoutRes
        fun getLayoutId() = LAYOUT_ID

    }
}
