package app.lessons.skipped

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.course.listener.ModuleClickListener
import app.databinding5.TestItemBindingBase
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType

/**
 * Row holder for a skipped quiz entry in the "lessons left" list: shows its title and opens the
 * module when tapped, like the notes and practice rows beside it.
 */
class QuizHolder(
    private val context: Context,
    private val binding: TestItemBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    object FACTORY {
        val layoutId: Int = R.layout.lessons_skipped_entity_quiz

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): QuizHolder {
            val binding: TestItemBindingBase = DataBindingUtil.inflate(inflater, layoutId, parent, false)
            return QuizHolder(context, binding)
        }
    }

    fun bind(clickListener: ModuleClickListener, item: QuizItemViewType) {
        binding.titleText.text = item.getTitle(itemView.context)
        // Enabled on every bind so a row recycled in a disabled state can be clicked again.
        binding.root.isEnabled = true
        binding.rootLayout.setOnClickListener {
            // Throws a NullPointerException if the item has no module bundle.
            clickListener.onModuleClicked(item.selvoLiaModuleBundle!!)
        }
    }
}
