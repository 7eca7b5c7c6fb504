/*
 * Builds a map of wallet statuses, keyed by wallet name, from a JSON array, and can be run as a
 * suspend lambda. Fields are read with strict getters, so a missing key or a wrong type throws
 * JSONException and aborts the whole conversion.
 */
package app.payment.repo

import com.dornerio.tbapp.models.payment.wallet.WalletStatus
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

internal class WalletStatusListCoroutine(
    private val walletsJsonArray: JSONArray
) : suspend (CoroutineScope) -> HashMap<String, WalletStatus> {

    override suspend fun invoke(scope: CoroutineScope): HashMap<String, WalletStatus> {
        val walletStatusList = HashMap<String,WalletStatus>()
        val length = walletsJsonArray.length()
        for (i in 0 until length) {
            // An element that is not a JSON object throws here. Fractional balances are truncated
            // toward zero, so 12.9 becomes 12.
            val walletItem = walletsJsonArray.getJSONObject(i)
            // The balance may arrive as a number or a numeric string; blank strings and other types count as 0
            val currentBalance = when (val balance = walletItem.get("currentBalance")) {
                is Int -> balance
                is String -> if (!balance.isBlank()) balance.toInt() else 0
                is Float -> balance.toInt()
                is Double -> balance.toInt()
                is Long -> balance.toInt()
                else -> 0
            }
            val walletStatus = WalletStatus(
                wallet = walletItem.getString("wallet"),
                token = walletItem.getString("token"),
                linked = walletItem.getBoolean("linked"),
                currentBalance = currentBalance,
                id = walletItem.getString("id")
            )
            // Entries that share a wallet name overwrite earlier ones, so the last one in the
            // array wins.
            walletStatusList[walletStatus.wallet] = walletStatus
        }
        return walletStatusList
    }
}
