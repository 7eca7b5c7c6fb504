/*
 * Feeds a list of instruction strings into a RecyclerView: each row is inflated from the
 * instruction list-item binding and handed to InstructionViewHolder, which shows the string at
 * that position.
 */
package app.test

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.ListItemTestInstructionsBinding

class InstructionAdapter(private var items: ArrayList<String>) : RecyclerView.Adapter<InstructionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        // Inflated without the parent ViewGroup, so the root gets no layout params from it and
        // RecyclerView attaches the row itself.
        val binding = ListItemTestInstructionsBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return InstructionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        holder.bindInstruction(items[position])
    }

    override fun getItemCount() = items.size
}
