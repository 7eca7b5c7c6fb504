/*
 * Shows an editor's note as one quoted line of text. create inflates the layout through data
 * binding, and bind writes the note into primaryText.
 */
package analysis.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TitleSubtitleBinding2
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2EditorNotesItem
import com.dornerio.tbapp.test.R

class EditorNotesViewHolder(private val binding: TitleSubtitleBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.list_item_analysis_editors_note

        fun create(inflater: LayoutInflater, parent: ViewGroup): EditorNotesViewHolder {
            val binding = DataBindingUtil.inflate<TitleSubtitleBinding2>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return EditorNotesViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(item: TestAnalysis2EditorNotesItem) {
        // The notes are wrapped in literal double quotes. Because Kotlin string concatenation
        // turns null into "null", a null notes value would appear as that word inside the quotes.
        binding.primaryText.text = "\"" + item.notes + "\""
    }
}
