/*
 * Binds a course-promotion card from a demo response and a course response, and opens an enroll
 * dialog from it. bind fills the title, the label and its background, the feature-count line and
 * the logo, and then sets the click listeners. Each click first opens the dialog, which also sends
 * the screen and enroll-now analytics built from the product, and then sends a click event.
 * fromScreen is fixed at creation; it chooses which count and subtitle text the card shows and is
 * passed on to the dialog.
 */
package app.course.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.LiveLearnCourseAttributes
import app.analytics.events.LearnCourseEnrollNowEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.UserClickEvent
import app.databinding2.ProjectCardBaseBinding
import app.paging.ImageLoader
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.course.Feature
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment

class VelviRaViewHolder(
    private val binding: ProjectCardBaseBinding,
    private val fromScreen:String
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on a click with that click's arguments, unless the previous one is still attached.
     */
    private var enrollDialog: VelviRaEnrollDialogFragment? = null

    /**
     * The title comes from the demo response. The label, counts, logo and listeners come from the
     * item's label and its course response.
     */
    fun bind(velviRaResponse: VelviRaResponse) {
        val demoModuleResponse = velviRaResponse.courseDemoResponse
        val title = demoModuleResponse?.data?.classInfo?.titles
        binding.titleView.text = title
        bindLabel(velviRaResponse)
        bindFeatureCounts(velviRaResponse)
        // The logo is loaded only when the course response has a product; otherwise the image view
        // keeps whatever it already shows.
        velviRaResponse.courseResponse?.data?.product?.run {
            loadLogo(courseLogo)
        }
        bindClickListeners(velviRaResponse)
    }

    private fun loadLogo(url: String) {
        val imageView: ImageView = binding.iconView
        ImageLoader.load(imageView, url)
    }

    /**
     * A missing count shows as "0" with no plus sign, while a count of 20 shows as "20+".
     */
    private fun formatCount(feature: Feature): String {
        return if (feature.count == null) "0" else "${feature.count}+"
    }

    /**
     * Tracking runs before the dialog logic, so the analytics are sent on every click, even when
     * no new dialog appears. The arguments hold the course response, the skill-course flag only
     * when it is known, and the screen name. The item view's context must be a FragmentActivity
     * for show to work.
     */
    private fun openEnrollDialog(item: VelviRaResponse) {
        trackViewCourse(item)
        val args = Bundle()
        args.putParcelable("courseResponse", item.courseResponse)
        item.courseResponse?.data?.product?.isSkillCourse?.apply {
            args.putBoolean("isSkilledCourse", this)
        }
        args.putString("from_screen", fromScreen)
        // A new dialog is built when none exists or the last one is no longer added. If the kept
        // one is still added, the show call below is skipped.
        enrollDialog = if (null == enrollDialog || !(enrollDialog as VelviRaEnrollDialogFragment).isAdded)
            VelviRaEnrollDialogFragment.newInstance(args)
        else enrollDialog
        if (null != enrollDialog && !(enrollDialog as VelviRaEnrollDialogFragment).isAdded)
            enrollDialog?.show(
                (itemView.context as FragmentActivity).supportFragmentManager,
                "VelviRaEnrollDialogFragment"
            )
    }


    /**
     * The CTA text becomes the sender name and the section tag becomes the message body; chatId is
     * fixed.
     */
    private fun trackEnrollClick(product: Product, sectionTag:String, cta:String) {
        val value = ChatMessageDetails()
        value.chatId = "SelectVelviRa"
        // The type and the message id both carry the product id after "~", e.g.
        // "SelectVelviRa~<id>".
        value.messageType = "SelectVelviRa~" + product.getId()
        value.senderName = cta
        value.messageBody = sectionTag
        value.messageId = sectionTag + "~" + product.getId()
        AnalyticsRouter.trackEvent(
            UserClickEvent(value),
            itemView.context
        )
    }

    /**
     * Sends a screen event named after the product title, for example "Specific Select Course -
     * Maths" for the title Maths, and then an enroll-now event with the attributes built below.
     * This path expects courseResponse, its data and its product to be present.
     */
    private fun trackViewCourse(item: VelviRaResponse) {
        val product = item.courseResponse.data.product
        var titles = product.getTitles()
        val event = "Specific Select Course - {courseName}".replace("{courseName}", titles)
        AnalyticsRouter.trackScreen(PassEventInfo(event), itemView.context)

        val courseAttributes = LiveLearnCourseAttributes()
        courseAttributes.planName = product.getTitles()
        courseAttributes.planId = product.getId()
        // cost goes into planDuration and the old cost into planPrice. trial is true only when
        // cost is 0.
        courseAttributes.planDuration = product.cost.toInt()
        courseAttributes.planCurrency =
            if (product.isSkillCourse) "SelectSkillCourse" else "SelectCourse"
        courseAttributes.planPrice =
            product.getOldCost().toInt()
        courseAttributes.trial = product.cost?.toInt() == 0

        val classType = product.getClassProperties().classType
        courseAttributes.liveLearnCourseStartDate = AppUtils.parseServerTime(classType.classFrom)
        courseAttributes.liveLearnCourseEndDate = AppUtils.parseServerTime(classType.classTill)

        // courseName reuses the current screen name, with any {courseName} placeholder in it
        // replaced by the product title.
        titles = AnalyticsRouter.getCurrentScreenName()
        courseAttributes.courseName =
            titles.replace("{courseName}", product.getTitles())
        // Example: a courseDuration of 2,592,000,000,000,000 gives 2,592,000 seconds, which is 30
        // days. Integer division turns any duration under one day into 0. In that case, and when
        // the duration is absent, the day count is computed from the class end and start times
        // instead.
        var noOfDays = 0
        if (classType.courseDuration != null) {
            // courseDuration is in nanoseconds
            noOfDays =
                ((classType.courseDuration!! / 1000000000) / 86400).toInt()
        }
        courseAttributes.courseIndex = if (noOfDays <= 0) {
            DateUtils.getDaysBetween(
                courseAttributes.liveLearnCourseEndDate,
                courseAttributes.liveLearnCourseStartDate
            )
        } else {
            noOfDays
        }

        courseAttributes.courseSlug = "Enroll Now"
        courseAttributes.courseLabel = "CourseCurriculum"
        courseAttributes.premium = true
        // Each id and title pair below comes from the product's targets, target groups and super
        // groups in turn. Each pair falls back to empty strings when its list is null.
        if (null != product.targets) {
            courseAttributes.teacherId = product.targetIDString
            courseAttributes.teacherName = product.targetTitleString
        } else {
            courseAttributes.teacherId = ""
            courseAttributes.teacherName = ""
        }

        if (null != product.targetGroups) {
            courseAttributes.teacherPhone = product.targetGroupIDString
            courseAttributes.teacherEmail = product.targetGroupTitleString
        } else {
            courseAttributes.teacherPhone = ""
            courseAttributes.teacherEmail = ""
        }

        if (null != product.superGroups) {
            courseAttributes.batchCode = product.superGroupIDString
            courseAttributes.batchName = product.superGroupTitleString
        } else {
            courseAttributes.batchCode = ""
            courseAttributes.batchName = ""
        }
        courseAttributes.batchTimings = if (product.costUpfront) "1" else "0"
        AnalyticsRouter.trackEvent(
            LearnCourseEnrollNowEvent(courseAttributes),
            itemView.context
        )

    }

    /**
     * Only the last label's condition counts. Start states get the indigo-blue gradient, and
     * enrollment ending or seats left get the green one. With no labels the condition is empty,
     * and any unmatched condition leaves the current background unchanged.
     */
    private fun updateLabelBackground(item: VelviRaResponse) {
        val labels = item.courseResponse?.data?.labels
        val label: String? = labels?.values?.lastOrNull()?.condition ?: ""
        when {
            label.equals("starts-in") ||
                    label.equals("starting-soon") ||
                    label.equals("class-started")
            -> {
                binding.discountView.background =
                    itemView.context.resources.getDrawable(ResourceR.drawable.bg_gradient_indigo_blue)
            }
            label.equals("enrollment-ends-in") -> {
                binding.discountView.background =
                    itemView.context.resources.getDrawable(ResourceR.drawable.bg_gradient_green)
            }

            label.equals("seats-left") -> {
                binding.discountView.background =
                    itemView.context.resources.getDrawable(ResourceR.drawable.bg_gradient_green)
            }

            else -> return
        }
    }

    private fun bindLabel(item: VelviRaResponse) {
        binding.discountView.text = item.label
        updateLabelBackground(item)
    }


    /**
     * The action button and the price view do the same thing on a click. The price view's text at
     * the moment of the click is sent as the CTA.
     */
    private fun bindClickListeners(item: VelviRaResponse) {
        val product = item.courseResponse.data.product

        binding.actionButton.setOnClickListener {
            openEnrollDialog(item)
            trackEnrollClick(product, "SelectVelviRa", binding.priceView.text.toString())
        }
        binding.priceView.setOnClickListener{
            openEnrollDialog(item)
            trackEnrollClick(product, "SelectVelviRa", binding.priceView.text.toString())
        }
    }

    /**
     * Counts are matched by feature type, and a type that appears twice keeps its last count. A
     * missing type stays empty, so a card with no Questions feature reads "  Practice Questions.".
     * Screens other than the three below leave the count and subtitle views untouched.
     */
    private fun bindFeatureCounts(item: VelviRaResponse) {
        val features = item.courseResponse?.data?.product?.classInfo?.classFeature?.features
        var notesCount = ""
        var testCount = ""
        var questionCount = ""
        if (!features.isNullOrEmpty()) {
            features.forEach {
                when (it.type) {
                    "Notes" -> notesCount = formatCount(it)
                    "Test" -> testCount = formatCount(it)
                    "Questions" -> questionCount = formatCount(it)
                }
            }
        }
        if (fromScreen == "Practice-Analysis"){
            binding.countView.text =  " $questionCount Practice Questions."
            binding.subtitleView.text = binding.root.context.getString(ResourceR.string.enroll_now_access)
            binding.countView.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
        }
        else if (fromScreen == "Live Courses Notes") {
            binding.countView.text = " $notesCount Study Notes."
            binding.subtitleView.text = binding.root.context.getString(ResourceR.string.enroll_now_access)
            binding.countView.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
        }
        else if (fromScreen == "LiveTestPromotions"){
            binding.countView.text = " $testCount Quizzes."
            binding.subtitleView.text = binding.root.context.getString(ResourceR.string.enroll_now_attempt)
            binding.countView.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
        }
    }

    companion object {
        val layoutRes = R.layout.item_demo_module

        /**
         * The binding is inflated without attaching it, and fromScreen is kept for the holder's
         * whole lifetime.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fromScreen: String
        ): VelviRaViewHolder {
            return VelviRaViewHolder(
                binding = DataBindingUtil.inflate<ProjectCardBaseBinding>(
                    inflater, layoutRes, viewGroup, false
                ),
                fromScreen
            )
        }
    }
}
