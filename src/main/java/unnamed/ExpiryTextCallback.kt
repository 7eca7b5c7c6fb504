/*
 * Builds an expiry status label from the notice item and passes it to the callback.
 */
package unnamed

import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem

internal class ExpiryTextCallback(
    private val item: TestPassNoticeItem,
    private val callback: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        // For example, an unexpired item with 5 days left yields "5 days remaining".
        val string = if (item.expired) "ExpiredUser" else "${item.daysLeftToExpire} days remaining"
        callback.invoke(string)
    }
}
