package coupon

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CouponRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import payment.databinding.CouponCodeDialogBinding

/**
 * The coupon box of CouponDialog for screens that observe the outcome instead of the event bus:
 * the code is checked for the item (_for, itemType, itemId) and couponResult gets Loading, then
 * Success with the server's response or Error with the failure (its message keeps the HTTP
 * status the screens read).
 */
class CouponCodeDialog(
    context: Context,
    private val _for: String,
    private val itemType: String,
    private val itemId: String
) : Dialog(context) {

    val couponResult = MutableLiveData<RequestResult<CouponCodeResponse>>()

    private val couponRepo = CouponRepo()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CouponCodeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionButton.setOnClickListener {
            val code = binding.couponInput.text?.toString()?.trim().orEmpty()
            if (code.isNotEmpty()) applyCoupon(code)
        }
    }

    private fun applyCoupon(code: String) {
        val request = couponRepo.applyCoupon(code, _for, itemType, itemId) ?: return
        couponResult.value = RequestResult.Loading(code)
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> couponResult.value = RequestResult.Success(response) },
                    { e -> couponResult.value = RequestResult.Error(e) }
                )
        )
    }

    override fun dismiss() {
        disposables.clear()
        super.dismiss()
    }
}
