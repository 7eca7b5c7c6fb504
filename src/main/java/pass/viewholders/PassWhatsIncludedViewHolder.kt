/*
 * Wraps the passes_whats_included_title_item layout, inflated through data binding, in a
 * RecyclerView row; the create factory inflates the binding and hands it, together with the
 * caller's context, to the holder.
 */
package pass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TitleSubtitleBinding2
import com.dornerio.tbapp.R

class PassWhatsIncludedViewHolder(
    private val context: Context,
    private var binding: TitleSubtitleBinding2
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater, viewGroup: ViewGroup
        ): PassWhatsIncludedViewHolder {
            val binding: TitleSubtitleBinding2 = DataBindingUtil.inflate(
                inflater, R.layout.passes_whats_included_title_item, viewGroup, false
            )
            return PassWhatsIncludedViewHolder(context, binding)
        }
    }
}
