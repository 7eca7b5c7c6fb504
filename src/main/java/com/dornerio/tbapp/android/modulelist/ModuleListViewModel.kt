/*
 * Drives the module list's course actions. It fetches a course, picks an enrollment kind from its
 * seat counts, and posts enroll or re-enroll requests. Each request uses RxJava on the io
 * scheduler and delivers to the main thread, where results land in LiveData fields.
 * postEnrollCourse reads the course last stored in getCourse, so getCourse must have succeeded
 * first. The remaining events are plain flags that callers set and observers react to.
 */
package com.dornerio.tbapp.android.modulelist

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helper.SingleLiveEvent
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.enroll.CourseEnrollBody
import com.dornerio.tbapp.models.course.enroll.CourseEnrollResponse
import com.dornerio.tbapp.repo.repositories.CourseRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModuleListViewModel : ViewModel() {
    var startFreeCourseEnrollment = SingleLiveEvent<Boolean>()
    var enrollCourse = SingleLiveEvent<Boolean>()
    var showValneTroDialog = SingleLiveEvent<Boolean>()
    var startPayment = SingleLiveEvent<Boolean>()
    var goalId: String = ""
    var goalTitle: String = ""

    /**
     * Holds either a CourseResponse or the Throwable of a failed fetch, so observers must check
     * the type.
     */
    var getCourse = SingleLiveEvent<Any>()
    var postEnrollCourse = MutableLiveData<Any>()
    var showSuperPaymentBottomSheetMLD = MutableLiveData<Boolean?>(false)

    /**
     * Values of any other type are dropped and leave getCourse unchanged.
     */
    private fun onGetCourseNext(o: Any) {
        when (o) {
            is CourseResponse -> getCourse.value = o
        }
    }

    private fun onGetCourseError(error: Throwable) {
        getCourse.value = error
    }

    /**
     * Builds a new CourseRepo per call, and retry(3) resubscribes up to three more times before
     * the error reaches onGetCourseError.
     */
    fun getCourse(courseId: String, resources: Resources) {
        CourseRepo(resources).getCourseWithOverview(courseId, "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.retry(3)
                ?.subscribe(
                        { onGetCourseNext(it) }, { onGetCourseError(it) },
                        {}
                )
    }

    /**
     * Throws if getCourse holds an error or nothing. Example: with quantity 50 and numPurchased
     * 50, it asks for a new batch. With quantity -1, it always asks for a plain enrollment.
     */
    fun getEnrollCourseBody(): CourseEnrollBody {
        val courseResponse = getCourse.value as CourseResponse
        val quantity = courseResponse.data.product.quantity
        val purchasedQuantity = courseResponse.data.product.numPurchased
        val courseEnrollBody = CourseEnrollBody()
        val unlimited_quantity = -1
        // A limited course whose seats are all taken needs a new batch instead of a plain enrollment
        if (quantity != unlimited_quantity && quantity <= purchasedQuantity) {
            courseEnrollBody.isNewBatchRequest = true
            courseEnrollBody.isEnrollRequest = false
        } else {
            courseEnrollBody.isNewBatchRequest = false
            courseEnrollBody.isEnrollRequest = true
        }
        return courseEnrollBody
    }
    /**
     * An unsuccessful response posts nothing, so observers see no change.
     */
    private fun onEnrollCourseNext(o: CourseEnrollResponse) {
        if (o.success) {
            postEnrollCourse.value = o
        }
    }
    private fun onEnrollCourseError(error: Throwable) {
        postEnrollCourse.value = error
    }

    /**
     * The body is computed at call time from whatever course getCourse currently holds.
     */
    fun postEnrollCourse(courseId: String, resources: Resources) {
        CourseRepo(resources).postCourseEnroll(courseId, getEnrollCourseBody())
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.retry(3)
                ?.subscribe({ onEnrollCourseNext(it) }, { onEnrollCourseError(it) })
    }

    /**
     * Unlike postEnrollCourse, this does not retry and posts a Boolean, so postEnrollCourse
     * observers may receive a response, a Throwable or a Boolean.
     */
    fun postReenrollCourse(courseId: String, resources: Resources) {
        CourseRepo(resources).reenrollCourse(courseId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ postEnrollCourse.value = true }, { postEnrollCourse.value = false })
    }

    fun showSuperPaymentBottomSheet() {
        showSuperPaymentBottomSheetMLD.value = true
    }


}
