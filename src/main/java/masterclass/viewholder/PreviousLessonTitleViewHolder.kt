/*
 * Inflates a data-bound title row and fills its one text view with the previous-lessons title from
 * the model. The constructor is private, so holders come only from create.
 */
package masterclass.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.TitleBinding
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTitleHolderModel

class PreviousLessonTitleViewHolder private constructor(
    private val binding: TitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes: Int = R.layout.item_masterclass_previous_lesson_title

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PreviousLessonTitleViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // passed only so the root's layout parameters are resolved against it.
            val binding = DataBindingUtil.inflate<TitleBinding>(
                inflater,
                layoutRes,
                viewGroup,
                false
            )
            return PreviousLessonTitleViewHolder(binding)
        }
    }

    fun bind(data: MasterclassVideoTitleHolderModel) {
        binding.tvTitle.setText(data.previousLessonsTitleText)
    }
}
