/*
 * Binds one saved-question row through data binding. It sets the icon and source title visibility
 * and renders the question as HTML. It wires three click paths. The action icon shows a remove
 * popup that hides itself after a delay. The popup's question layout opens a removal dialog on the
 * host activity. A tap on the row opens NorraRioActivity with the question and its list, and posts
 * an EventBus event when the row was bound from search. The companion object inflates the layout
 * for new holders.
 */
package norrario.ui

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.QuestionItemBinding
import app.search.EventWrapper
import com.dornerio.tbapp.android.navdrawer.vault.VaultActivity
import com.dornerio.tbapp.android.navdrawer.vault.search.UserLibrarySearchActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.norraRio.SavedQuestionActivityParams
import com.dornerio.tbapp.models.norraRio.SavedSubjectQuestionData
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem.RemoveSavedItemDialogFragment
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.NorraRioActivity
import de.greenrobot.event.EventBus

class SavedQuestionViewHolder(val binding: QuestionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(savedSubjectQuestionData: SavedSubjectQuestionData, position: Int, from: String? = null) {

        // Only an explicit true shows the icon; false or null hides it.
        if(savedSubjectQuestionData.showIcon == true)
            binding.iconView.visibility = View.VISIBLE
        else
            binding.iconView.visibility = View.GONE

        if(savedSubjectQuestionData.title.isNullOrEmpty().not()){
            binding.sourceText.text = savedSubjectQuestionData.title
            binding.sourceText.visibility = View.VISIBLE

        } else {
            // INVISIBLE keeps the title's space in the layout, unlike GONE.
            binding.sourceText.visibility = View.INVISIBLE
        }

        binding.questionText.text = savedSubjectQuestionData.question.toSpanned()

        // Shows the options menu and hides it again after five seconds
        binding.actionIcon.setOnDebouncedClickListener {
            binding.removePopup.root.visibility = View.VISIBLE
            // Each tap posts another 5000 ms hide callback. An earlier tap's timer can therefore
            // hide a popup that was reopened later.
            binding.removePopup.root.postDelayed({
                binding.removePopup.root.visibility = View.GONE
            }, 5000)
        }

        binding.removePopup.questionLayout.setOnDebouncedClickListener {
            val context = itemView.context
            // Any host other than the two search/vault activities is cast to
            // NorraRioActivity, so another host throws ClassCastException here.
            val activity: FragmentActivity = when {
                context is UserLibrarySearchActivity -> {
                    context
                }
                context is VaultActivity -> {
                    context
                }
                else -> {
                    context as NorraRioActivity
                }
            }
            RemoveSavedItemDialogFragment.newInstance(
                savedSubjectQuestionData.qid,
                savedSubjectQuestionData.subjectIdsList,
                "saved_question",
                true
            ).show(
                activity.supportFragmentManager,
                "RemoveSavedItemDialogFragment"
            )
            // The popup is hidden as soon as the dialog has been requested, without waiting for
            // its timer.
            binding.removePopup.root.visibility = View.GONE
        }

        binding.root.setOnDebouncedClickListener {
            // The params carry both the single question and its savedQuestionListData, with
            // openQuestionViewPager set.
            NorraRioActivity.start(
                binding.root.context,
                SavedQuestionActivityParams().apply {
                    openQuestionViewPager = true
                    this.savedSubjectQuestionData = savedSubjectQuestionData
                    savedQuestionListData = savedSubjectQuestionData.savedQuestionListData
                }
            )
            // from defaults to null, so only rows bound with "search" post the click event.
            if (from == "search") {
                EventBus.getDefault().post(EventWrapper(savedSubjectQuestionData, "search_library_question_click"))
            }
        }
    }

    /**
     * API 24 and above use compact HTML mode; older versions use the deprecated one-argument call.
     */
    private fun String.toSpanned(): Spanned {
        var spanned: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned =
                Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            spanned = Html.fromHtml(this)
        }
        return spanned
    }

    companion object {
        private val LAYOUT_RES_ID = R.layout.item_saved_question_list

        fun getLayoutRes(): Int {
            return LAYOUT_RES_ID
        }

        /**
         * attachToRoot is false because the RecyclerView attaches the row view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup) = SavedQuestionViewHolder(
            DataBindingUtil.inflate(inflater, LAYOUT_RES_ID, parent, false)
        )
    }
}
