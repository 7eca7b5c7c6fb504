/*
 * Inflates the two-text heading combo layout into a RecyclerView holder. It exposes no bind method
 * and keeps its binding private, so nothing here sets the row's content after inflation.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import app.databinding3.TwoTextAltBinding

class PassHeadingComboViewHolder(
        private val context: Context,
        private val binding: TwoTextAltBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        /**
         * Passes attachToRoot as false because RecyclerView attaches the row to its parent itself.
         */
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): PassHeadingComboViewHolder {
            val binding = DataBindingUtil.inflate<TwoTextAltBinding>(
                    inflater,
                    R.layout.new_testbook_pass_heading_combo,
                    viewGroup,
                    false)
            return PassHeadingComboViewHolder(context, binding)
        }
    }
}
