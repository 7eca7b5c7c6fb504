/*
 * Shows a similar-course card with a banner image and an action button, built from a
 * StyleableViewModel. create inflates the layout without attaching it to the parent, and bind
 * fills the content before it wires the clicks. Both the button and the whole card lead to one
 * action, which opens VelviRaActivity for the model's product.
 */
package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.StyleableViewBinding
import app.lessons2.LessonsExploreSharedViewModel
import app.paging.ImageLoader
import app.util2.setTextAppearanceCompat
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel
import com.dornerio.tbapp.select.velviRa.VelviRaActivity

class SimilarCourseViewHolder(
    private val context: Context,
    private val binding: StyleableViewBinding,
    private val listener: LessonsExploreSharedViewModel?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_RES: Int = R.layout.lesson_entities_skipped_similar_course

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: LessonsExploreSharedViewModel?
        ): SimilarCourseViewHolder {
            val binding: StyleableViewBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return SimilarCourseViewHolder(context, binding, listener)
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }

    private fun bindClickListeners(model: StyleableViewModel) {
        binding.actionButton.setOnClickListener {
            openVelviRa(model)
        }
        binding.rootLayout.setOnClickListener {
            onContainerClicked()
        }
    }

    private fun bindContent(model: StyleableViewModel) {
        binding.viewModel = model

        // With no image URL the banner is reset to the placeholder colour, so a recycled row does
        // not show the previous item's image.
        model.imageUrl?.let {
            ImageLoader.loadImage(binding.styleableIv, it, com.dornerio.tbapp.resource_module.R.color.grey_300)
        }
        if (model.imageUrl == null) {
            binding.styleableIv.setImageResource(com.dornerio.tbapp.resource_module.R.color.grey_300)
        }

        binding.actionButton.apply {
            model.styleId?.let {
                // A null styleId keeps whatever text appearance the button already had, including
                // one set for an earlier item.
                this.setTextAppearanceCompat(context, StyleableResources.getStyleValue(it))
            }
            gravity = model.gravity

            // Fill the {count} and {name} placeholders of the resolved string
            text = model.stringId?.let {
                var string = context.getString(StyleableResources.getStringValue(it))
                string = string.replace("{count}", model.lessonCount.toString())
                string = string.replace("{name}", model.appendString)
                string
            } ?: ""
        }
    }

    fun bind(styleableTvModel: StyleableViewModel) {
        bindContent(styleableTvModel)
        bindClickListeners(styleableTvModel)
    }

    private fun onContainerClicked() {
        // Handing the tap to the button keeps the card and the button on one action: the button
        // listener set in bindClickListeners is the one that runs.
        binding.actionButton.performClick()
    }

    private fun openVelviRa(styleableViewModel: StyleableViewModel) {
        // A null productId returns before the launch, so taps on such a card do nothing.
        val productId = (styleableViewModel.productId ?: return)
        VelviRaActivity.launchWithCourse(context, productId, fromScreen = "Lesson")
    }
}
