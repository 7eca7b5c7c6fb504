/*
 * Builds the component list for the all-practice page from the practice groups the service
 * returns. getAllPracticeGroupsData fetches the groups on the IO dispatcher and passes the
 * response body to buildAllPracticePageData. That method starts the list with a search bar, then
 * adds recommended and explore sections by group count and an upgrade card based on pass state.
 */
package app.galvevan.search

import app.api.GalveVanApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.galveVan.allPracticePage.AllPracticePageData
import com.dornerio.tbapp.models.galveVan.allPracticePage.ExploreAllPracticeData
import com.dornerio.tbapp.models.galveVan.allPracticePage.RecommendedPracticeData
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AllPracticeGroupsRepo() : BaseRepository() {

    private val galveVanService = retrofit.create(GalveVanApi::class.java)

    /**
     * Returns null for a null response, so the page then gets no components at all, not even the
     * search bar built just below.
     */
    private fun buildAllPracticePageData(response: GroupResponse?): AllPracticePageData? {
        val components = ArrayList<Any>()
        components.add(
            LandingScreenSearch(
                "Search a topic or chapter",
                action = LandingScreenSearch.ACTION_STUDY_TAB_SEARCH_PAGE
            )
        )

        //first check if value is not null
        if (response != null) {
            if (response.groups.isNullOrEmpty().not()) {
                // With more than three groups, the first three become recommendations and the
                // explore section gets the whole list, those three included; for example, five
                // groups give a recommended section of 3 and an explore section of 5.
                if (response.groups!!.size > 3) {
                    val recommendedGroups = response.groups!!.take(3).toList()
                    components.add(
                        RecommendedPracticeData(
                            recommendedGroups
                        )
                    )
                    components.add(
                        ExploreAllPracticeData(
                            response.groups
                        )
                    )
                }
                else {
                    // One to three groups: all of them are recommended and no explore section is
                    // added.
                    val recommendedGroups = response.groups!!.toList()
                    components.add(
                        RecommendedPracticeData(
                            recommendedGroups
                        )
                    )
                }
            }
            // The upgrade card appears only when the TalneVik check fails; a valid global pass
            // only swaps its title to the upgrade wording.
            if(AppPrefs.isTalneVikValid().not()) {
                val titleRes = if (AppPrefs.isGlobalPassValid()) {
                    R.string.upgrade_to_pass_pro
                } else {
                    R.string.get_pass_pro
                }
                components.add(
                    UnlockWithTalneVikComponentDataItem(
                        "50,000+ Practice Questions",
                        "dalbeNex", "previousYearPapers", "reattemptMode", titleRes
                    )
                )
            }
            return AllPracticePageData(components)
        }
        else return null
    }

    suspend fun getAllPracticeGroupsData() = withContext(ioDispatcher) {
        // The projection string asks only for each group's id and its title, question count and
        // logo properties.
        val dataAsync = async {
            galveVanService.getGroups(
                false,
                projection = "{\"groups\":{\"_id\":1, \"properties\":{\"title\":1, \"questionCount\":1, \"logo\":1}}}"
            )
        }
        buildAllPracticePageData(dataAsync.await().data)
    }
}
