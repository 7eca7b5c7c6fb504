/*
 * Renders an item's HTML description as styled text with clickable links in the second label of a
 * two-label layout.
 */
package app.course.holders

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courseVideo.AddDescriptionItem
import app.databinding3.TwoLabelBaseBinding

class DescriptionViewHolder(private val binding : TwoLabelBaseBinding) : RecyclerView.ViewHolder(binding.root){
    companion object{
        val layoutRes : Int = R.layout.description_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): DescriptionViewHolder{
            // Not attached here, because RecyclerView attaches the item view itself.
            val binding: TwoLabelBaseBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup,false)
            return DescriptionViewHolder(binding)
        }
    }

    fun bind(addDescriptionItem: AddDescriptionItem) {
        // A null description becomes empty text; legacy mode separates block elements such as
        // paragraphs with blank lines.
        binding.secondLabel.text = HtmlCompat.fromHtml(addDescriptionItem.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without this movement method, link spans would show but not respond to taps.
        binding.secondLabel.movementMethod = LinkMovementMethod.getInstance()
    }

}
