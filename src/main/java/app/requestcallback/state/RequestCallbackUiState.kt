/*
 * Screen state whose defaults offer booking, with nothing booked, no brochure and both text fields
 * null.
 */
package app.requestcallback.state

data class RequestCallbackUiState(
    val bookARequest: Boolean = true,
    val requestBooked: Boolean = false,
    val showBrochure: Boolean = false,
    val mobileNum: String? = null,
    val studentName: String? = null
)
