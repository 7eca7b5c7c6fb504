/*
 * Draws one category filter chip in a RecyclerView row: the companion inflates the binding without
 * attaching it to the parent and wraps it, and bind sets the text, wires the click and applies
 * selected or unselected colours. A click calls the adapter's callback with the bound position and
 * also posts a SelectExploreEvent on the default EventBus. Colours are applied only inside bind,
 * so moving the highlight needs the adapter to rebind the affected rows.
 */
package masterclass.viewholders

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.BaseCardTextBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import de.greenrobot.event.EventBus

class CategoryFilterViewHolder(private var context: Context, private val binding: BaseCardTextBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val LAYOUT_ID = R.layout.item_category_filter_dashboard

        fun getLayoutId() = LAYOUT_ID

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CategoryFilterViewHolder {
            return CategoryFilterViewHolder(
                context,
                DataBindingUtil.inflate<BaseCardTextBinding>(
                    inflater,
                    CategoryFilterViewHolder.getLayoutId(),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Selection comes only from comparing selectedPosition with position. For example,
     * selectedPosition 2 highlights only the row bound with position 2: white text, no stroke, and
     * a color_secondary background.
     */
    fun bind(item: MCSuperGroup, position: Int, selectedPosition: Int, listener: (position: Int, item: MCSuperGroup) -> Unit) {
        binding.text.text = item.name
        binding.text.setOnClickListener { v ->
            listener(position, item)
            EventBus.getDefault().post(SelectExploreEvent("MasterclassCategory", item.name))
        }
        val colorSecondary =
            ThemeUtils.resolveAttributeValue(binding.root.context, com.dornerio.tbapp.resource_module.R.attr.color_secondary)
        val colorHeading =
            ThemeUtils.resolveAttributeValue(binding.root.context, com.dornerio.tbapp.resource_module.R.attr.heading)
       if (selectedPosition == position){
           updateColors(Color.WHITE, 0, colorSecondary)
       } else{
           // Unselected rows use the heading colour and a stroke width of 2, and their background
           // colour is 0, which is fully transparent.
           updateColors(colorHeading,2, 0)
       }
    }

    private fun updateColors(textColor: Int, strokeWidth: Int, backgroundColor: Int) {
        binding.text.setTextColor(textColor)
        binding.card.strokeWidth = strokeWidth
        binding.text.setBackgroundColor(backgroundColor)
    }
}
