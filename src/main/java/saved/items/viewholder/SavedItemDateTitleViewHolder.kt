/*
 * Renders one heading row of a saved-items list: bind shows the date text as is when isDate is
 * set, and otherwise resolves that field through the row's context. The companion inflates the
 * data-bound layout without attaching it, so the RecyclerView can add it.
 */
package saved.items.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.DividerTimeBaseBinding
import com.dornerio.tbapp.models.savedItems.SavedItemDateTitle
import com.dornerio.tbapp.saved_module.R

class SavedItemDateTitleViewHolder(private val binding: DividerTimeBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(savedSubjectQuestionDate: SavedItemDateTitle) {
        if (savedSubjectQuestionDate.isDate)
            binding.timeTv.text = savedSubjectQuestionDate.date
        else
            // Non-date titles carry a string resource id
            binding.timeTv.text = itemView.context.getString(savedSubjectQuestionDate.date.toInt())
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SavedItemDateTitleViewHolder {
            val binding: DividerTimeBaseBinding =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return SavedItemDateTitleViewHolder(binding)
        }

        val layoutRes = R.layout.item_saved_item_date_title

        /**
         * The property's own JVM getter is already getLayoutRes(), so this function is renamed to
         * layoutResId() to avoid a clashing signature.
         */
        @JvmName("layoutResId")
        fun getLayoutRes(): Int = layoutRes
    }
}
