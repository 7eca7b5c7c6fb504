/*
 * Shows a single action button in a RecyclerView row, with its label taken from a
 * BlueButtonViewType and its taps broadcast on the default EventBus. create inflates
 * item_blue_button through data binding without attaching it to the parent. bind must then run for
 * each item so that the label and the listener match that item.
 */
package app.course.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.ActionButtonBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.BlueButtonViewType
import com.dornerio.tbapp.models.ViewClickedEvent
import de.greenrobot.event.EventBus

class BlueButtonViewHolder(
    private var context: Context,
    private val binding: ActionButtonBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The click listener is replaced on every bind, so a recycled holder posts a ViewClickedEvent
     * carrying the item bound most recently rather than an earlier one.
     */
    fun bind(blueButtonViewType: BlueButtonViewType) {
        binding.actionButton.apply {
            text = blueButtonViewType.getCta(this@BlueButtonViewHolder.context)
            setOnClickListener {
                EventBus.getDefault().post(
                    ViewClickedEvent(
                        blueButtonViewType
                    )
                )
            }
        }
    }

    companion object {
        @LayoutRes
        val layoutRes = R.layout.item_blue_button

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): BlueButtonViewHolder {
            val binding = DataBindingUtil.inflate<ActionButtonBinding>(
                inflater,
                layoutRes,
                parent,
                false
            )

            return BlueButtonViewHolder(
                context,
                binding
            )
        }
    }
}
