/*
 * Drives the post-enrollment screen by running three separate repository requests in
 * viewModelScope and publishing their results through LiveData fields that observers read but
 * cannot reassign. Each fetch method launches its own coroutine, so calls can overlap and the last
 * one to finish sets its field. All these coroutines are cancelled when the ViewModel is cleared.
 * Post-payment and referral-page results are wrapped in RequestResult states. The referral card is
 * published unwrapped and keeps its previous value when a request fails.
 */
package app.postpayment.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.postpayment.util.Logger
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.PostPaymentRepository
import kotlinx.coroutines.launch

class PostEnrollmentInfoViewModel(private val resources: Resources) : ViewModel() {
    val repository: PostPaymentRepository = PostPaymentRepository(resources)
    /**
     * The setter is private, so only this class can replace the LiveData instance, while observers
     * keep a stable reference.
     */
    var postPaymentData: MutableLiveData<RequestResult<Any?>>
        private set
    var referralPageData: MutableLiveData<RequestResult<Any?>>
        private set
    var referralCardData: MutableLiveData<ReferralCardResponse>
        private set
    
    init {
        postPaymentData = MutableLiveData()
        referralPageData = MutableLiveData()
        referralCardData = MutableLiveData()
    }

    fun fetchPostPaymentData(
        courseId: String,
        courseName: String, showFooter: Boolean,
        startingTime: String,
        orderAmount: Int,
        passValidity: String,
        isInsurance: Boolean,
        isCoursePlayed: Boolean,
        isActiveAppBoost: Boolean
    ) {
        viewModelScope.launch {
            try {
                // Loading is set before the request so observers can show progress. Setting value
                // directly works because viewModelScope runs on the main dispatcher.
                postPaymentData.value = RequestResult.Loading("")
                val data = repository.getPostPayment(
                    courseId,
                    courseName,
                    showFooter,
                    startingTime,
                    orderAmount,
                    passValidity,
                    isInsurance,
                    isCoursePlayed,
                    isActiveAppBoost
                )
                // getPostPayment returns a pair. The second part is only logged, and the first
                // part is what observers receive.
                Logger.log(data.second)
                postPaymentData.value = RequestResult.Success(data.first)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any Exception from the repository call becomes an Error state carrying that
                // exception, replacing the Loading state.
                postPaymentData.value = RequestResult.Error(e)
            }
        }
    }

    fun fetchReferralCardData(isCoursePurchased: Boolean, courseId: String, courseName: String) {
        viewModelScope.launch {
            try {
                // There is no Loading or Error state here. On failure the exception is only
                // printed, and referralCardData keeps whatever it held before, which is nothing on
                // the first call.
                referralCardData.value =
                    repository.getReferralCard(isCoursePurchased, courseId, courseName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchReferralPageData(
        isCoursePurchased: Boolean,
        courseId: String,
        courseName: String,
        courseLogo: String
    ) {
        viewModelScope.launch {
            try {
                val data = repository.getReferralPage(
                    isCoursePurchased,
                    courseId,
                    courseName,
                    courseLogo
                )
                // No Loading state is set before this request, so observers of referralPageData
                // see only Success or Error.
                referralPageData.value = RequestResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                referralPageData.value = RequestResult.Error(e)
            }
        }
    }
}
