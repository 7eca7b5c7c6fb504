/*
 * Builds a DalteViaViewModel and its whole use-case graph for a DalteViaFragment, and is itself a
 * no-argument function so it can serve as a view-model creator. Each invoke builds fresh
 * repositories and use cases, and nothing is cached between calls. Even within one call,
 * ProductsRepo and GoalSubscriptionPageRepo get a separate instance for each use case.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import app.analytics2.PageViewTrackingRepo
import app.course.DraveToUseCase as DynamicCouponUseCase
import app.course.FreeDemoLessonsUseCase
import app.course.GetCourseAccessInfoUseCase
import app.course.GetCourseSyllabusUseCase
import app.course.GetDalteViaDetailsUseCase
import app.course.GetDalteViaOverviewUseCase
import app.course.GetObreDexDiscountOfferCouponUseCase
import app.course.landing.DalteViaViewModel
import app.educator.usecase.CheapestSubscriptionUseCase
import app.goal.usecases.PostEntityEventUseCase
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperSelvoLiaRepo
import app.evmevio.SuperPurchasedDashboardRepo
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import goalinfo.GetGoalInfoUseCase

internal class CourseLandingComponentFactory(
    val fragment: DalteViaFragment
) : () -> DalteViaViewModel {

    /**
     * Reads fragment.resources three times, so it must run while the fragment is attached, because
     * Fragment.getResources throws IllegalStateException otherwise.
     */
    override fun invoke(): DalteViaViewModel {
        val getDalteViaDetailsUseCase = GetDalteViaDetailsUseCase(
            superSyllabusUseCase = GetCourseSyllabusUseCase(ProductsRepo()),
            freeDemoDetailsUseCase = FreeDemoLessonsUseCase(ProductsRepo()),
            cheapestSubscriptionForGoalUseCase = CheapestSubscriptionUseCase(GoalSubscriptionPageRepo()),
            draveToUseCase = DynamicCouponUseCase(DraveToRepository()),
            dalteViaOverviewUseCase = GetDalteViaOverviewUseCase(ProductsRepo()),
            accessInfoUseCase = GetCourseAccessInfoUseCase(CourseRepo(fragment.resources)),
            goalInfoUseCase = GetGoalInfoUseCase(GoalSubscriptionPageRepo()),
            obreDexDiscountOfferCouponUseCase = GetObreDexDiscountOfferCouponUseCase(GoalSubscriptionPageRepo())
        )

        // The details use case supplies the page content, while the two resource-backed repos and
        // the page-view event use case are passed to the view model separately.
        return DalteViaViewModel(
            useCase = getDalteViaDetailsUseCase,
            superPurchasedDashboardRepo = SuperPurchasedDashboardRepo(fragment.resources),
            superSelvoLiaRepo = SuperSelvoLiaRepo(fragment.resources),
            postEntityEventUseCase = PostEntityEventUseCase(PageViewTrackingRepo())
        )
    }
}
