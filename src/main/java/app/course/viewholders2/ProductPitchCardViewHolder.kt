/*
 * Shows one product pitch card, with two images loaded through Glide and the pitch title as text;
 * create inflates the card layout through data binding.
 */
package app.course.viewholders2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TwoImageTextBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courses.allcourses.CourseProductPitch

class ProductPitchCardViewHolder(private val binding: TwoImageTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(courseProductPitch: CourseProductPitch) {
        // contentImage goes into imageView6 and counterImage into imageView5, and Glide loads each
        // one asynchronously.
        Glide.with(binding.root.context).load(courseProductPitch.contentImage)
            .into(binding.imageView6)
        Glide.with(binding.root.context).load(courseProductPitch.counterImage)
            .into(binding.imageView5)
        binding.bullet.text = courseProductPitch.title
    }

    companion object {
        val LAYOUT_RES_ID = R.layout.item_course_product_pitch_card

        fun getLayoutRes() = LAYOUT_RES_ID

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): ProductPitchCardViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = DataBindingUtil.inflate<TwoImageTextBinding>(
                inflater,
                getLayoutRes(),
                viewGroup,
                false
            )
            return ProductPitchCardViewHolder(binding)
        }
    }
}
