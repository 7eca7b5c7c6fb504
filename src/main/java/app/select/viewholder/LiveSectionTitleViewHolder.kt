/*
 * Binds a section title row whose styling and extra controls depend on which screen hosts the
 * list. The companion inflates the layout through data binding, and bind picks a branch by an
 * exact, case-sensitive match on the screen string. Only the Dashboard branch shows the explore
 * link and wires it to post an event on the default EventBus, so whatever subscribes to that event
 * handles what happens next.
 */
package app.select.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ViewPairBaseBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.viewType.LiveSectionTitleView
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus
import java.util.Locale

class LiveSectionTitleViewHolder(private val binding: ViewPairBaseBinding): RecyclerView.ViewHolder(binding.root){
    companion object {

        @LayoutRes
        private val LAYOUT_ID = R.layout.item_live_title_section
        @LayoutRes
        fun getLayoutId(): Int {
            return LAYOUT_ID
        }

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): LiveSectionTitleViewHolder {
            return LiveSectionTitleViewHolder(DataBindingUtil.inflate(inflater,
                getLayoutId(), viewGroup,
                false))
        }
    }
    /**
     * Screen names other than Dashboard, SelectPage and Exam, including an empty string, fall to
     * the else branch, which upper-cases the title in the device's default locale.
     */
    fun bind(item: LiveSectionTitleView, screen: String) {
        when (screen) {
            "Dashboard" -> {
                binding.titleTv.text = binding.root.context.getString(item.titleRes)
                // Bold is applied on top of the view's current typeface, so its family is kept.
                binding.titleTv.setTypeface(binding.titleTv.typeface, Typeface.BOLD)
                binding.titleTv.setTextColor(ThemeUtils.resolveAttributeValue(binding.root.context, com.dornerio.tbapp.resource_module.R.attr.color_textPrimary))
                binding.tvExplore.text = binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.view_all)
                binding.tvExplore.visibility = View.VISIBLE
                // A new listener is set on each Dashboard bind, which replaces any earlier one
                // rather than adding to it.
                binding.tvExplore.setOnClickListener {
                    EventBus.getDefault()
                        .post(EventSuccess(EventSuccess.TYPE.EXPLORE_SELECT_PAGE))
                }
            }
            "SelectPage" -> {
                binding.titleTv.text = binding.root.context.getString(item.titleRes)
                // include13 is hidden for skill courses and shown otherwise, and both cases are
                // set so a reused row doesn't keep the previous item's state.
                if(item.isSkillCourse){
                    binding.include13.visibility = View.GONE
                }
                else {
                    binding.include13.visibility = View.VISIBLE
                }
            }
            "Exam" -> {
                binding.titleTv.setTypeface(binding.titleTv.typeface, Typeface.BOLD)
                binding.titleTv.text = binding.root.context.getString(item.titleRes)
                binding.titleTv.setTextColor(ThemeUtils.resolveAttributeValue(binding.root.context, com.dornerio.tbapp.resource_module.R.attr.color_textPrimary))
            }
            else -> binding.titleTv.text = binding.root.context.getString(item.titleRes).uppercase(Locale.getDefault())
        }

    }

}
