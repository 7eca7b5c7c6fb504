/*
 * Binds one CourseFeature into a card row. First the card background is chosen from the theme flag
 * in AppPrefs, then the short and long descriptions and an image resource are copied into the
 * views. The Context passed to create is kept and used only for the colour lookup, while the image
 * is loaded through the item view's own context.
 */
package course.screen.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding3.CardImageBinding
import app.prefs.AppPrefs

import com.dornerio.tbapp.models.coursescreenanimation.CourseFeature
import com.dornerio.tbapp.resource_module.R

class CourseFeatureViewHolder(private val binding: CardImageBinding, private val context: Context) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): CourseFeatureViewHolder {
            // The layout comes from the app's R, written out in full, while the colours in bind
            // come from the resource module's R imported above.
            val binding: CardImageBinding =
                DataBindingUtil.inflate(
                    inflater,
                    com.dornerio.tbapp.R.layout.free_course_feature_item,
                    viewGroup,
                    false
                )
            return CourseFeatureViewHolder(binding, context)
        }
    }

    fun bind(courseFeature: CourseFeature) {
        // Theme value 1 selects the arsenic background; every other value selects mint cream.
        if (AppPrefs.theme == 1) {
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.arsenic
                )
            )
        } else {
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.mint_cream
                )
            )
        }
        // shortDesc goes to the subtitle view and longDesc to the title view.
        binding.subtitleText.text = courseFeature.shortDesc
        binding.titleText.text = courseFeature.longDesc
        binding.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                courseFeature.img
            )
        )
    }
}
