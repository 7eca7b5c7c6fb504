/*
 * Shows a fixed heading row in a list: create inflates the heading layout through data binding,
 * and bind puts the same string resource into footerView whatever item and flag it is given.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.select.R
import app.databinding2.ViewMoreBindingBase

class CalveDexHeadingViewHolder(private val binding: ViewMoreBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Any, index : Boolean) {
        binding.footerView.text = binding.root.context.getString(R.string.skill_academy_heading)
    }

    companion object {
        private val LAYOUT_RES = R.layout.skill_academy_heading

        val layoutId: Int
            get() = CalveDexHeadingViewHolder.LAYOUT_RES

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): CalveDexHeadingViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding = DataBindingUtil.inflate<ViewMoreBindingBase>(layoutInflater, layoutId, parent, false)
            return CalveDexHeadingViewHolder(binding)
        }
    }
}
