/*
 * Binds a pass section heading and prefers text from the server over a bundled string resource.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.passes.PassTitleHeading
import app.databinding3.ConstraintTextBinding
import app.text.TextBinder

class PassHeadingViewHolder(private val context: Context, private val binding: ConstraintTextBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(passesTitleHeading: PassTitleHeading) {
        // An empty serverString falls back to localString, which is resolved as a string resource
        // id through the item view's context. A non-empty one is bound through TextBinder.
        when (passesTitleHeading.serverString.isNotEmpty()) {
            true -> TextBinder.bindText(
                binding.textView,
                passesTitleHeading.serverString
            )
            else -> binding.textView.text =
                itemView.context.getString(
                    passesTitleHeading.localString
                )
        }
    }

    companion object Factory {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PassHeadingViewHolder {
            // The view is not attached to the parent here, because RecyclerView attaches the
            // returned holder's view.
            val binding = DataBindingUtil.inflate<ConstraintTextBinding>(
                inflater,
                R.layout.new_testbook_pass_heading_layout,
                viewGroup,
                false
            )
            return PassHeadingViewHolder(context, binding)
        }
    }
}
