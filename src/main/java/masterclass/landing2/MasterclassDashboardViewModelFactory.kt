/*
 * Builds MasterclassDashboardViewModel by hand and wires each use case to this factory's one
 * MasterclassSeriesRepoImpl. create ignores modelClass and returns this view model for any class
 * requested, cast to T.
 */
package masterclass.landing2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.masterclass.remind.GetMasterclassGroupingsUseCase
import app.masterclass.remind.DashboardLessonsUseCase
import app.masterclass.remind.GetMasterclassLessonsByGoalIdUseCase
import app.masterclass.remind.GetMasterclassLessonsUseCase
import app.masterclass.remind.GetGroupingTagInfoUseCase
import app.masterclass.remind.GetGoalIdInfoUseCase
import app.masterclass.remind.RemindMeUseCase
import app.masterclass.remind.GetSeriesTitleUseCase
import app.masterclass.remind.SetSelectedGroupTagIDUseCase
import app.masterclass.remind.GetMasterclassRecentLessonUseCase
import app.masterclass.selection.MasterclassSeriesRepoImpl

class MasterclassDashboardViewModelFactory: ViewModelProvider.Factory{
    /**
     * The repository is created once per factory, so all view models built by the same factory
     * share it.
     */
    private val dataSource: MasterclassSeriesRepoImpl = MasterclassSeriesRepoImpl()

    override fun <T: ViewModel> create(modelClass: Class<T>):T{
        // The arguments follow the constructor's order; the two lesson use cases each wrap their
        // own GetMasterclassLessonsUseCase.
        return MasterclassDashboardViewModel(
            GetGroupingTagInfoUseCase(dataSource),
            GetGoalIdInfoUseCase(dataSource),
            GetMasterclassGroupingsUseCase(dataSource),
            DashboardLessonsUseCase(GetMasterclassLessonsUseCase(dataSource)),
            GetMasterclassLessonsByGoalIdUseCase(GetMasterclassLessonsUseCase(dataSource)),
            RemindMeUseCase(dataSource),
            GetSeriesTitleUseCase(dataSource),
            SetSelectedGroupTagIDUseCase(dataSource),
            GetMasterclassRecentLessonUseCase(dataSource),
        ) as T
    }
}
