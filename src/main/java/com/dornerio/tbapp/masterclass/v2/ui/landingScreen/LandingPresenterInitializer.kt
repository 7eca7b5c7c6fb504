/*
 * Wires the landing view model by hand. One repository instance goes to each use case that takes a
 * repository directly, and a single lessons use case is passed to two wrappers. Each invocation
 * builds a new object graph, so view models created by separate calls share nothing from it.
 */
package com.dornerio.tbapp.masterclass.v2.ui.landingScreen

import app.masterclass.remind.GetMasterclassAppBannersUseCase
import app.masterclass.remind.GetMasterclassGroupingsUseCase
import app.masterclass.remind.GetMasterclassLessonsUseCase
import app.masterclass.remind.GetPreviousLessonsByGroupTagIdUseCase
import app.masterclass.remind.GetSeriesTitleUseCase
import app.masterclass.remind.JoinUnjoinMasterclassSeriesUseCase
import app.masterclass.remind.LandingLessonsUseCase
import app.masterclass.remind.PostEnrollUserInGoalUseCase
import app.masterclass.remind.PostSelectedGroupTagIdUseCase
import app.masterclass.remind.SetSelectedGroupTagIDUseCase
import app.masterclass.selection.MasterclassSeriesRepoImpl
import masterclass.landing2.MasterclassLandingViewModel

// Builds the landing view model, with all use cases sharing one repository.
internal object LandingPresenterInitializer : () -> MasterclassLandingViewModel {
    override fun invoke(): MasterclassLandingViewModel {
        // Created inside invoke, so each call gets its own repository, which lives only as long as
        // the view model built from it.
        val masterclassSeriesRepo = MasterclassSeriesRepoImpl()

        // Built once and passed to both LandingLessonsUseCase and
        // GetPreviousLessonsByGroupTagIdUseCase, so both read lessons through the same instance.
        val lessonsUseCase = GetMasterclassLessonsUseCase(masterclassSeriesRepo)
        val lessonsByGroupTagIdUseCase = LandingLessonsUseCase(lessonsUseCase)
        // Arguments are positional, so any change here has to follow the order of the view model's
        // constructor parameters.
        return MasterclassLandingViewModel(
            lessonsByGroupTagIdUseCase,
            JoinUnjoinMasterclassSeriesUseCase(masterclassSeriesRepo),
            GetMasterclassGroupingsUseCase(masterclassSeriesRepo),
            GetMasterclassAppBannersUseCase(masterclassSeriesRepo),
            GetSeriesTitleUseCase(masterclassSeriesRepo),
            PostEnrollUserInGoalUseCase(masterclassSeriesRepo),
            PostSelectedGroupTagIdUseCase(
                masterclassSeriesRepo,
                SetSelectedGroupTagIDUseCase(masterclassSeriesRepo)
            ),
            GetPreviousLessonsByGroupTagIdUseCase(lessonsUseCase)
        )
    }
}
