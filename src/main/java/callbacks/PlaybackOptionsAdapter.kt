package callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the video settings sheet: one per option (its label first), the current value
 * checked. A tap on a speed row (settingType 0) hands the speed to listener.onProgress, on a
 * quality row (1) the height and the row's position to listener.onSizeChanged, and checks it.
 */
class PlaybackOptionsAdapter(
    context: Context?,
    private val options: ArrayList<Pair<String, Number>>,
    private var currentValue: Number,
    private val settingType: Int,
    private val listener: VideoSettingsListener?
) : RecyclerView.Adapter<PlaybackOptionsAdapter.OptionViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    class OptionViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(
            inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        )

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val (label, value) = options[position]
        holder.textView.text = label
        holder.textView.isChecked = value.toDouble() == currentValue.toDouble()
        holder.textView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val selected = options[index].second
            when (settingType) {
                SPEED -> listener?.onProgress(selected.toFloat())
                QUALITY -> listener?.onSizeChanged(selected.toInt(), index)
            }
            currentValue = selected
            notifyDataSetChanged()
        }
    }

    private companion object {
        const val SPEED = 0
        const val QUALITY = 1
    }
}
