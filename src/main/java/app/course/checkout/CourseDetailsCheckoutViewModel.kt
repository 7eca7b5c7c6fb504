/*
 * Holds a course checkout screen's state. getCourseDetails loads a CourseResponse through
 * ProductsRepo and publishes Loading, then Success or Error, in courseResult. The other methods
 * read that loaded response back through getCurrentCourse, so they act only after a Success has
 * been posted. applyCoupon writes the coupon onto the response object and republishes it in
 * courseResponse. refreshCourseResult re-emits it as a fresh Success, and routePremiumProduct
 * publishes either productId or product.
 */
package app.course.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import kotlinx.coroutines.launch

class CourseDetailsCheckoutViewModel(val productRepo: ProductsRepo) : ViewModel() {

    val courseResult = MutableLiveData<RequestResult<Any>>()
    val courseResponse = MutableLiveData<CourseResponse?>()

    val product = MutableLiveData<Product?>()
    val productId = MutableLiveData<String?>()

    private fun postError(error: Exception) {
        courseResult.value = RequestResult.Error(error)
    }

    private fun postSuccess(response: CourseResponse) {
        courseResult.value = RequestResult.Success(response)
    }

    fun applyCoupon(couponCode: String?) {
        val response = getCurrentCourse()
        // This changes the object held inside courseResult, so a later refreshCourseResult carries
        // the coupon too. With no loaded course, courseResponse gets null.
        response?.couponCode = couponCode

        courseResponse.value = response
    }

    fun getCourseDetails(courseID: String) {
        courseResult.value = RequestResult.Loading(Any())
        // viewModelScope runs on the main dispatcher, so setting value directly after the suspend
        // call is allowed.
        viewModelScope.launch {
            try {
                val response = productRepo.getProductDetails(courseID)
                postSuccess(response)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    fun refreshCourseResult() {
        val response = getCurrentCourse()
        if (response != null) {
            courseResult.value = RequestResult.Success(response)
        }

    }

    /**
     * Loading and Error give null.
     */
    fun getCurrentCourse(): CourseResponse? = if (courseResult.value is RequestResult.Success<*>) {
        (courseResult.value as RequestResult.Success<Any?>).data as CourseResponse
    } else null


    // Premium products are routed by their id, all others by the product itself
    fun routePremiumProduct() {
        val response = getCurrentCourse()
        // A missing data, product or premium flag counts as not premium.
        val isPremium = response?.data?.product?.premium ?: false

        if (isPremium) {
            productId.value = response?.data?.product?.id
        } else {
            product.value = response?.data?.product
        }
    }

}
