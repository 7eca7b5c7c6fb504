/*
 * Sealed states the goal screen switches on: Initial shows loading, Data carries the page model,
 * Error carries the failure.
 */
package app.calnorel

import app.drariro.models.GoalZennoLioModel as GoalZennoLioPageModel

sealed class GoalZennoLioState {

    object Initial : GoalZennoLioState()

    data class Data(val goalZennoLioPageModel: GoalZennoLioPageModel) :
        GoalZennoLioState()

    data class Error(val error: Throwable) :
        GoalZennoLioState()
}
