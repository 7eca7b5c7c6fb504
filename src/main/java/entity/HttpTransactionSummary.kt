package entity

/** One recorded HTTP call as the transaction list shows it. */
data class HttpTransactionSummary(
    val id: Long = 0,
    val requestDate: Long? = null,
    val tookMs: Long? = null,
    val method: String? = null,
    val host: String? = null,
    val path: String? = null,
    val responseCode: Int? = null,
    val error: String? = null,
)
