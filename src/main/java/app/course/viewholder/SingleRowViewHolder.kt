/*
 * Shows one content-included row with an image and a single line of text from an
 * ImageTextSingleRow; CREATOR.create inflates its layout unattached for RecyclerView.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageTextBaseBinding2
import com.dornerio.tbapp.models.velviRa.ImageTextSingleRow
import com.dornerio.tbapp.select.R

class SingleRowViewHolder(private val binding: ImageTextBaseBinding2) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind overwrites the image and the text, so a recycled row shows only the current item;
     * imageId is a drawable resource id.
     */
    fun bind(imageTextSingleRow: ImageTextSingleRow){
        binding.apply {
            imageView.setImageResource(imageTextSingleRow.imageId)
            textView.setText(imageTextSingleRow.text)
        }
    }

    companion object CREATOR {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): SingleRowViewHolder {
            return SingleRowViewHolder(
                DataBindingUtil.inflate<ImageTextBaseBinding2>(
                    inflater,
                    R.layout.course_selling_content_included_single_row,
                    viewGroup,
                    false
                )
            )
        }
    }
}
