/*
 * Feeds a mixed list of title, instruction and optional-section items into a RecyclerView.
 * getItemViewType maps each item's class to its holder's layout resource ID, and
 * onCreateViewHolder maps that ID back to a holder. onBindViewHolder then casts the item to the
 * class its holder expects. The enabled flag given at construction is passed to every
 * optional-section bind.
 */
package ui.instructions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.tests.instructions.OptionalSection
import com.dornerio.tbapp.models.tests.instructions.TestInstructionInfo
import com.dornerio.tbapp.models.tests.instructions.TestInstructionTitle

class InstructionsAdapter(private var enabled: Boolean) :
        ListAdapter<Any, RecyclerView.ViewHolder>(InstructionDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        // Layout IDs serve as view types, so one constant per row class links this method to
        // onCreateViewHolder. An item of any other class gets 0.
        return when {
            item is TestInstructionTitle -> {
                    TitleViewHolder.getLayoutResId()
            }
            item is TestInstructionInfo -> {
                    InfoViewHolder.getLayoutResId()
            }
            item is OptionalSection -> {
                OptionalSectionViewHolder.getLayoutResId()
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(holder){
            is TitleViewHolder -> {
                    holder.bindTitle(item as TestInstructionTitle)
            }
            is InfoViewHolder -> {
                    holder.bindInstruction(item as TestInstructionInfo)
            }
            is OptionalSectionViewHolder -> {
                holder.bind(item as OptionalSection, enabled)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // A view type with no matching layout ID ends in null, which the trailing !! turns into a
        // NullPointerException.
        return when (viewType) {
            TitleViewHolder.getLayoutResId() -> {
                    return TitleViewHolder
                        .create(inflater, parent)
            }
            InfoViewHolder.getLayoutResId() -> {
                    return InfoViewHolder
                            .create(inflater, parent)
            }
            OptionalSectionViewHolder.getLayoutResId()->{
                OptionalSectionViewHolder.create(inflater,parent)
            }
            else -> null
        }!!
    }
}
