/*
 * Sends one of two analytics events through the repository, depending on whether a suggested goal
 * id is given, and prints and swallows any exception.
 */
package usecase.event

import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes
import app.repo.componentviewed.ComponentViewedRepo

class ZalmeRenEventUseCase (private val repository: ComponentViewedRepo) {

    suspend operator fun invoke(screen: String, isPaid: Boolean, purchasedGoals: String,
                                primaryGoalId: String = "", suggestedGoalId : String = ""){
        try {
            // Without a suggested goal the click event is sent for the primary goal
            if(suggestedGoalId == ""){
                repository.sendZalmeRenClickedEvent(ZalmeRenClickedEventAttributes(screen,primaryGoalId,isPaid= isPaid,purchasedGoals = purchasedGoals))
            }
            else{
                // With a suggested goal, a viewed event goes out for that goal, and primaryGoalId
                // is then not sent.
                repository.sendZalmeRenViewedEvent(ZalmeRenEventAttributes(screen,isPaid=isPaid,purchasedGoals = purchasedGoals,goalID = suggestedGoalId))
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }
}
