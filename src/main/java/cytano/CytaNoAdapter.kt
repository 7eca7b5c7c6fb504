/*
 * Lists CytaNo questions in the revamp drawer layout, diffing items with XItemDiffCallback. Each
 * row is a PracticeQuestionViewHolder built through its create factory. Every bind passes the
 * holder the drawer view model, the shared question util, the current language, the responses and
 * the shared saved-notes view model.
 */
package cytano

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import app.xitems.XItemDiffCallback
import app.savednotes.NorraRioSharedViewModel

class CytaNoAdapter(
        private var context: Context,
        private var viewModel: CytaNoDrawerViewModel,
        private val cytaNoResponses: CytaNoResponses,
        private val norraRioSharedViewModel: NorraRioSharedViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(XItemDiffCallback()) {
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
            is CytaNoQuestion -> R.layout.practice_revamp_drawer_question_item
            else -> R.layout.practice_revamp_drawer_question_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each item is cast to CytaNoQuestion, so any other item type throws ClassCastException.
        val item = getItem(position)
        when (holder) {
            is PracticeQuestionViewHolder -> {
                holder.bind(
                        viewModel,
                        item as CytaNoQuestion,
                        util,
                        language,
                        cytaNoResponses,
                        norraRioSharedViewModel
                )
            }
        }
    }

    /**
     * Only the layout id returned by getItemViewType reaches this method; any other viewType
     * leaves the holder null, and the !! throws.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        var viewHolder: PracticeQuestionViewHolder? = null
        when (viewType) {

            R.layout.practice_revamp_drawer_question_item -> {
                viewHolder = PracticeQuestionViewHolder.create(context, inflater, viewGroup)
            }

        }
        return viewHolder!!
    }
}
