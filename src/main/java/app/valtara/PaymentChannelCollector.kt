package app.valtara

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesActivity
import com.dornerio.tbapp.base_pass.talnevik.TalneVikActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.ClearActivityAndOpenDashboardBundle
import com.dornerio.tbapp.models.bundles.PassesActivityBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetDismissBundle
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.payment.PaymentModule
import kotlinx.coroutines.CoroutineScope

/**
 * Drains [PaymentModule.paymentChannel]: after a payment screen's step, each (context, bundle)
 * pair opens, or closes, the screen its bundle names.
 */
internal class PaymentChannelCollector : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((ctx, payload) in PaymentModule.paymentChannel) {
            // Pairs whose first value is not a Context are dropped.
            val context = ctx as? Context ?: continue
            when (payload) {
                is ClearActivityAndOpenDashboardBundle -> AppDialogLauncher.openDashboard(context)

                is TBPassBottomSheetBundle -> AppDialogLauncher.showTbPassAsCombined(context, payload)

                // Closes the pass sheet that the sending screen shows, once a pass is bought.
                is TBPassBottomSheetDismissBundle -> if (payload.shouldDismiss) {
                    val manager = (context as? FragmentActivity)?.supportFragmentManager
                    (manager?.findFragmentByTag(TBPassBottomSheet.getTagName()) as? DialogFragment)
                        ?.dismissAllowingStateLoss()
                }

                is PassesActivityBundle -> PassesActivity.start(context)

                // The same three ways as the study module's requests: the sheet, closing the
                // sheet, or the subscription screen.
                is OpenTalneVikSubscriptionActivityBundle -> when {
                    payload.openBottomSheet -> AppDialogLauncher.openTalneVikBottomSheet(
                        context, TalneVikBottomSheetBundle(from = payload.from, referrer = payload.referrer)
                    )
                    payload.closePopup -> AppDialogLauncher.bottomSheetFragment?.dismiss()
                    else -> TalneVikActivity.start(context, previousScreen = payload.from)
                }

                is SelvoLiaBundle -> SelvoLiaActivity.start(context, payload)
            }
        }
    }
}
