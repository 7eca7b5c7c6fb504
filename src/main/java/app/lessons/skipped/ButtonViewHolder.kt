/*
 * Shows a skipped-lesson button row and binds a StyleableViewModel to it. The companion create
 * inflates the row's data-binding layout without attaching it to the parent, because RecyclerView
 * attaches rows itself, and then wraps the binding. bind first hands the model to data binding,
 * then sets the label and gravity, and then sets the click handler. A click asks the shared view
 * model, when one was given, to start loading; with a null listener the click does nothing.
 */
package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.StyleableButtonBinding
import app.lessons2.LessonsExploreSharedViewModel
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel

class ButtonViewHolder(
    private val context: Context,
    private val binding: StyleableButtonBinding,
    private val listener: LessonsExploreSharedViewModel?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_RES: Int = R.layout.lesson_entities_skipped_button

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: LessonsExploreSharedViewModel?
        ): ButtonViewHolder {
            val binding: StyleableButtonBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return ButtonViewHolder(context, binding, listener)
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }

    private fun bindClickListeners(model: StyleableViewModel) {
        binding.button.setOnClickListener {
            onButtonClicked()
        }
    }

    private fun bindText(model: StyleableViewModel) {
        // With a null stringId the expression yields null and the button text is cleared, so a
        // recycled row keeps no earlier label.
        binding.button.text = model.stringId?.let {
            binding.button.context.getString(StyleableResources.getStringValue(it))
        }
        binding.button.gravity = model.gravity
    }

    private fun onButtonClicked() {
        listener?.startLoading()
    }

    fun bind(styleableTvModel: StyleableViewModel) {
        binding.viewModel = styleableTvModel
        bindText(styleableTvModel)
        bindClickListeners(styleableTvModel)
    }
}
