/*
 * Fills the subtitle of one title-subtitle row with a request-a-call already-registered message.
 * create inflates the layout without attaching it to the parent and wraps the binding with the
 * given context. bindMobileNo then picks one of two strings, depending on whether a mobile number
 * is present.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleSubtitleBaseBinding
import com.dornerio.tbapp.select.R

class AlreadyRegisteredViewHolder(
    private val binding: TitleSubtitleBaseBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bindMobileNo(mobileNo: String) {
        // An empty number selects the bottom-layout message. Any other value is appended after the
        // description with its first two characters dropped, so "ab12345" shows as "12345".
        if (mobileNo != "") {
            binding.subtitleTv.text = context.getString(com.dornerio.tbapp.resource_module.R.string.request_a_call_already_registered_description) + " " + mobileNo.substring(2)
        } else {
            binding.subtitleTv.text = context.getString(com.dornerio.tbapp.resource_module.R.string.request_a_call_already_registered_bottom_layout)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, context: Context): AlreadyRegisteredViewHolder {
            val binding = DataBindingUtil.inflate<TitleSubtitleBaseBinding>(
                inflater,
                getLayoutRes(),
                viewGroup,
                false
            )

            return AlreadyRegisteredViewHolder(binding, context)
        }

        fun getLayoutRes() = layoutRes

        private val layoutRes = R.layout.request_a_call_already_registered
    }
}
