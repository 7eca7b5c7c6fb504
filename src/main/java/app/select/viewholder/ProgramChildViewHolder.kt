/*
 * Fills one program card with its logo, title, up to three feature rows, level, duration and
 * salary estimate, and opens the program when the card is tapped. bind sets the logo and title,
 * then runs bindFeatures and bindProgramDetails, and finally attaches the click handler. A tap
 * runs trackProgramClick, which sends a click event built by buildAnalyticsEvent and posts an
 * explore event on EventBus. Only after that is the course screen launched with the program id and
 * the screen name.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.databinding2.CourseDetailBinding3
import app.analytics.events.UserClickEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.coursesCategory.Program
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.ProgramFeature
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import de.greenrobot.event.EventBus
import imageloading.loadUsingGlide

internal class ProgramChildViewHolder(
    private val binding: CourseDetailBinding3,
    private val fm: FragmentManager,
    private val fromScreen: String
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun getLayoutRes() = R.layout.item_program_child

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            fromScreen: String
        ) =
            ProgramChildViewHolder(
                DataBindingUtil.inflate(inflater, getLayoutRes(), viewGroup, false),
                fragmentManager,
                fromScreen
            )
    }

    /**
     * Analytics go out before the launch, and the program's _id is passed as the course id
     * together with the holder's screen name.
     */
    private fun onClick(program: Program) {
        trackProgramClick(program)
        VelviRaActivity
            .launchWithCourse(
                binding.root.context,
                program._id,
                fromScreen = fromScreen
            )
    }

    private fun bindProgramDetails(program: Program) {
        // Any step of this chain may be null. A missing level image becomes an empty url, with the
        // level drawable given as the error placeholder.
        binding.programLevelIcon.loadUsingGlide(
            url = program.classInfo.skillInfo?.skillLevel?.image?.bannerApp.orEmpty(),
            errorPlaceholderId = com.dornerio.tbapp.resource_module.R.drawable.ic_program_level
        )
        binding.programLevelText.text =
            program.classInfo.skillInfo?.skillLevel?.text.orEmpty()
        // The duration text is computed by the class type and needs the view's context.
        binding.programDurationText.text =
            program.classProperties.classType.getTotalProgramDuration(binding.root.context)
        // INVISIBLE rather than GONE keeps the salary block's space, so cards with and without a
        // salary keep the same layout. The divider is toggled along with it.
        if (program.classInfo.expectedSalary.isNullOrEmpty()) {
            binding.salaryEstimateLayout.visibility = View.INVISIBLE
            binding.divider2.visibility = View.INVISIBLE
        } else {
            binding.salaryEstimateLayout.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
            binding.salaryEstimateText.text =
                program.classInfo.expectedSalary.orEmpty()
        }
    }

    /**
     * All slots are hidden first and only the filled ones are made visible again, so a recycled
     * holder bound to a program with fewer features shows none of the previous program's extra
     * slots. A null list leaves all slots hidden.
     */
    private fun bindFeatures(list: ArrayList<ProgramFeature>?) {
        // Icon views are nullable in the binding, so when an icon view is absent only its text is
        // set and shown.
        binding.benefit1Icon?.visibility = View.GONE
        binding.benefit1Text.visibility = View.GONE
        binding.benefit2Icon?.visibility = View.GONE
        binding.benefit2Text.visibility = View.GONE
        binding.benefit3Icon?.visibility = View.GONE
        binding.benefit3Text.visibility = View.GONE
        // Only the first three features have slots in the layout
        list?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    binding.benefit1Text.text = item.text
                    binding.benefit1Icon?.loadUsingGlide(
                        url = item.image?.bannerApp.orEmpty(),
                        errorPlaceholderId = com.dornerio.tbapp.resource_module.R.drawable.ic_check_marked
                    )
                    binding.benefit1Icon?.visibility = View.VISIBLE
                    binding.benefit1Text.visibility = View.VISIBLE
                }
                1 -> {
                    binding.benefit2Text.text = item.text
                    binding.benefit2Icon?.loadUsingGlide(
                        url = item.image?.bannerApp.orEmpty(),
                        errorPlaceholderId = com.dornerio.tbapp.resource_module.R.drawable.ic_check_marked
                    )
                    binding.benefit2Icon?.visibility = View.VISIBLE
                    binding.benefit2Text.visibility = View.VISIBLE
                }
                2 -> {
                    binding.benefit3Text.text = item.text
                    binding.benefit3Icon?.loadUsingGlide(
                        url = item.image?.bannerApp.orEmpty(),
                        errorPlaceholderId = com.dornerio.tbapp.resource_module.R.drawable.ic_check_marked
                    )
                    binding.benefit3Icon?.visibility = View.VISIBLE
                    binding.benefit3Text.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun buildAnalyticsEvent(id: String,body: String, message: String,category: String): ChatMessageDetails {
        // chatId is the same for all program clicks. messageType and messageId both embed the
        // program id, and the program title passed as category becomes senderName.
        return ChatMessageDetails().also {
            it.chatId = "SelectCourseGlobal"
            // Example: id "abc" gives messageType "SelectCourseGlobal~abc" and messageId
            // "SelectCourseGlobal~abc" when message is "SelectVelviRa".
            it.messageType = "SelectCourseGlobal~$id"
            it.senderName = category
            it.messageBody = message
            it.messageId = "$message~$id"
        }
    }

    private fun trackProgramClick(program: Program) {
        AnalyticsRouter.trackEvent(
            UserClickEvent(buildAnalyticsEvent(id = program._id,
                body = program.titles,message = "SelectVelviRa", category = program.titles)),
                itemView.context
        )
        // A second report goes over EventBus with a fixed label and the program title, separate
        // from the AnalyticsRouter event above.
        EventBus.getDefault().post(SelectExploreEvent("UpcomingLiveCoaching", program.titles))
    }

    fun bind(program: Program) {
        // A null or empty logo clears whatever image the recycled view last held.
        val courseUrl: String? = program.courseLogo
        if (courseUrl.isNullOrEmpty()) {
            binding.courseLogo.setImageDrawable(null)
        } else {
            binding.courseLogo.loadUsingGlide(url = courseUrl)
        }
        binding.courseTitle.text = program.titles

        // Both helpers set every visible view they touch on each call, so no visible value from a
        // recycled holder's previous program remains.
        bindFeatures(program.classInfo.programFeatures)
        bindProgramDetails(program)
        // The listener is replaced on each bind so a tap always opens the program currently shown.
        binding.root.setOnClickListener {
            onClick(program)
        }
    }
}
