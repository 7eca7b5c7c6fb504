/*
 * Shows a heading row: create inflates the heading layout without attaching it, and bind sets its
 * text.
 */
package app.heading

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.TextOnlyBaseBinding
import com.dornerio.tbapp.models.tests.analysis2.HeadingItem
import com.dornerio.tbapp.tb_super.R

class HeadingViewHolder(private val binding: TextOnlyBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(headingItem: HeadingItem) {
        // title is a string resource id resolved through the item view's context, so it must name
        // an existing string resource or getString throws.
        binding.textView.text = itemView.context.getString(headingItem.title)

    }

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.super_landing_heading

        fun getLayoutRes() = layoutRes

        fun create(inflater: LayoutInflater, parent: ViewGroup): HeadingViewHolder {
            val binding: TextOnlyBaseBinding = DataBindingUtil
                .inflate(inflater, getLayoutRes(), parent, false)
            return HeadingViewHolder(binding)
        }
    }
}
