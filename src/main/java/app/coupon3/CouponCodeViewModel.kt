package app.coupon3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CouponRepo
import coupon.CouponCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CouponCodeViewModel(private val couponRepo: CouponRepo) : ViewModel(), CouponCallback {

    val couponResult = MutableLiveData<RequestResult<Any?>>()
    private var appliedCode: String = ""
    private val disposables = CompositeDisposable()

    override fun applyCoupon(
        code: String,
        appliedFromId: String,
        appliedFromFor: String,
        appliedFromType: String,
        appliedFromComponent: String
    ) {
        // The code, what it is for, the type and the source id are forwarded; appliedFromComponent
        // is never used, and the source id goes as itemId while appliedFromId is sent empty.
        couponRepo.applyCoupon(
            couponCode = code.toString(), _for = appliedFromFor, itemType = appliedFromType, appliedFromId = "",
            appliedFromType = appliedFromType, itemId = appliedFromId
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    postResponse(it, code)
                },
                {
                    // Errors the repo cannot turn into a coupon error yield null and are posted
                    // as the original error.
                    val error = couponRepo.extractCouponError(it)
                    error?.let { error1 ->
                        postError(error1)
                    } ?: postError(it)
                }
            )
            ?.let { disposables.add(it) }
    }

    private fun postError(it: Throwable) {
        couponResult.value = RequestResult.Error(it)
    }

    private fun postResponse(it: CouponCodeResponse?, code: String) {
        // The response is stamped with the code the user typed, so later steps read it back from
        // the response.
        it?.couponCode = code
        // Stays set until onClose, which clears it.
        appliedCode = code
        couponResult.value = RequestResult.Success(it)
    }

    override fun onClose() {
        appliedCode = ""
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
