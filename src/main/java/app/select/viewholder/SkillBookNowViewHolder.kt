/*
 * Binds a call-to-action card whose button opens a lead generation dialog through the fragment
 * manager handed in at creation. The fragment is created lazily on the first click and cached on
 * the holder, so later clicks reuse the same instance.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ActionCardBaseBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.lead.LeadGenerationFragment

class SkillBookNowViewHolder(private val binding: ActionCardBaseBinding,
                             val fragmentManager: FragmentManager,

                             ): RecyclerView.ViewHolder(binding.root){
    companion object {
        @LayoutRes
        private val LAYOUT_ID = R.layout.skill_book_now
        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fragmentManager: FragmentManager): SkillBookNowViewHolder {
            return SkillBookNowViewHolder(DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            ), fragmentManager)
        }
    }

    /**
     * Cached per holder, so the nudge flag it was created with stays fixed for this holder even if
     * later binds pass another value.
     */
    var leadFragment: LeadGenerationFragment? = null
    fun bind(item: Any,leadGenerationNudge : Boolean) {
        binding.titleTv.text = binding.root.context.getString(R.string.book_now_text)
        binding.requestButton.text = binding.root.context.getString(R.string.request_now)
        UiUtils.setThrottledClickListener(binding.requestButton) {
            if (leadFragment == null) leadFragment = LeadGenerationFragment.newInstance(leadGenerationNudge)
            leadFragment?.run {
                // isAdded stops the same fragment from being shown again while it is already
                // attached, which would make the fragment manager throw.
                if (!isAdded)
                    show(this@SkillBookNowViewHolder.fragmentManager, "LeadGenerationFragment")

            }
        }
    }

}
