/*
 * Shows an icon row for a StyleableViewModel in the skipped-lesson list. The companion create
 * inflates the layout without attaching it to the parent and wraps the binding. bind first hands
 * the model to data binding and sets the icon, and then attaches a click handler to the container.
 */
package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.StyleableLinearBinding
import app.lessons2.LessonsExploreSharedViewModel
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel

class ImageViewHolder(
    private val context: Context,
    private val binding: StyleableLinearBinding,
    private val listener: LessonsExploreSharedViewModel?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_RES: Int = R.layout.lesson_entities_skipped_imageview

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: LessonsExploreSharedViewModel?
        ): ImageViewHolder {
            val binding: StyleableLinearBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return ImageViewHolder(context, binding, listener)
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }

    /**
     * setOnClickListener also makes the container clickable, so touches on the row are consumed
     * here rather than passed to views behind it.
     */
    private fun bindClickListeners(model: StyleableViewModel) {
        binding.container.setOnClickListener {
            onImageClicked()
        }
    }

    private fun onImageClicked() {
        // Clicking the image does nothing
    }

    private fun bindImage(model: StyleableViewModel) {
        binding.viewModel = model
        binding.icon.apply {
            // A null imgRes leaves the previous drawable in place, so a recycled row can keep an
            // earlier item's icon.
            model.imgRes?.let {
                this.setImageResource(it)
            }
        }
    }

    fun bind(styleableTvModel: StyleableViewModel) {
        bindImage(styleableTvModel)
        bindClickListeners(styleableTvModel)
    }
}
