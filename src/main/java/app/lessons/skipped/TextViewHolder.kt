/*
 * Shows a styled text row, with an optional vertical highlighter, built from a StyleableViewModel.
 * create inflates the layout without attaching it to the parent. bind styles and fills the text
 * view, shows or hides the highlighter, and then sets a click handler on the highlighter
 * container. When a shared view model is present, a click sets its search text to a fixed string.
 */
package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.HighlighterBinding
import app.lessons2.LessonsExploreSharedViewModel
import app.util2.setTextAppearanceCompat
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel

class TextViewHolder(
    private val context: Context,
    private val binding: HighlighterBinding,
    private val listener: LessonsExploreSharedViewModel?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_RES: Int = R.layout.lesson_entities_skipped_textview

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: LessonsExploreSharedViewModel?
        ): TextViewHolder {
            val binding: HighlighterBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return TextViewHolder(context, binding, listener)
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }

    private fun bindClickListeners(model: StyleableViewModel) {
        binding.highlighterContainer.setOnClickListener {
            onTextClicked()
        }
    }

    private fun onTextClicked() {
        listener?.setSearchText("WillCompleteLater")
    }

    /**
     * Builds wrap-content LinearLayout params with weight 1. When the parent is a LinearLayout,
     * the text view then shares the leftover space with other weighted children and is placed
     * within its slot by the given gravity.
     */
    private fun createLayoutParams(gravity: Int): ViewGroup.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1f
        layoutParams.gravity = gravity
        return layoutParams
    }

    private fun bindTextView(model: StyleableViewModel) {
        binding.styleableTv.apply {
            model.styleId?.let {
                this.setTextAppearanceCompat(context, StyleableResources.getStyleValue(it))
            }
            // This gravity places the text inside the view, while the layout params built next
            // place the view inside its parent; both use the same model value.
            gravity = model.gravity
            layoutParams = createLayoutParams(model.gravity)
            // Fill the {count} and {name} placeholders of the resolved string
            text = model.stringId?.let {
                var string = context.getString(StyleableResources.getStringValue(it))
                string = string.replace("{count}", model.lessonCount.toString())
                string = string.replace("{name}", model.appendString)
                string
            } ?: ""
        }

        // Both branches set visibility, so a recycled row never keeps the previous item's
        // highlighter state. The ?. skips this step when the binding has no highlighterView.
        if (model.showVerticalHighlighter) {
            binding.highlighterView?.visibility = View.VISIBLE
        } else {
            binding.highlighterView?.visibility = View.GONE
        }
    }

    fun bind(styleableTvModel: StyleableViewModel) {
        bindTextView(styleableTvModel)
        bindClickListeners(styleableTvModel)
    }
}
