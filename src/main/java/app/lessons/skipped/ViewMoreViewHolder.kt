/*
 * Shows a "view more" row whose whole root reports taps to a ModuleClickListener. create inflates
 * the layout without attaching it to the parent and wraps it. The row has no data to bind, and the
 * constructor sets no handler, so bindListener must be called before the row responds to taps.
 */
package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.listener.ModuleClickListener
import app.databinding5.ViewMoreBindingBase
import com.dornerio.tbapp.base_course.R

class ViewMoreViewHolder(
    private val context: Context,
    private val binding: ViewMoreBindingBase
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_RES: Int = R.layout.lesson_entities_skipped_view_more

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewMoreViewHolder {
            val binding: ViewMoreBindingBase = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return ViewMoreViewHolder(context, binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }

    fun bindListener(clickListener: ModuleClickListener) {
        binding.root.setOnClickListener {
            onViewMoreClicked(clickListener)
        }
    }

    private fun onViewMoreClicked(clickListener: ModuleClickListener) {
        // The callback carries no item data, so every "view more" row reports the same event.
        clickListener.onViewMoreItemViewTypeClicked()
    }
}
