package access

import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubExpiryDataModel

/** Takes the expiry of the user's goal subscription, and of a second goal, when either is about to end. */
interface AccessInfoUseCase {
    fun setGoalExpiry(goalSubExpiryDataModel: GoalSubExpiryDataModel)

    fun setSecondaryGoalExpiry(goalSubExpiryDataModel: GoalSubExpiryDataModel)
}
