/*
 * Holds a fixed upgrade-to-pass-pro row. create inflates its layout without attaching it to the
 * parent. The holder has no bind step, so the row shows only what the layout itself sets.
 */
package app.testseries.sections3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.SubtitleBinding
import com.dornerio.tbapp.base_test_series_module.R

class UpgradeToProViewHolder(private val context: Context, private val binding: SubtitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): UpgradeToProViewHolder {
            val binding = DataBindingUtil.inflate<SubtitleBinding>(
                inflater, R.layout.upgrade_to_pass_pro_supersection_viewholder_item, viewGroup, false)
            return UpgradeToProViewHolder(context, binding)
        }
    }
}
