/*
 * Binds a Lesson into a date card row: the title comes from the lesson's name, and the month
 * abbreviation and day of month come from the parsed availFrom time. The companion's create
 * inflates the layout through data binding and wraps it in a holder, after which the adapter calls
 * bind for each position.
 */
package masterclass.viewholders

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.CardDateBindingBase
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson

class LiveClassViewHolder2(
    private var context: Context,
    private val binding: CardDateBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Lesson) {
        // The availability time is parsed once and feeds both date views, so the month and the day
        // always come from the same instant.
        val date = AppUtils.parseServerTime(item.properties.availFrom)
        binding.tvTitle.text = item.properties.name
        binding.tvMonth.text = DateFormat.format("MMM", date)
        binding.tvDate.text = DateFormat.format("dd", date)

        // Debug text is built here but never used.
        StringBuilder().apply {
            append("bind: \n")
            append(item.properties.availFrom)
            append('\n')
            append(AppUtils.formatLongDateTime(item.properties.availFrom))
            append('\n')
            append(AppUtils.parseServerTime(item.properties.availFrom))
            append('\n')
            append(DateFormat.format("MMM", date))
        }
    }

    companion object {

        private val LAYOUT_ID = R.layout.row_live_classes

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): LiveClassViewHolder2 {
            // attachToParent is false because RecyclerView adds the row to its parent itself.
            val binding = DataBindingUtil.inflate<CardDateBindingBase>(
                inflater,
                getLayoutId(),
                parent,
                false
            )

            return LiveClassViewHolder2(
                context = context,
                binding = binding
            )
        }

        fun getLayoutId(): Int = LAYOUT_ID
    }
}
