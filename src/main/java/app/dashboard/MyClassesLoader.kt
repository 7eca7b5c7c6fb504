package app.dashboard

import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import com.dornerio.tbapp.models.tb_super.postPurchase.SuperRequestBundle
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend function type taking a scope, so the caller can run it as a task; the scope argument is
 * never used here.
 */
internal class MyClassesLoader(
        private val repository: DashboardRepository
) : suspend (CoroutineScope) -> MyClassesResponse {

    /**
     * Asks for the student's classes with an empty request bundle (no goal or sort filter).
     */
    override suspend fun invoke(scope: CoroutineScope): MyClassesResponse =
            repository.classesRepo.getMyClasses(
                    SuperRequestBundle()
            )

}
