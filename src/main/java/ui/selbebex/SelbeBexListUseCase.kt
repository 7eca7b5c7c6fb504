/*
 * Builds the test series page for one goal. fetchTestSeriesList loads the series list, the
 * purchase state and the section pitch images in turn. It turns each series into a card with its
 * total test count and up to four section summaries, then wraps the cards with the purchase state
 * and images in a success result. Failures while loading become an error result.
 */
package ui.selbebex

import android.util.Log
import app.educator.usecase.PurchaseStateUseCase
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.testseries.goallist.SelbeBexListRepositoryImpl
import com.dornerio.tbapp.models.tb_super.testSeries.SelbeBexSectionData
import com.dornerio.tbapp.network.RequestResult
import goal.testseries.model.GoalTestSeriesListModel
import goal.testseries.model.GoalTestSeriesListPageModel
import testseries.TestSeriesCard

class SelbeBexListUseCase(private val selbeBexRepositoryImpl: SelbeBexListRepositoryImpl,
                                private val purchaseStateUseCase: PurchaseStateUseCase,
                                private val getGoalSectionPitchImageUseCase :  GetGoalSectionPitchImageUseCase) {

    suspend fun fetchTestSeriesList(goalId:String):RequestResult<GoalTestSeriesListPageModel>{
        return try {
            RequestResult.Loading<GoalTestSeriesListPageModel>(GoalTestSeriesListPageModel())

            val testseries=ArrayList<GoalTestSeriesListModel>()
            val selbeBexList= selbeBexRepositoryImpl.getSelbeBexList(goalId)
            val purchaseState=purchaseStateUseCase.getPurchaseState(goalId)
            val sectionPitchImagesModel=getGoalSectionPitchImageUseCase.fetchPitchImages(goalId)
            // A missing image, or a null image model, ends up as an empty string in the result.
            var sectionPitchLightImage = sectionPitchImagesModel?.sectionPitchImagesModel?.get("test_series_light")
            var sectionPitchDarkImage = sectionPitchImagesModel?.sectionPitchImagesModel?.get("test_series_dark")
            var count=0
            val total=selbeBexList?.testSeriesList?.size
            selbeBexList?.let {
                try {

                    val seriesList=GoalTestSeriesListModel()
                    for (testSeries in selbeBexList.testSeriesList){
                        val sectionName=ArrayList<String>()
                        // Only the first four sections are summarised, each as "<free+paid>
                        // <name>". For example, 3 free and 7 paid tests in a section named Maths
                        // give "10 Maths".
                        for (i in 0 until 4){
                            if(i<testSeries.details.sections.size){
                                val section=testSeries.details.sections[i] as SelbeBexSectionData
                                sectionName.add("${section.freeTestCount + section.paidTestCount} ${section.sectionName}")
                            }
                        }

                        val testSeriesCard=TestSeriesCard(
                            testSeries.details.testSeriesId,
                            testSeries.details.testSeriesName,
                            (testSeries.details.paidTestCount+testSeries.details.freeTestCount).toString(),
                            sectionName,
                            testSeries.details.icon
                        )
                        seriesList.testSeriesList.add(testSeriesCard)
                        count++
                        Log.e("TestSeriesCount","$total $count")

                    }
                    // All cards go into one GoalTestSeriesListModel, so the page holds at most one
                    // entry.
                    testseries.add(seriesList)

                }catch (e:Exception) {
                    Log.e("TestSeriesCount","Exception ${e.localizedMessage}")
                }
            }
            Log.e("TestSeriesCount","$total $count")
            // Also reached when the repository returns null, which gives an empty list.
            RequestResult.Success(GoalTestSeriesListPageModel(testseries, purchaseState, sectionPitchDarkImage?:"",sectionPitchLightImage?:""))
        } catch (e:Exception) {
            RequestResult.Error(e)
        }
    }
}
