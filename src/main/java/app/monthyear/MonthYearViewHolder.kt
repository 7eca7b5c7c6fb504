/*
 * Shows one MonthYear label in a RecyclerView row. create inflates the item_month_view layout
 * through data binding, and bind copies the monthYear text into labelView.
 */
package app.monthyear

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LabelViewBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.ui.MonthYear

class MonthYearViewHolder(
    private val context: Context,
    private val binding: LabelViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(monthYear: MonthYear) {
        binding.labelView.text = monthYear.monthYear
    }

    companion object {
        private val layoutRes = R.layout.item_month_view

        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): MonthYearViewHolder {
            // Passing false leaves the row unattached, because RecyclerView adds the holder's view
            // to the parent itself.
            val binding = DataBindingUtil.inflate<LabelViewBinding>(inflater, layoutRes, viewGroup, false)
            return MonthYearViewHolder(context, binding)
        }
    }
}
