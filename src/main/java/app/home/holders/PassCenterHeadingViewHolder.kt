/*
 * Builds and fills a RecyclerView row that shows one centered heading text taken from a
 * PassTitleCenterHeading model.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.passes.PassTitleCenterHeading
import app.databinding3.TextLabelBinding
import app.text.TextBinder

class PassCenterHeadingViewHolder(
    private val context: Context,
    private val binding: TextLabelBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): PassCenterHeadingViewHolder {
            // Inflates the center-heading layout without attaching it, since RecyclerView adds the
            // row to the parent itself. ItemSpacingDecoration matches this same layout id to set
            // this row's side offsets.
            val binding = DataBindingUtil.inflate<TextLabelBinding>(
                    inflater,
                    R.layout.new_testbbook_pass_center_heading_layout,
                    viewGroup,
                    false)
            return PassCenterHeadingViewHolder(context, binding)
        }
    }

    /**
     * Safe to call again on a recycled holder, because each call hands the model's center_heading
     * to TextBinder for the label.
     */
    fun bind(passTitleCenterHeading: PassTitleCenterHeading) {
        TextBinder.bindText(binding.label, passTitleCenterHeading.center_heading)
    }
}
