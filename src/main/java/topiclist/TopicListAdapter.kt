/*
 * Builds each topic row in code as a plain TextView, binds the topic's name and a click, and diffs
 * rows by topic id and position. Items are typed Any: bind skips anything that isn't a Topic, and
 * the diff never matches such items as the same item.
 */
package topiclist

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.galveVan.response.Topic

/**
 * The topics of a chapter in the topic sheet: one row per topic with its name; a tap hands the
 * topic to the callback (the screen then scrolls to it).
 */
class TopicListAdapter(
    private val onTopicClick: (topic: Topic) -> Unit
) : ListAdapter<Any, TopicListAdapter.TopicViewHolder>(TopicDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        // Converts 16dp to pixels with the screen density, e.g. 48px at density 3.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        return TopicViewHolder(row)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = getItem(position) as? Topic ?: return
        holder.text.text = topic.name
        // The listener captures this topic, so it is set again on every bind to follow the
        // recycled row's new item.
        holder.text.setOnClickListener { onTopicClick(topic) }
    }

    class TopicViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private class TopicDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * The same id at a different position counts as a different item, so DiffUtil removes and
         * inserts it instead of moving it.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is Topic && newItem is Topic && oldItem.id == newItem.id && oldItem.position == newItem.position

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
