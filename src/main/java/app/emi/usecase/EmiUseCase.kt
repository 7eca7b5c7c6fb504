/*
 * Wraps two service calls in RequestResult values: each invoke overload hands its call to mockAPI,
 * which turns an empty list or any thrown Exception into Error and every other result into
 * Success.
 */
package app.emi.usecase

import app.auth.remote.AuthService
import com.dornerio.tbapp.network.RequestResult
import models.pricing.EmiPageModel

class EmiUseCase(
    private val emiRepo: AuthService,
) {
    private suspend fun mockAPI(block: suspend () -> EmiPageModel): RequestResult<EmiPageModel> {
        try {
            RequestResult.Loading<EmiPageModel>(EmiPageModel())
            val result = block()
            // An empty list counts as a failure here, not as an empty success.
            return if (result.list.isEmpty()) RequestResult.Error(Exception("no data"))
            else RequestResult.Success(result)
        } catch (exception: Exception) {
            return RequestResult.Error(exception)
        }
    }

    suspend operator fun invoke(token: String) = mockAPI {
        emiRepo.verifyToken(token)
    }

    suspend operator fun invoke(
        cartValue: String,
        inhouseCourse: String,
        emiAmount: String
    ) = mockAPI {
        emiRepo.submitCredentials(
            cartValue,
            inhouseCourse,
            emiAmount
        )
    }
}
