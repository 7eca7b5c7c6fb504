/*
 * Shows a section heading row. create inflates the heading layout without attaching it to the
 * parent, and bind looks up the heading's string resource through the stored context and applies
 * the model's text appearance style.
 */
package masterclass.viewholders

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.HorizontalLineBaseBinding
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.HeadingModel

class HeadingViewHolder(private var context: Context, private val binding: HorizontalLineBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_ID = R.layout.item_heading_holder

        fun getLayoutId() = LAYOUT_ID

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): HeadingViewHolder {
            return HeadingViewHolder(
                context,
                DataBindingUtil.inflate<HorizontalLineBaseBinding>(
                    inflater,
                    HeadingViewHolder.getLayoutId(),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(item: HeadingModel) {
        binding.title.text = context.getString(item.headingTitle)
        // API 23 and later use the single-argument setTextAppearance; older versions need the
        // overload that also takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.title.setTextAppearance(item.style)
        } else {
            binding.title.setTextAppearance(context, item.style)
        }
    }
}
