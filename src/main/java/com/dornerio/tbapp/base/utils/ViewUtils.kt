package com.dornerio.tbapp.base.utils

import android.view.View
import com.facebook.shimmer.Shimmer
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * View helpers shared by the screens (showing and hiding views, the loading shimmer, error states
 * fading in) and the request bodies of the "remind me" calls, which several screens send alike.
 */
object ViewUtils {

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /** VISIBLE when visible is true, else GONE. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun toggleVisibility(view: View?, visible: Boolean) = setVisible(view, visible)

    /** Fades an error or empty state in. */
    @JvmStatic
    fun animateIn(view: View?) = ViewAnimationUtils.fadeIn(view)

    @JvmStatic
    fun animateErrorView(view: View?) = ViewAnimationUtils.fadeIn(view)

    /** The shimmer of the loading placeholders: a light band sweeping left to right. */
    @JvmStatic
    fun getDefaultShimmer(): Shimmer = Shimmer.AlphaHighlightBuilder()
        .setDuration(1000L)
        .setBaseAlpha(0.7f)
        .setHighlightAlpha(0.6f)
        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
        .setAutoStart(true)
        .build()

    @JvmStatic
    fun defaultShimmer(): Shimmer = getDefaultShimmer()

    /** The parameters as a JSON request body. */
    @JvmStatic
    fun createRequestBody(params: Map<String, Any?>): RequestBody =
        Gson().toJson(params).toRequestBody(jsonMediaType)

    @JvmStatic
    fun toRequestBody(params: Map<String, Any?>): RequestBody = createRequestBody(params)

    @JvmStatic
    fun getRequestBody(params: Map<String, Any?>): RequestBody = createRequestBody(params)

    /** A reminder for the class entityId of the masterclass series mcSeriesId. */
    @JvmStatic
    fun buildReminderParams(entityId: String?, mcSeriesId: String?): HashMap<String, Any?> =
        hashMapOf("entityId" to entityId, "mcSeriesId" to mcSeriesId)

    @JvmStatic
    fun createReminderBody(entityId: String?, mcSeriesId: String?) = buildReminderParams(entityId, mcSeriesId)

    @JvmStatic
    fun buildReminderBody(entityId: String?, mcSeriesId: String?) = buildReminderParams(entityId, mcSeriesId)

    @JvmStatic
    fun buildRemindMeRequest(entityId: String?, mcSeriesId: String?) = buildReminderParams(entityId, mcSeriesId)

    @JvmStatic
    fun createReminderPayload(entityId: String?, mcSeriesId: String?) = buildReminderParams(entityId, mcSeriesId)

    @JvmStatic
    fun createRemindMeMap(entityId: String?, mcSeriesId: String?) = buildReminderParams(entityId, mcSeriesId)

    @JvmStatic
    fun remindMeBody(entityId: String?, mcSeriesId: String?) = buildReminderParams(entityId, mcSeriesId)

    @JvmStatic
    fun getRemindMeParams(entityId: String?, mcSeriesId: String?) = buildReminderParams(entityId, mcSeriesId)

    @JvmStatic
    fun from(entityId: String?, mcSeriesId: String?) = buildReminderParams(entityId, mcSeriesId)
}
