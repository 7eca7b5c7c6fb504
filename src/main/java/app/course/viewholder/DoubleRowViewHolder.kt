/*
 * Shows one content-included row with an image and two lines of text, filled from an
 * ImageTextDoubleRow; CREATOR.create inflates its layout unattached for RecyclerView.
 */
package app.course.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FragmentSavedNotesListBinding
import com.dornerio.tbapp.models.velviRa.ImageTextDoubleRow
import com.dornerio.tbapp.select.R

class DoubleRowViewHolder(private val binding: FragmentSavedNotesListBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind overwrites the image and both texts, so a recycled row keeps nothing from an
     * earlier item.
     */
    fun bind(imageTextDoubleRow: ImageTextDoubleRow){
        binding.apply {
            // imageId is passed as a drawable resource id, which setImageResource reads and
            // decodes on the UI thread.
            imageView.setImageResource(imageTextDoubleRow.imageId)
            subtitleView.setText(imageTextDoubleRow.header)
            titleView.setText(imageTextDoubleRow.description)
        }
    }


    companion object CREATOR {

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): DoubleRowViewHolder {
            return DoubleRowViewHolder(
                DataBindingUtil.inflate<FragmentSavedNotesListBinding>(
                    inflater,
                    R.layout.course_selling_content_included_double_row,
                    viewGroup,
                    false
                )
            )
        }
    }
}
