/*
 * Holds a message, name and icon, with optional correct answers, percentage and rank.
 */
package app.prinovex.model

data class PrinoVexResultStatus(
    val messageToShow: Int,
    val name: String,
    val icon: Int,
    val correctAnswerListForMAMCQ: List<Int> = emptyList(),
    val correctUsersPercentage: String = "",
    val rank:Int?=null
)
