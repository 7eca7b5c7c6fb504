/*
 * Assembles an EducatorProfileViewModel from its use cases, creating every repository and use case
 * anew on each invoke. The bottom-sheet use case combines faculty profile, purchase state and goal
 * info, while follow status is separate. Each use case gets its own repository, so two
 * EducatorRepository and two GoalSubscriptionPageRepo instances are built. DalteViaViewModelInit
 * wraps this for DalteViaFragment's educatorProfileViewModel.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import educator.profile.EducatorProfileViewModel
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.EducatorFollowStatusUseCase
import app.educator.usecase.FacultyProfileUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.course.GetEducatorProfileBottomSheetUseCase
import goalinfo.GetGoalInfoUseCase
import app.repo.educator.EducatorRepository
import app.evmevio.GoalSubscriptionPageRepo

internal object DalteViaViewModelFactory : () -> EducatorProfileViewModel {
    override fun invoke() = EducatorProfileViewModel(
        getEducatorProfileBottomSheetUseCase = GetEducatorProfileBottomSheetUseCase(
            facultyProfileUseCase = FacultyProfileUseCase(
                educatorRepository = EducatorRepository()
            ),
            purchaseStateUseCase = PurchaseStateUseCase(
                cheapestSubscriptionUseCase = CheapestSubscriptionUseCase(
                    goalSubscriptionPageRepo = GoalSubscriptionPageRepo()
                )
            ),
            goalInfoUseCase = GetGoalInfoUseCase(
                repo = GoalSubscriptionPageRepo()
            )
        ),
        educatorFollowStatusUseCase = EducatorFollowStatusUseCase(
            educatorRepository = EducatorRepository()
        )
    )
}
