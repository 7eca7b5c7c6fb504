package asm.navviewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.asm.customClasses.ExpandedNavItemData
import com.dornerio.tbapp.test.R

/**
 * The expanded-section row of the question navigation drawer. Its layout binds no views of its
 * own (the first commit's SectionProgressBinding2 has none), so the row shows the section only
 * through its description for accessibility.
 */
class ExpandedNavViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExpandedNavItemData) {
        binding.root.contentDescription = item.sectionName
    }

    companion object {
        val layoutRes = R.layout.item_drawer_expanded_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): ExpandedNavViewHolder {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return ExpandedNavViewHolder(binding)
        }
    }
}
