/*
 * Shows one report option as a radio button row and reports the user's pick through the default
 * EventBus. create inflates the row, and bind sets its label and checked state and then attaches a
 * listener. When the button becomes checked, the listener posts a copy of the item marked checked.
 * Nothing is posted on uncheck.
 */
package reportvideo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.RadioItemBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courseVideo.reportVideo.firebaseOptions.OptionsItem
import de.greenrobot.event.EventBus

class OptionViewHolder(private val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): OptionViewHolder {
            val binding: RadioItemBinding = DataBindingUtil.inflate(inflater, R.layout.item_report_video_item, viewGroup, false)
            return OptionViewHolder(binding)
        }

        private fun onCheckedChanged(options: OptionsItem, buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                EventBus.getDefault().post(options.copy(checked = isChecked))
            }
        }
    }

    fun bind(options: OptionsItem) {
        binding.radioButton.text = options.option
        // The old listener is removed first so that restoring a recycled row's checked state does
        // not post an event for it.
        binding.radioButton.setOnCheckedChangeListener(null)
        if(options.checked) {
            binding.radioButton.isChecked = options.checked
        } else {
            binding.radioButton.isChecked = false
        }

        binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(options, buttonView, isChecked)
        }
    }
}
