/*
 * Shows one header line in the saved-questions list, holding either a date string or a string
 * resource.
 */
package saved.questions.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.TitleCountBinding2
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionDate
import com.dornerio.tbapp.saved_module.R

class SavedQuestionDateViewHolder(
    private val binding: TitleCountBinding2
): RecyclerView.ViewHolder(binding.root){


    fun bind(
        savedSubjectQuestionDate: SavedSubjectQuestionDate
    ) {
        // When the item is not a date, getDate() holds a numeric string-resource id. It is parsed
        // with toInt and resolved through the item's context, and a non-numeric value throws
        // NumberFormatException.
        if(savedSubjectQuestionDate.isDate()){
            binding.countView.text = savedSubjectQuestionDate.getDate()
        }else {
            binding.countView.text = itemView.context.getString(
                savedSubjectQuestionDate.getDate().toInt()
            )
        }
    }

    companion object {
        @LayoutRes
        private val layoutRes: Int =  R.layout.item_saved_question_date

        @LayoutRes
        fun getLayoutRes(): Int = layoutRes

        /**
         * Inflates with attachToRoot false because RecyclerView attaches the view itself. The !!
         * requires the layout to be a data-binding layout.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SavedQuestionDateViewHolder {
            val binding: TitleCountBinding2? =
                DataBindingUtil.inflate(inflater, layoutRes, parent, false)

            return SavedQuestionDateViewHolder(binding!!)
        }
    }
}
