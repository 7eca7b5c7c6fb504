package coupon

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import couponevents.CouponCodeEvent
import com.dornerio.tbapp.repo.repositories.CouponRepo
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import payment.databinding.CouponCodeDialogBinding

/**
 * The course page's coupon box: a code field and an apply button (layout dilaog_coupon_code). The
 * code is checked for the item (_for, itemType, itemId) and the outcome is posted on the event bus
 * as a CouponCodeEvent, "coupon_applied" with the server's response or "coupon_failed" with the
 * error; the opening screen applies or reports it and dismisses the dialog.
 */
class CouponDialog(
    activity: Activity,
    private val _for: String,
    private val itemType: String,
    private val itemId: String
) : Dialog(activity) {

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
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> EventBus.getDefault().post(CouponCodeEvent("coupon_applied", response)) },
                    { e ->
                        EventBus.getDefault().post(
                            CouponCodeEvent("coupon_failed", error = couponRepo.extractCouponError(e))
                        )
                    }
                )
        )
    }

    override fun dismiss() {
        disposables.clear()
        super.dismiss()
    }
}
