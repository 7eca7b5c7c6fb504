/*
 * Coroutine body that reads the wallet list from a JSON response's payload and has the view
 * model's repository parse it. It then publishes the parsed map, or the caught exception, on the
 * view model's checkoutStatus.
 */
package allpayments.viewmodel

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class RefreshWalletBalancesContinuation(
    private val json: JSONObject,
    private val viewModel: AllPaymentsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val payload = json.getJSONObject("payload")
            // A missing payload or list key throws JSONException, which the catch below turns into
            // an Error result.
            val list = viewModel.repository.parseWalletStatusList(payload.getJSONArray("list")) as HashMap<String, String>
            // Assigning value directly requires this to run on the main thread.
            viewModel.checkoutStatus.value = RequestResult.Success(list)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.checkoutStatus.value = RequestResult.Error(e)
        }
    }
}
