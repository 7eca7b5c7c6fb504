package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The e-card code and coupon the user entered, kept in the app's preferences until a payment
 * uses them up.
 */
class EcardStore private constructor(private val prefs: SharedPreferences) {

    fun setEcardCode(code: String) {
        prefs.edit().putString(KEY_CODE, code).apply()
    }

    fun setEcardCoupon(coupon: String) {
        prefs.edit().putString(KEY_COUPON, coupon).apply()
    }

    companion object {
        private const val PREFS_NAME = "ecard_store"
        private const val KEY_CODE = "ecard_code"
        private const val KEY_COUPON = "ecard_coupon"

        fun from(context: Context) =
            EcardStore(context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }
}
