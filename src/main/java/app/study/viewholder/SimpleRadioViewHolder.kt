/*
 * A RecyclerView row with a title, a subtitle and a radio button. `create` inflates the binding
 * and stores a callback, and `bind` fills the texts and the checked state from a `SimpleRadio` and
 * wires a row click. A row click first clicks the radio button itself. It then passes the item's
 * id and title to the callback as a `SimpleRadioCallback`.
 */
package app.study.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.study_module.R
import com.dornerio.tbapp.models.galveVan.SimpleRadioCallback
import com.dornerio.tbapp.models.galveVan.components.SimpleRadio
import study.databinding.SimpleRadioItemBinding

class SimpleRadioViewHolder(
    private val binding: SimpleRadioItemBinding,
    private val onClickCallBack : (SimpleRadioCallback)->Unit
)  : RecyclerView.ViewHolder(binding.root) {

    companion object SimpleRadioFactory {
        private val LAYOUT_RES = R.layout.simple_radio_item
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            onClickCallBack : (SimpleRadioCallback)->Unit
        ): SimpleRadioViewHolder {

            // Inflated without attaching to the parent; RecyclerView attaches the row later.
            val binding = DataBindingUtil.inflate<SimpleRadioItemBinding>(
                inflater, getLayoutRes(), viewGroup, false
            )

            return SimpleRadioViewHolder(binding,onClickCallBack)

        }
        /**
         * Clicking anywhere on the row is forwarded to the radio button, so the row behaves like
         * the button, and then the owner is notified.
         */
        private fun onRowClicked(holder: SimpleRadioViewHolder, radio: SimpleRadio, view: View) {
           holder.binding.radioButton.performClick()
            holder.notifyCallback(radio)
        }

        fun getLayoutRes(): Int {
            return LAYOUT_RES
        }
    }


    fun bind(data: SimpleRadio){
        bindTexts(data)
        bindClickListener(data)
    }

    private fun bindClickListener(radio: SimpleRadio){
        binding.rowLayout.setOnClickListener {
            onRowClicked(this,radio,it)
        }
    }

    private fun bindTexts(radio: SimpleRadio) {
        binding.titleTv.text = radio.title
        binding.subTitleTv.text = if (radio.subTitle.isEmpty()) "" else radio.subTitle
        // The checked state always comes from the model, so a recycled row never keeps the check
        // mark of the item it showed before.
        binding.radioButton.isChecked = radio.isSelected
    }

    private fun notifyCallback(radio: SimpleRadio) {
        // Only the id and the title reach the callback; the subtitle and the selection flag are
        // not passed on.
        onClickCallBack(SimpleRadioCallback(radio.id,radio.title))
    }
}
