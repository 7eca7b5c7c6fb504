/*
 * Binds one assignment row in a RecyclerView list, filling in its name, its major or minor label,
 * its status texts, a tick icon and its card styling, and wiring up the click. bind is the only
 * entry point. It reads flags from AssignmentModuleViewType and shows or hides three status
 * TextViews according to whether the status is "incomplete". The default background and padding
 * are captured at construction, and each bind restores them before applying row-specific styling,
 * because RecyclerView reuses holders across items.
 */
package app.course.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.AbstractAssignmentItemBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.AssignmentModuleViewType
import app.course.listener.ModuleClickListener
import app.prefs.AppPrefs

class AssignmentModuleViewHolder(private val binding: AbstractAssignmentItemBinding) : RecyclerView.ViewHolder(binding.root){

    /**
     * These four padding values and the background are read once, when the holder is created. bind
     * writes them back on every call so that a grey background or 16px padding left by a
     * previously bound item is cleared.
     */
    private val defaultItemBackground = binding.itemCl.background
    private val defaultPaddingLeft = binding.itemCl.paddingLeft
    private val defaultPaddingTop = binding.itemCl.paddingTop
    private val defaultPaddingRight = binding.itemCl.paddingRight
    private val defaultPaddingBottom = binding.itemCl.paddingBottom

    /**
     * Forwards only the module bundle to the listener. When the bundle is null the click does
     * nothing. The clicked view is received but not passed on.
     */
    private fun onClick(
            assignmentModuleViewType: AssignmentModuleViewType,
            clickListener: ModuleClickListener,
            view: View
    ) {
        assignmentModuleViewType.selvoLiaModuleBundle?.let {
            clickListener.onModuleClicked(
                    it
            )
        }
    }

    /**
     * The status block runs first, then daily-plan styling, then the current-entity and
     * next-activity styling, and the click listener is set last. The listener is reset on each
     * bind, so it always captures the item currently shown.
     */
    fun bind(clickListener: ModuleClickListener, assignmentModuleViewType: AssignmentModuleViewType) {
        binding.assignmentNameTv.text = assignmentModuleViewType.name
        if(assignmentModuleViewType.isMajor)
            binding.assignemntType.text = itemView.context.getString(R.string.major_assignment)
        else
            binding.assignemntType.text = itemView.context.getString(R.string.minor_assignment)

        // For "incomplete" the tick is always hidden. Exactly one of the four branches below
        // matches, chosen by isExpired, then deadline, then isActive. For example, isActive=true,
        // deadline=false and isExpired=false lands in the second branch.
        if(assignmentModuleViewType.status == "incomplete"){
            binding.seenIv.visibility = View.GONE
            // The item is not yet active, has no deadline flag and has not expired, so the row
            // shows "available from" plus the bundle's date. If the bundle is null, Kotlin string
            // concatenation appends the text "null".
            if(!assignmentModuleViewType.isActive && !assignmentModuleViewType.deadline && !assignmentModuleViewType.isExpired) {
                binding.assignemntStatus2.visibility = View.GONE
                binding.assignemntStatus.visibility = View.GONE
                binding.assignemntDeadlineStatus.visibility = View.VISIBLE
                binding.assignemntDeadlineStatus.text = itemView.context.getString(R.string.available_from) + " " + assignmentModuleViewType.selvoLiaModuleBundle?.date
            }else if(assignmentModuleViewType.isActive && !assignmentModuleViewType.deadline && !assignmentModuleViewType.isExpired){
                binding.assignemntStatus2.visibility = View.GONE
                binding.assignemntStatus.visibility = View.GONE
                binding.assignemntDeadlineStatus.visibility = View.VISIBLE
                binding.assignemntDeadlineStatus.text = itemView.context.getString(R.string.deadline) + " " + assignmentModuleViewType.selvoLiaModuleBundle?.deadLineDate
            }else if(assignmentModuleViewType.deadline && !assignmentModuleViewType.isExpired){
                binding.assignemntStatus2.visibility = View.VISIBLE
                binding.assignemntStatus.visibility = View.GONE
                binding.assignemntDeadlineStatus.visibility = View.VISIBLE
                binding.assignemntDeadlineStatus.text = itemView.context.getString(R.string.deadline) + " " + assignmentModuleViewType.selvoLiaModuleBundle?.deadLineDate
                binding.assignemntStatus2.setTextColor(Color.parseColor("#F04354"))

                binding.assignemntStatus2.setText(itemView.context.getString(R.string.overdue))
            }else if(assignmentModuleViewType.isExpired){
                binding.assignemntStatus2.visibility = View.GONE
                binding.assignemntStatus.visibility = View.VISIBLE
                binding.assignemntDeadlineStatus.visibility = View.GONE
                binding.assignemntStatus.setTextColor(Color.parseColor("#F04354"))
                binding.assignemntStatus.setText(itemView.context.getString(R.string.deadline_missed))
            }
        }else{
            // Any non-null marks value wins over the submission status. toInt truncates the value,
            // so marks 7.5 with totalMarks 10 displays as "marks : 7/10". Theme 0 uses the darker
            // grey text, and any other theme uses the lighter one.
            if(assignmentModuleViewType.marks != null){
                binding.assignemntDeadlineStatus.visibility = View.GONE
                binding.assignemntStatus.visibility = View.VISIBLE
                binding.assignemntStatus2.visibility = View.GONE
                if (AppPrefs.getTheme() == 0)
                    binding.assignemntStatus.setTextColor(Color.parseColor("#5B5F69"))
                else
                    binding.assignemntStatus.setTextColor(Color.parseColor("#C6CCDA"))
                binding.assignemntStatus.setText(itemView.context.getString(R.string.marks) + " : " + assignmentModuleViewType.marks!!.toInt() + "/" + assignmentModuleViewType.totalMarks)
            }else if(assignmentModuleViewType.status == "complete" && assignmentModuleViewType.assignmentStatus == "onTime"){
                binding.assignemntDeadlineStatus.visibility = View.GONE
                binding.assignemntStatus.visibility = View.VISIBLE
                binding.assignemntStatus2.visibility = View.GONE
                binding.assignemntStatus.setTextColor(Color.parseColor("#12B870"))
                binding.assignemntStatus.setText(itemView.context.getString(R.string.submitted_text))
            }else if(assignmentModuleViewType.assignmentStatus == "late"){
                binding.assignemntDeadlineStatus.visibility = View.GONE
                binding.assignemntStatus.visibility = View.VISIBLE
                binding.assignemntStatus2.visibility = View.GONE
                binding.assignemntStatus.setTextColor(Color.parseColor("#FABE41"))
                binding.assignemntStatus.setText(itemView.context.getString(R.string.late_submitted))
            }

            // A null marks value also compares unequal to 0f. So whenever marks is null, this
            // condition is true and the green tick is shown.
            if((assignmentModuleViewType.status == "complete" && assignmentModuleViewType.assignmentStatus == "late") || assignmentModuleViewType.assignmentStatus == "onTime" || assignmentModuleViewType.marks != 0f){
                binding.seenIv.visibility = View.VISIBLE
                binding.seenIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.green_tick)
            }else{
                binding.seenIv.visibility = View.GONE
            }
        }
        // On the daily plan page the root gets the card background and new layout params with zero
        // margins, replacing whatever params the parent assigned.
        if (assignmentModuleViewType.isOnDailyPlanPage) {
            binding.root.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_module_card)
            val lp = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0))
            binding.root.layoutParams = lp
        }

        binding.itemCl.background = defaultItemBackground
        binding.itemCl.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom)
        if (assignmentModuleViewType.isCurrentEntity) {
            binding.itemCl.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_user_background_grey)
        } else {
            if (assignmentModuleViewType.isOnNextActivityPage)
                // setPadding takes pixels, so these are 16 raw pixels, not dp. The restore above
                // resets the padding when the next item is not on the next-activity page.
                binding.itemCl.setPadding(0, 16, 0, 16)
        }

        binding.rootLayout.setOnClickListener { onClick(assignmentModuleViewType, clickListener, it) }
    }
}
