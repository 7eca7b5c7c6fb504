/*
 * Shows one "why" entry as a RecyclerView row. create inflates the data-bound two-text layout and
 * wraps its binding, and bind resolves the entry's two string resources into the text views.
 */
package app.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.viewType.WhyCalveDexTitle
import com.dornerio.tbapp.ui.R
import app.layouts.TwoTextBinding

class WhyCalveDexViewHolder(private val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.why_skill_academy

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): WhyCalveDexViewHolder {
            val binding: TwoTextBinding = DataBindingUtil.inflate(
                    inflater,
                    getLayoutRes(),
                    viewGroup,
                    false
            )
            return WhyCalveDexViewHolder(binding)
        }

        @LayoutRes
        fun getLayoutRes() = layoutRes
    }

    /**
     * Strings are resolved through the root view's context, so titleRes and descriptionRes must be
     * string resource ids. The title goes to secondText and the description goes to firstText.
     */
    fun bind(item: WhyCalveDexTitle, isLast: Boolean) {
        binding.secondText.text = binding.root.context.getString(item.titleRes)
        binding.firstText.text = binding.root.context.getString(item.descriptionRes)
    }
}
