/*
 * Shows a header title as a single text label in a RecyclerView. The Factory inflates the given
 * layout through data binding and wraps it in a holder.
 */
package testseries.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SingleTextBinding4
import com.dornerio.tbapp.android.ui.activities.testPassSeries.data.models.HeaderTitle

class HeaderTitleViewHolder(private val binding: SingleTextBinding4) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(title: HeaderTitle) {
        binding.label.text = title.title
    }

    companion object Factory {
        /**
         * resId must name a layout whose binding class is SingleTextBinding4.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, resId: Int): HeaderTitleViewHolder {
            // Passing false for attachToParent leaves attaching the row to the RecyclerView.
            val binding: SingleTextBinding4 =
                DataBindingUtil.inflate(inflater, resId, parent, false)
            return HeaderTitleViewHolder(binding)
        }
    }
}
