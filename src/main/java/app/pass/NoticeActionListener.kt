/*
 * Callbacks for when a test pass notice is dismissed or clicked.
 */
package app.pass

import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem

interface NoticeActionListener {
    fun onNoticeDismissed(item: TestPassNoticeItem)

    fun onNoticeClicked(item: TestPassNoticeItem)
}
