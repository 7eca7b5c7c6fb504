/*
 * Lists mixed items: each Option becomes an options_type_qstn_item row bound by OptionPollHolder,
 * and any other item becomes an empty row from EmptyItemViewHolder. OptionDiffCallback decides
 * rebinding, so an option row is rebound only when its isChecked or isForQuestionView changes.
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
import liveclass.ranker.OptionPollHolder

class OptionsAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(OptionDiffCallback()) {

    /**
     * -1 marks non-Option items; any type other than the option layout id sends onCreateViewHolder
     * to the empty holder.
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
        // Empty holders match no branch and get nothing bound; the Option cast holds because
        // OptionPollHolder is only created for the Option type.
        when (holder) {
            is OptionPollHolder -> holder.bindOption(item as Option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.options_type_qstn_item) {
            OptionPollHolder(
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
