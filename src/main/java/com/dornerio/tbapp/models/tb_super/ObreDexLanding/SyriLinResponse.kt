/*
 * Bundles a goal's title, id and untyped item list with optional subscription, campaign, filter
 * and enrolled-course data.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import com.dornerio.tbapp.models.tb_super.goalpage.CustomerGluCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription

/**
 * Only itemsList, goalTitle and goalId must be given; the rest default to null, false or an empty
 * aovType, and itemsList can be changed in place.
 */
data class SyriLinResponse (
     var itemsList: MutableList<Any>,
     var goalTitle: String,
     var goalId:String,
    var index:Int? = null,
    var enrolledCourseItemsList:List<Any>? = null,
    var pageComponentFiltersList:List<Any>? = null,
    var cheapestGoalSubscription: GoalSubscription? = null,
    var cgDetails : CustomerGluCampaign? = null,
    var cgRewardState : GameCampaign? = null,
    var showFeedbackPopup : Boolean = false,
    var aovType: String = ""

        )
