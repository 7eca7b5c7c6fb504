/*
 * Lists CytaNo questions in the course drawer layout, diffing items with XItemDiffCallback. Each
 * row is inflated through DataBindingUtil into a PracticeQuestionBinding and wrapped in a
 * CytaNoQuestionViewHolder. Each bind passes that holder the drawer view model as its click
 * listener, along with the shared question util and the current language.
 */
package cytano

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import app.databinding3.PracticeQuestionBinding
import app.xitems.XItemDiffCallback

/**
 * Uses the course drawer layout with its own holder, unlike CytaNoAdapter, which uses the
 * revamp layout through PracticeQuestionViewHolder.
 */
class CytaNoQuestionAdapter(
        private var context: Context,
        private var viewModel: CytaNoDrawerViewModel

) :
        ListAdapter<Any, RecyclerView.ViewHolder>(XItemDiffCallback()) {
    /**
     * One util instance is shared by every row this adapter binds.
     */
    private var util = CytaNoQuestionUtil()
    private var language: String

    init {
        // Rows use "en" until setLanguage is called.
        language = "en"
    }

    /**
     * Bound rows are not refreshed here; only rows bound afterwards use the new language.
     */
    fun setLanguage(language: String) {
        this.language = language
    }

    /**
     * Both branches return the same layout id, so every item gets one view type.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when (item) {
            is CytaNoQuestion -> R.layout.course_practice_drawer_question_item
            else -> R.layout.course_practice_drawer_question_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CytaNoQuestionViewHolder -> {
                // The view model is handed over as the holder's QuestionSelectionListener, and
                // each item is cast to CytaNoQuestion, which throws for any other item type.
                holder.bind(
                        viewModel,
                        item as CytaNoQuestion,
                        util,
                        language
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        var viewHolder: CytaNoQuestionViewHolder? = null
        when (viewType) {
            R.layout.course_practice_drawer_question_item -> {
                // The binding is inflated unattached, because RecyclerView adds the row view to
                // its parent itself.
                val binding = DataBindingUtil.inflate<PracticeQuestionBinding>(
                        inflater,
                        R.layout.course_practice_drawer_question_item,
                        viewGroup,
                        false
                )
                viewHolder = CytaNoQuestionViewHolder(context, binding)
            }
        }
        // Only the layout id returned by getItemViewType reaches this point; any other viewType
        // leaves the holder null, and the !! throws.
        return viewHolder!!
    }
}
