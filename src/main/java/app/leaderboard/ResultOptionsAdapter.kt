/*
 * Lists mixed items: each Option becomes an options_type_qstn_item row bound by OptionItemHolder,
 * the same layout OptionsAdapter binds with OptionPollHolder, and any other item becomes an empty
 * row from EmptyItemViewHolder. OptionDiffCallback rebinds an option row only when isChecked or
 * isForQuestionView changes.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetia.liveclasspolling.R
import com.dornerio.tbapp.models.liveClassPolling.Option
import app.ui.components.EmptyItemViewHolder
import liveclass.ranker.OptionItemHolder

class ResultOptionsAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(OptionDiffCallback()) {

    /**
     * -1 marks every non-Option item and sends it to the empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Option -> {
                R.layout.options_type_qstn_item
            }
            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Empty holders fall through unbound; the Option cast holds since OptionItemHolder exists
        // only for Option rows.
        when (holder) {
            is OptionItemHolder -> holder.bindOption(item as Option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.options_type_qstn_item) {
            OptionItemHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.options_type_qstn_item,
                    parent,
                    false
                )
            )
        } else {
            EmptyItemViewHolder.create(parent)
        }
    }
}
