/*
 * Shows one feature card, with a text resource and an image, and opens a bottom sheet with that
 * feature's details when the card is tapped. The Factory inflates the personal_mentor layout and
 * keeps the given FragmentManager, which the click listener needs in order to show the sheet. bind
 * also shows or hides the top divider from the remote-config pass flag.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BenefitSectionBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.analytics.RemoteConfig
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.fragments.TBSelectUniqueFeatureDetailBottomSheetDialogFragment

class PersonalMentorViewHolder(
    private val binding: BenefitSectionBinding,
    private val fm: FragmentManager
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        private val LAYOUT_RES = R.layout.personal_mentor

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fragmentManager: FragmentManager): PersonalMentorViewHolder {
            val binding = DataBindingUtil.inflate<BenefitSectionBinding>(inflater, getLayoutRes(), viewGroup, false)
            return PersonalMentorViewHolder(binding, fragmentManager)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(personalMentor: TBSelectUniqueFeatures) {

        // desc is used as a string resource id, so it must name a valid resource or getString
        // throws.
        binding.titleTv.text = binding.root.context.getString(personalMentor.desc)
        Glide.with(binding.root.context).load(personalMentor.img).into(binding.thumbnailIv)

        // Click listener
        binding.root.setOnClickListener {
            TBSelectUniqueFeatureDetailBottomSheetDialogFragment
                .newInstance(personalMentor)
                .show(fm, "TBSelectUniqueFeatureDetailBottomSheetDialogFragment")
        }

        // The divider is hidden when the pass is not included. Both branches set the visibility so
        // that a recycled holder does not keep the earlier state.
        if (RemoteConfig.getInstance().isTestbookPassIncluded().not()) {
            binding.topDivider.visibility = View.GONE
        } else {
            binding.topDivider.visibility = View.VISIBLE
        }
    }
}
