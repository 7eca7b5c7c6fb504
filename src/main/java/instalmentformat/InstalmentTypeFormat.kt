package instalmentformat

/**
 * The frequency word of an EMI interval unit ("week", "bi-week", "month", as EmiRepositoryImpl
 * stores it in EmiPageModel.installmentType), as Emi.getEmiFrequencyName names the same
 * frequencies; any other interval the server sends is shown as it is.
 */
fun String.typeToString(): String = when (this) {
    "week" -> "weekly"
    "bi-week" -> "bi-weekly"
    "month" -> "monthly"
    else -> this
}
