package referral

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.layouts.ReferralStripBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.ui.R

/**
 * The pass page's referral strip: the "hurray" message with the referrer's name and the discount
 * filled in, and the referrer's picture.
 */
class ReferralStripViewHolder(
    private val context: Context,
    private val binding: ReferralStripBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager
        ): ReferralStripViewHolder {
            val binding = DataBindingUtil.inflate<ReferralStripBinding>(
                inflater, R.layout.item_referral_strip_component, parent, false
            )
            return ReferralStripViewHolder(context, binding)
        }
    }

    fun bind(item: ReferInformationItem) {
        // The same placeholders as the pass card's referral message: a missing name or discount
        // shows as "null".
        binding.nameTv.text = context.getString(R.string.hurray_referral_message)
            .replace("{name}", item.name.toString(), false)
            .replace("{discount}", item.discount.toString(), false)
        item.image?.takeIf { it.isNotEmpty() }?.let {
            UiUtils.loadImageWithScheme(context, binding.profileImage, it, null)
        }
    }
}
