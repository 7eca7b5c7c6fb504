package app.exam.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ViewMoreBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.practice.PracticeTitleDashboard

/**
 * The title row above a practice list: its title and call-to-action text. Both come as a string
 * or a string resource id.
 */
class PracticeTitleViewHolder(
    private val binding: ViewMoreBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** The layout, also used as this row's view type. */
        val layoutRes = R.layout.item_practice_title

        fun create(inflater: LayoutInflater, parent: ViewGroup): PracticeTitleViewHolder {
            val binding: ViewMoreBinding = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return PracticeTitleViewHolder(binding)
        }
    }

    fun bind(item: PracticeTitleDashboard) {
        binding.titleText.text = textOf(item.title)
        binding.ctaText.text = textOf(item.ctaText)
    }

    private fun textOf(value: Any): CharSequence =
        if (value is Int) itemView.context.getString(value) else value.toString()
}
