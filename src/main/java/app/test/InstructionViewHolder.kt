/*
 * Holds one instruction row and shows its text parsed as HTML with the markup dropped, so tags
 * vanish and entities become plain characters.
 */
package app.test

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.ListItemTestInstructionsBinding

class InstructionViewHolder(private val binding: ListItemTestInstructionsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindInstruction(instruction: String) {
        binding.itemTestInstruction.text = Html.fromHtml(instruction).toString()
    }
}
