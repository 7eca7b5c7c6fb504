/*
 * Shows one SimpleCardWithIcon as a clickable card in a RecyclerView. create inflates the item
 * layout through data binding and wraps the binding in a holder. bind copies the title and
 * subtitle into the card and wires the card to open CAActivity.
 */
package galvevan.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.ca_module.views.CAActivity
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithIcon
import study.databinding.DailyNewsBinding

class SimpleCardViewHolder (
        private val binding: DailyNewsBinding,
        private val fragmentManager: FragmentManager
        ) : RecyclerView.ViewHolder( binding.root ){

    companion object {
        fun getLayoutId() = layoutId
        private val layoutId = R.layout.item_simple_card_with_icon

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fragmentManager: FragmentManager): SimpleCardViewHolder {
            val binding: DailyNewsBinding = DataBindingUtil.inflate(inflater, getLayoutId(), viewGroup, false)
            return SimpleCardViewHolder( binding, fragmentManager )
        }
    }

    fun bind(data: SimpleCardWithIcon) {
        binding.titleText.text = data.title
        binding.subTitleText.text = data.subTitle
        // The listener is set on every bind, so it replaces any listener left from an earlier item
        // when the holder is recycled.
        binding.dailyNewsCard.setOnClickListener { onCardClick(it) }
    }

    private fun onCardClick(view: View) {
        CAActivity.launch(binding.root.context, null)
    }
}
