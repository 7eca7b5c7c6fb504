/*
 * Coroutine body that takes the availableApps array from a JSON response's payload and parses it
 * through the view model's repository. It then posts the resulting map, or an Error, on the view
 * model's balanceStatus.
 */
package allpayments.viewmodel

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class UpiAvailableAppsContinuation(
    private val json: JSONObject,
    private val viewModel: AllPaymentsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val payload = json.getJSONObject("payload")
            // Missing payload or availableApps keys throw JSONException and end in the catch
            // branch.
            val map = viewModel.repository.parseAvailableUPIAppList(payload.getJSONArray("availableApps")) as HashMap<String, String>
            viewModel.balanceStatus.value = RequestResult.Success(map)
        } catch (t: Exception) {
            t.printStackTrace()
            // The published error is a newly created exception, not the caught one, so its cause
            // appears only in the printed stack trace.
            viewModel.balanceStatus.value = RequestResult.Error(Exception(""))
        }
    }
}
