/*
 * Shows one instruction entry in the instructions list. The companion inflates the item layout
 * through data binding, and bindInstruction parses the instruction's HTML and puts the styled
 * result into the secondary text view. The layout resource ID also serves as the adapter's view
 * type.
 */
package ui.instructions

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TwoTextBaseBinding2
import com.dornerio.tbapp.models.tests.instructions.TestInstructionInfo
import com.dornerio.tbapp.test.R

class InfoViewHolder(private val binding: TwoTextBaseBinding2) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val spanCount = 8
        private val layoutResId = R.layout.item_test_instructions_info
        fun getLayoutResId() = layoutResId

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): InfoViewHolder {
            val binding = DataBindingUtil.inflate<TwoTextBaseBinding2>(
                inflater,
                getLayoutResId(),
                viewGroup,
                false
            )
            return InfoViewHolder(binding)
        }
    }

    fun bindInstruction(testInstructionInfo: TestInstructionInfo){
        binding.secondaryText.text = (fromHtmlText(testInstructionInfo.instruction))
    }

    /**
     * Picks the parser by API level. From API 24 the compact mode flag is passed; older releases
     * use the single-argument call.
     */
    private fun fromHtmlText(s: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                s,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(s)
        }
    }

}
