package com.dornerio.tbapp.select.velviRa

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.AspectRatioImageView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.viewType.ModuleListViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.R
import app.coupon3.CouponViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import app.analytics.QuadEventAttributes
import events.AttributesEvent
import app.analytics.events.LearnCoursePageEvent
import events.ReportedQuestionsScreenEvent
import java.util.ArrayList

open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {

    private lateinit var courseDemoViewModel: CourseDemoReminderViewModel

    private lateinit var couponSharedViewModel: CouponViewModel

    private var items: ArrayList<Any> = ArrayList()

    private var courseId2: String? = null
    private var category: String? = null
    private var skillCourse: Boolean = false

    private var moduleListLoaded: Boolean = false

    private fun setupIntroVideo(product: Product) {
        // The player view observes the fragment lifecycle even when there is no intro video, and
        // the !! throws if the view or the player is absent.
        lifecycle.addObserver(view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)!!)
        val url = product.classInfo.introVideoUrl
        if (!url.isNullOrEmpty()) {
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)?.visibility = View.VISIBLE
            view?.findViewById<AspectRatioImageView>(com.dornerio.tbapp.ui.R.id.video_thumbnail_iv)?.visibility = View.GONE
            // The video id is the part of the intro URL after "/watch?v="
            val videoId = url.split("/watch?v=")[1]
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)
                ?.initialize({ youTubePlayer ->
                    youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady() {
                            // Playback is started only once the player reports ready, with the id
                            // captured above.
                            onYouTubePlayerReady(youTubePlayer, videoId)
                        }
                    })
                    setupFullScreenListener(youTubePlayer)
                }, true)
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)!!.playerUIController
                .showFullscreenButton(false)
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)!!.playerUIController
                .showYouTubeButton(false)
        } else {
            view?.findViewById<YouTubePlayerView>(com.dornerio.tbapp.ui.R.id.youTubePlayerView)?.visibility = View.GONE
            // With no intro URL, the course logo is shown in place of the player.
            loadVideoThumbnail(getVelviRaResponse().courseResponse.data.product.courseLogo)
        }
    }

    private fun trackCourseDetails(response: VelviRaResponse) {
        val productModel = response.courseResponse.data.product
        val courseName = buildSpecificCourseName(productModel.titles)
        AnalyticsRouter.trackScreen(ReportedQuestionsScreenEvent(courseName), context)
        val sku = productModel.titles
        val entityId = productModel.id
        val channel = productModel.cost

        val locationString = if (skillCourse) "CalveDex" else "SelectCourse"
        // A course counts as free only when the cost is present and exactly zero.
        val free = channel != null && channel == 0
        val startDate =
            AppUtils.parseServerTime(productModel.classProperties.classType.classFrom)
        val validity =
            AppUtils.parseServerTime(productModel.classProperties.classType.classTill)
        var duration: Int = 0
        // Skill courses get a fixed label with the title substituted; other courses use the
        // current screen name, with any "{courseName}" placeholder filled in.
        val category: String = if (skillCourse) {
            "Specific Skill Course - {courseName}"
                .replace("{courseName}", productModel.titles)
        } else {
            AnalyticsRouter.getCurrentScreenName().replace("{courseName}", productModel.titles)
        }


            val courseDuration: Long? = response.courseResponse.data.product.classProperties.classType.courseDuration
            // courseDuration is in nanoseconds; convert it to whole days
            if (courseDuration != null) {
                // Divides by 10^9 and then by 86400, truncating toward zero; for example
                // 2,592,000,000,000,000 ns gives 30 days. A duration under one day therefore
                // becomes 0.
                duration = (courseDuration / 1000000000 / 86400).toInt()
            }
            // A missing or sub-day duration falls back to the ceiling of the days between the
            // start and end class dates, so the event never reports zero while both dates are
            // parseable.
            if (duration <= 0) {
                duration = DateUtils2.getDaysBetweenCeil(validity, startDate)
            }

        var categoryId: String = ""
        var categoryTitle: String = ""
        var groupID: String = ""
        var groupTitle: String = ""
        var superID: String = ""
        var superTitle: String = ""

            // Each target, group and super-group pair stays an empty string when its list is null,
            // so the event always receives non-null text.
            if (productModel.targets != null) {
                categoryId = productModel.targetIDString
                categoryTitle = productModel.targetTitleString
            }
            if (productModel.targetGroups != null) {
                groupID = productModel.targetGroupIDString
                groupTitle = productModel.targetGroupTitleString
            }

            if (productModel.superGroups != null) {
                superID = productModel.superGroupIDString
                superTitle = productModel.superGroupTitleString
            }

        // This runs after the free check above, which already allows cost to be null; here a null
        // cost throws instead of being sent as zero.
        val value = channel!!.toInt()

        AnalyticsRouter.trackEvent(
            LearnCoursePageEvent(sku, entityId, locationString, category, free, value, duration, startDate, validity, categoryTitle, categoryId, groupTitle, groupID, superTitle, superID, this.category),
            context
        )
    }

    private fun getEnrollButtonText(): String{
        return if (AppRemoteConfig.getInstance().showEnrollNow()) getString(R.string.enroll_now)
        else getString(R.string.get_access)
    }

    private fun trackSelectVelviRa(response: VelviRaResponse) {
        val attributes = QuadEventAttributes()
        attributes.setPlan("SelectVelviRa")
        // The region joins the plan name and product id with "~", for example
        // "SelectVelviRa~abc" when the id is abc.
        attributes.setRegion("SelectVelviRa~${response.courseResponse.data.product.id}")
        AnalyticsRouter.trackEvent(
            AttributesEvent(attributes),
            context
        )
    }

    private fun onGetCheckCouponValidityResponse(data: CouponData) {
        showCouponApplied(data)

        val product = getVelviRaViewModel().currentResponse?.courseResponse?.data?.product

        val courseResponse = getVelviRaViewModel().currentResponse?.courseResponse
        // The applied code is stored on the response so that later steps reading currentResponse
        // see the coupon that produced the new price.
        courseResponse?.apply {
            couponCode = couponSharedViewModel.getCode()
        }

        // The pre-coupon cost and EMIs are handed to the view model before the product is
        // overwritten with the discounted values, so the original prices stay available.
        product?.also{
            getVelviRaViewModel().setCost(it.cost)
            getVelviRaViewModel().setEmis(it.emis)
            it.cost = data.cost
            it.emis = data.emis

            updatePricingItem(it, true)
            bindTitleViews(it)
        }

        val costTv = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.buy_course_include)?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.emi_available_status_tv)
        // The EMI availability label is shown only when the coupon leaves at least one EMI option.
        if (data.emis.isNullOrEmpty())
            costTv?.visibility = View.GONE
        else
            costTv?.visibility = View.VISIBLE

        product?.also { showCouponAppliedHat(it)  }

        // This writes the coupon EMIs onto the same product that was already updated in the block
        // above, so it repeats that assignment whenever the product exists.
        getVelviRaViewModel().currentResponse?.courseResponse?.data?.product?.emis = data.emis

        view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.new_cost_tv)?.also {
            it.setText(getString(com.dornerio.tbapp.resource_module.R.string.rupee_amount_nospace).replace("{amount}", data.cost.toString()))
        }

    }

    private fun onGetCouponCodeResponse(response: CouponCodeResponse?){
        response?.also {
            // A null response is ignored. Otherwise the coupon is applied to this fragment's
            // course id, which may itself be null.
            couponSharedViewModel.applyCouponForCourse(courseId2,it)
        }
    }



    private fun onGetModuleListError(result: RequestResult.Error<*>) {
        val throwable: Throwable = result.throwable

        // Connectivity decides whether the failure is reported as a server error or as a network
        // error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }

    }

    private fun onGetModuleListLoading() {
        showLoading()
    }

    private fun onGetModuleListResponse(response: RequestResult<*>) {
        when (response) {
            is RequestResult.Loading -> onGetModuleListLoading()
            is RequestResult.Success -> onGetModuleListSuccess(response)
            is RequestResult.Error -> onGetModuleListError(response)
        }
    }

    private fun onGetModuleListSuccess(result: RequestResult.Success<*>) {
        val result = result.result
        // Clearing first makes a repeated success replace the list rather than append to it.
        items.clear()
        // The cast throws if the success payload is not a ModuleListViewType. The first module is
        // dropped before the rest are shown; the size check keeps an empty list from throwing on
        // removeAt.
        val moduleList = (result as ModuleListViewType).moduleList
        if (moduleList.size > 0) {
            moduleList.removeAt(0)
        }
        items.addAll(moduleList)
        moduleListLoaded = true
        refreshItems()
        hideLoading()
    }

    companion object{
        fun newInstance(bundle: Bundle): VelviRaFragment {
            val fragment = VelviRaFragment()
            fragment.arguments = bundle
            return fragment
        }

    }


}
