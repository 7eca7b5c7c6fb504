/*
 * Loads the goal landing page's component sequence from the goal API on the IO dispatcher, splits
 * it into three version lists and saves them in app preferences. getMenuComponentSequence fetches
 * the response and passes it to mapComponents. mapComponents reads only the first parent
 * component, drops hidden entries and sorts each list by weight. Each successful call overwrites
 * the stored orders, goal id and menu.
 */
package app.evmevio

import app.api.GoalApi
import app.prefs.AppPrefs
import json.GsonHolder
import com.dornerio.tbapp.models.misc.ComponentSequenceResponse
import com.dornerio.tbapp.models.misc.GoalLandingVersionWiseUIComponentsList
import com.dornerio.tbapp.models.misc.UIComponent
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class ObreDexLandingV2Repo : BaseRepository(){

    private val superCommonService = getRetrofit().create(GoalApi::class.java)

    suspend fun getMenuComponentSequence(componentType:String): GoalLandingVersionWiseUIComponentsList = withContext(getIoDispatcher()) {
        // The page key is fixed, and the caller's componentType is sent as the goal id.
        val json = superCommonService.getPageComponentSequenceWithGoalId("goalLandingPage", goalId = componentType)
        json.mapComponents()
    }

    private fun ComponentSequenceResponse.mapComponents(): GoalLandingVersionWiseUIComponentsList{
        val parentComponent = data.parentComponents?.getOrNull(index = 0)

        // Each list stays empty unless the first parent component exists and has type
        // goalLandingPage; the V2 and V3 lists also need their sequence to be present.
        val v1Components = if(parentComponent!=null && parentComponent.type == "goalLandingPage") {
            // sortedWith is stable, so components of equal weight keep the order the server sent.
            parentComponent.componentSequences.filter { !it.isHidden }
                .sortedWith(UIComponentWeightComparatorV2One())
        }else emptyList()

        val v2Components = if(parentComponent!=null && parentComponent.sequencesV2!=null && parentComponent.type == "goalLandingPage") {
            parentComponent.sequencesV2!!.filter { !it.isHidden }
                .sortedWith(UIComponentWeightComparatorV2Two())
        }else emptyList()

        val v3Components = if(parentComponent!=null &&parentComponent.sequencesV3!=null && parentComponent.type == "goalLandingPage") {
            parentComponent.sequencesV3!!.filter { !it.isHidden }
                .sortedWith(UIComponentWeightComparatorV2Three())
        }else emptyList()

        // The goal id falls back to an empty string when there is no parent component.
        return GoalLandingVersionWiseUIComponentsList(v1Components,v2Components,v3Components,data.parentComponents?.firstOrNull()?.goalId?:"",  data.v2Menu)
            .also {
                AppPrefs.saveGoalLandingComponentsOrderV1(GsonHolder.gson.toJson(it.v1Sequence))
                AppPrefs.saveGoalLandingComponentsOrderV2(GsonHolder.gson.toJson(it.v2Sequence))
                AppPrefs.saveGoalLandingComponentsOrderV3(GsonHolder.gson.toJson(it.v3Sequence))
                AppPrefs.setGoalLandingGoalId(it.goalId)
                AppPrefs.saveSharedGoalLandingV2Menu(GsonHolder.gson.toJson(it.v2MenuList))
            }
    }

    /**
     * All three nested comparators do the same thing: they sort by ascending weight.
     */
    class UIComponentWeightComparatorV2One : Comparator<UIComponent> {
        override fun compare(a: UIComponent, b: UIComponent) = compareValues(a.weight, b.weight)
    }

    class UIComponentWeightComparatorV2Two : Comparator<UIComponent> {
        override fun compare(a: UIComponent, b: UIComponent) = compareValues(a.weight, b.weight)
    }

    class UIComponentWeightComparatorV2Three : Comparator<UIComponent> {
        override fun compare(a: UIComponent, b: UIComponent) = compareValues(a.weight, b.weight)
    }

}
