/*
 * Shows a section heading. create inflates the layout through data binding, and bind resolves
 * HeadingItem.title as a string resource into footerText.
 */
package analysis.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TooltipBaseBinding
import com.dornerio.tbapp.models.tests.analysis2.HeadingItem
import com.dornerio.tbapp.test.R

class HeadingViewHolder(private val binding: TooltipBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.item_test_analysis2_heading

        fun create(inflater: LayoutInflater, parent: ViewGroup): HeadingViewHolder {
            val binding = DataBindingUtil.inflate<TooltipBaseBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return HeadingViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(headingItem: HeadingItem) {
        // title is a resource id, resolved with the item view's context so the current
        // configuration's string is used. An id with no matching string throws
        // Resources.NotFoundException.
        binding.footerText.text = itemView.context.getString(headingItem.title)
    }
}
