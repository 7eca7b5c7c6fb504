/*
 * Holds a fixed header row for the practice list: create inflates the header layout without
 * attaching it, and bind has nothing to fill in, so the layout's own content is shown as it is.
 */
package app.ui.practice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ConstraintTextBinding
import com.dornerio.tbapp.R

class PracticeHeaderViewHolder(private val binding: ConstraintTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {}

    companion object FACTORY {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PracticeHeaderViewHolder {
            val binding: ConstraintTextBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.practice_item_header,
                viewGroup,
                false
            )
            return PracticeHeaderViewHolder(binding)
        }
    }
}
