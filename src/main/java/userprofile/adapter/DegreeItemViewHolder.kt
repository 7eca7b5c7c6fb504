/*
 * Shows one DegreeItem row, a title and a checkbox, inflated through data binding from the
 * single-education layout; bind fills both from the item.
 */
package userprofile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.otp.DegreeItemBinding
import com.dornerio.tbapp.userprofile.R
import com.dornerio.tbapp.userprofile.edit.models.constantmodels.DegreeItem

class DegreeItemViewHolder(val binding: DegreeItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(degreeItem: DegreeItem) {
        binding.title.text = degreeItem.name
        // The checkbox state follows the item on every bind, replacing whatever the reused view
        // showed before.
        binding.checkBox.isChecked = degreeItem.isSelected
    }

    companion object {
        val layoutRes: Int = R.layout.item_layout_single_education

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): DegreeItemViewHolder {
            // The view is inflated unattached, since RecyclerView places holder views itself.
            val binding = DataBindingUtil.inflate<DegreeItemBinding>(
                inflater, layoutRes, viewGroup, false
            )
            return DegreeItemViewHolder(binding)
        }
    }
}
