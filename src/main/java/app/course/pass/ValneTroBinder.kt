/*
 * Fills a ButtonInfoBinding for a pass purchase card on a course screen and wires its clicks. bind
 * sets the offer timer, the footer and the price lines. It shows a single-pass full price when
 * passCount is 1 and a per-month starting price otherwise. A tap on the main button first sends
 * two analytics events built from the CourseResponse, then either starts payment for the one pass
 * or opens the pass chooser. The Context given to bind has to be a CourseActivity for title taps
 * and a BasePaymentActivity for single-pass payment, or the casts throw.
 */
package app.course.pass

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.LiveLearnCourse
import app.analytics.ProductAttributes
import app.analytics.events.AddToCartEvent
import app.analytics.events.InterestedInLearnCourseEvent
import app.analytics.events.PassEventInfo
import app.databinding3.ButtonInfoBinding
import app.helper.ModelMapper
import app.quiz.support.AppUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.course.ValneTroMetadata
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.tbPassBottomSheet.ShowTestPassesStartEvent
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.resource_module.R

class ValneTroBinder {

    private fun handleValneTroClick(
        context: Context,
        courseResponse: CourseResponse,
        valneTroMetadata: ValneTroMetadata,
        binding: ButtonInfoBinding,
        courseId: String,
        view: View
    ) {
        // Both tracking calls run before the branch below, so analytics are sent on every tap,
        // whether payment starts or the sheet opens.
        trackBranchCourse(context, courseResponse)
        trackCourseView(context, courseResponse)
        // Exactly one pass goes straight to payment, with the button label and module
        // BookingLayout attached; the cast below throws for any other context type. Any other
        // count, including zero, opens the pass sheet, and offer availability defaults to false
        // when there is no offer metadata.
        if (valneTroMetadata.passCount == 1) {
            val pass = ModelMapper.toValneTro(valneTroMetadata)
            pass.clickText = binding.button.text.toString()
            pass.module = "BookingLayout"
            (context as BasePaymentActivity)
                .startPayment(pass)
        } else {
            showTestPassSheet(
                context,
                "BookingLayout",
                binding.button.text.toString(),
                valneTroMetadata.valneTroOffersMetadata?.isOfferAvailable ?: false,
                courseId = courseId,
                response = courseResponse
            )
        }
    }

    /**
     * Sends an AddToCartEvent marked with the BRANCH provider, using ProductAttributes fields to
     * carry course data. color holds the product id, tags holds the whole response, size and
     * condition hold the super group IDs and titles, material the target titles, seller the course
     * titles and price the cost.
     */
    private fun trackBranchCourse(context: Context, response: CourseResponse) {
        val product = response.data.product
        ProductAttributes().apply {
            color = product.id
            val list: ArrayList<Any> = ArrayList()
            list.add(response)
            tags = list
            // Missing super groups or targets give empty strings rather than null for the mapped
            // fields.
            if (product.superGroups != null) {
                size = product.superGroupIDString
                condition = product.superGroupTitleString
            } else {
                size = ""
                condition = ""
            }
            if (product.targets != null) {
                material = product.targetTitleString
            } else {
                material = ""
            }

            seller = product.titles
            origin = "product"
            // title carries the currency code INR here, and origin the fixed value product.
            title = "INR"
            price = product.cost.toDouble()
        }.let {
            val addToCartBranch = AddToCartEvent(it)
            addToCartBranch.setPlatform(AnalyticsRouter.AnalyticsProvider.BRANCH)
            AnalyticsRouter.trackEvent(
                addToCartBranch,
                context
            )
        }
    }

    /**
     * Records a screen named after the course, then an InterestedInLearnCourseEvent whose
     * LiveLearnCourse fields carry product data under the names assigned below.
     */
    private fun trackCourseView(context: Context, response: CourseResponse) {
        // For a course titled Algebra, the screen name becomes Specific Course - Algebra.
        val product = response.data.product
        "Specific Course - {courseName}".replace(
            "{courseName}",
            product.titles
        )
            .let {
                val screenEvent = PassEventInfo(it)
                AnalyticsRouter.trackScreen(
                    screenEvent,
                    context
                )
            }

        val courseView = LiveLearnCourse().apply {
            courseName = product.titles
            teacherName = product.id
            courseId = product.cost
            courseLanguage = "LearnCourse"
            courseDuration = product.oldCost
            // live is true only when cost converts to 0; a null cost makes the comparison false.
            live = product.cost?.toInt() == 0
            liveLearnCourseStartDate =
                AppUtils.parseServerTime(product.classProperties.classType.classFrom)
            liveLearnCourseEndDate = AppUtils.parseServerTime(product.classProperties.classType.classTill)
            // The current screen name is read after the screen was tracked above, and any
            // {courseName} placeholder left in it is replaced with the title.
            val code = AnalyticsRouter.getCurrentScreenName()
            val scd =
                code.replace("{courseName}",
                    product.titles)
            courseDescription = scd
            // courseDuration is in nanoseconds; converted to whole days
            val levelDuration: Int =
                if (response.data.product.classProperties.classType.courseDuration != null)
                    (response.data.product.classProperties.classType.courseDuration / 1000000000 / 60 / 60 / 24).toInt() else 0
            // Integer division truncates, so 172,800,000,000,000 ns gives 2 days, while anything
            // under one day gives 0. A null or sub-day duration falls back to the day count
            // between the parsed start and end dates.
            courseLevel = if (levelDuration > 0) levelDuration else (DateUtils2.daysBetween(liveLearnCourseStartDate,
                liveLearnCourseEndDate
            ))
            // Thumbnail, status and enrolled are fixed values for this event, not product data.
            courseThumbnail = "Buy Acme Pass"
            courseStatus = "MainCTA"
            enrolled = true

            // Targets, target groups and super groups each fall back to empty strings for both
            // their ID and title fields when the list is null.
            if (product.targets != null) {
                courseUrl = product.targetIDString
                instructorName = product.targetTitleString
            } else {
                courseUrl = ""
                instructorName = ""
            }
            if (product.targetGroups != null) {
                courseCategory = product.targetGroupIDString
                courseImage = product.targetGroupTitleString
            } else {
                courseCategory = ""
                courseImage = ""
            }
            if (product.superGroups != null) {
                courseBadge = product.superGroupIDString
                courseSubtitle = product.superGroupTitleString
            } else {
                courseBadge = ""
                courseSubtitle = ""
            }
        }
        val courseViewEvent = InterestedInLearnCourseEvent(courseView)
        AnalyticsRouter.trackEvent(
            courseViewEvent,
            context
        )
    }

    /**
     * Opens the pass chooser only when the context is a BasePaymentActivity; for any other context
     * nothing happens. The start event carries the module, the button label, offer availability,
     * the fixed strings testbookPass and course, and the course id.
     */
    private fun showTestPassSheet(
        context: Context,
        module: String,
        clickText: String,
        offerAvailable: Boolean,
        courseId: String,
        response: CourseResponse
    ) {
        when (context) {
            is BasePaymentActivity -> {
                context.showTestPassesPopUp(
                    ShowTestPassesStartEvent(
                        module,
                        clickText,
                        offerAvailable,
                        "testbookPass",
                        "course",
                        courseId
                    )
                )
            }
        }
    }

    /**
     * Each visibility branch below sets its view explicitly in both directions, so a later call
     * with different metadata overwrites the earlier state.
     */
    fun bind(
        context: Context,
        binding: ButtonInfoBinding,
        valneTroMetadata: ValneTroMetadata,
        courseId: String,
        courseResponse: CourseResponse
    ) {
        // OR-ing in the underline flag keeps the TextView's existing paint flags.
        binding.titleText.paintFlags = binding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Only an explicit true shows the offer row. Null offer metadata or false hides it with
        // isGone, which also removes it from layout.
        if (valneTroMetadata.valneTroOffersMetadata?.isOfferAvailable == true) {

            binding.textImage.root.isVisible = true
            OfferTimerBinder().bindOfferTimer(
                binding.textImage,
                valneTroMetadata.valneTroOffersMetadata
            )
        } else {
            binding.textImage.root.isGone = true
        }

        binding.footerText.text = AppRemoteConfig.getInstance().getValneTroInfo()

        // For example, with a new price of 499 and an old price of 999, the template's {amount}
        // becomes 499 and 999. The struck-through old price stays visible because 499 < 999; an
        // equal or lower old price hides it.
        if (valneTroMetadata.passCount == 1) {
            binding.discountText.text = valneTroMetadata.passTitle
            binding.priceText.text = context.getString(R.string.rupee_amount_nospace).replace(
                "{amount}", valneTroMetadata.newFullPriceOfSinglePass.toString()
            )

            binding.originalPriceText.text = context.getString(R.string.rupee_amount_nospace).replace(
                "{amount}", valneTroMetadata.oldFullPriceOfSinglePass.toString()
            )
            binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            if (valneTroMetadata.newFullPriceOfSinglePass < valneTroMetadata.oldFullPriceOfSinglePass) {
                binding.originalPriceText.isVisible = true
            } else {
                binding.originalPriceText.isVisible = false
            }
        } else {
            // With several passes, the per_month string is appended after the substituted monthly
            // amount. The old monthly price is shown struck through only when it is higher than
            // the new one.
            binding.discountText.text = context.getString(R.string.course_price_starts_from)
            binding.priceText.text = context.getString(R.string.rupee_amount_nospace).replace(
                "{amount}", valneTroMetadata.newMinPricePerMonth.toString()
            )+ context.getString(R.string.per_month)

            binding.originalPriceText.text = context.getString(R.string.rupee_amount_nospace).replace(
                "{amount}", valneTroMetadata.oldMinPricePerMonth.toString()
            )
            binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if (valneTroMetadata.newMinPricePerMonth < valneTroMetadata.oldMinPricePerMonth) {
                binding.originalPriceText.isVisible = true
            } else {
                binding.originalPriceText.isVisible = false
            }
        }

        // Builds a TBPassBottomSheetBundle with offer availability defaulting to false and stores
        // it with the open-dialog flag set to true. The sheet is then shown from the
        // CourseActivity fragment manager under the tag TBPassBottomSheet.
        binding.titleText.setOnDebouncedClickListener {
            val tbPassBottomSheetBundle = TBPassBottomSheetBundle(
                "testPassStartsFrom",
                "Buy Test Pass",
                valneTroMetadata.valneTroOffersMetadata?.isOfferAvailable
                    ?: false,
                "testPass",
                "",
                "",
                "",
                ""
            )

            val bundle = Bundle()
            bundle.putParcelable(TBPassBottomSheet.getBundleKey(), tbPassBottomSheetBundle)
            bundle.putBoolean(TBPassBottomSheet.getOpenDialogKey(), true)
            val whyTbPassBottomSheetFragment = TBPassBottomSheet.newInstance(bundle)
            whyTbPassBottomSheetFragment.show(
                (context as CourseActivity).supportFragmentManager,
                "TBPassBottomSheet"
            )
        }

        // Unlike the title text, the main button uses a plain click listener and hands off to
        // handleValneTroClick with the current metadata and course data.
        binding.button.setOnClickListener {
            handleValneTroClick(
                context,
                courseResponse,
                valneTroMetadata,
                binding,
                courseId,
                it
            )
        }

        // This second registration on titleText builds the bundle with six arguments instead of
        // eight; the sheet is shown the same way.
        binding.titleText.setOnDebouncedClickListener {
            val tbPassBottomSheetBundle = TBPassBottomSheetBundle(
                "testPassStartsFrom",
                "Buy Test Pass",
                valneTroMetadata.valneTroOffersMetadata?.isOfferAvailable
                    ?: false,
                "testPass",
                "",
                ""
            )

            val bundle = Bundle()
            bundle.putParcelable(TBPassBottomSheet.getBundleKey(), tbPassBottomSheetBundle)
            bundle.putBoolean(TBPassBottomSheet.getOpenDialogKey(), true)
            val whyTbPassBottomSheetFragment = TBPassBottomSheet.newInstance(bundle)
            whyTbPassBottomSheetFragment.show(
                (context as CourseActivity).supportFragmentManager,
                "TBPassBottomSheet"
            )
        }
    }
}
