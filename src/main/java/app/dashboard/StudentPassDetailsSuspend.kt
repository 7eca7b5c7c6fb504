package app.dashboard

import com.dornerio.tbapp.models.events.UserPassDetailsData

import kotlinx.coroutines.CoroutineScope

/**
 * Adapts the passes repository into a suspend function value; the scope argument is never used, and the
 * call goes straight to pageRepo.getUserPassDetails().
 */
internal class StudentPassDetailsSuspend(private val examViewModel: PassesRepo) : suspend (CoroutineScope) -> UserPassDetailsData {
    override suspend operator fun invoke(scope: CoroutineScope): UserPassDetailsData = with(examViewModel) {
        val studentDataRepository = pageRepo
        val getData = studentDataRepository.getUserPassDetails()
        return@with getData
    }
}
