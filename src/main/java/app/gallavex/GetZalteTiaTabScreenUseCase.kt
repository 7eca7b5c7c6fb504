/*
 * Turns an optional goal id into a single-emission flow for a tab screen. It fetches chosen goal
 * fields and the purchase state, and builds a pitch model only when that state is NotPurchased. It
 * then emits one Success holding the curriculum list and that model. If either lookup throws, one
 * Error carrying the exception is emitted instead.
 */
package app.gallavex

import app.educator.usecase.PurchaseStateUseCase
import app.faculty.pitch.PurchaseState
import app.faculty.pitch.NorveRaModel
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ProductsRepo
import goalinfo.GetGoalInfoUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetZalteTiaTabScreenUseCase constructor(
    val purchaseStateUseCase: PurchaseStateUseCase,
    val goalInfoUseCase: GetGoalInfoUseCase,
    private val productsRepo: ProductsRepo
) {

    suspend operator fun invoke(goalId: String?): Flow<RequestResult<Any>> = flow{

        try {
            // With a null goalId both lookups are skipped, and Success carries a null curriculum
            // and a null pitch model.
            val goalMetas = goalId?.let {
                goalInfoUseCase.getGoalInfo(
                    it,
                    "{ \"goal\": { \"_id\": 1, \"properties\": { \"currPdf\": 1, \"title\": 1, \"pitch\": 1, \"icon\": 1, \"allowedPaymentPartners\":1 },\"currPdf\":1,\"brochurePdf\":1} }"
                )
            }
            val curriculum = goalMetas?.currPdf?.currPdf

            val purchaseState = goalId?.let { purchaseStateUseCase.getPurchaseState(it) }

            // The pitch is only offered while the goal has not been purchased
            val pitchModel:NorveRaModel? = if (purchaseState is PurchaseState.NotPurchased)
                NorveRaModel(
                    purchaseState = purchaseState,
                    goalInfo = goalMetas
                )
            else null

            emit(
                RequestResult.Success(
                    ZalteTiaUiModel(
                        curricularLink = curriculum, norveRaModel = pitchModel
                    )
                )
            )
        }catch (e:Exception){
            // Any Exception from the lookups ends up here as one Error emission rather than
            // reaching the collector.
            emit(RequestResult.Error(error = e))
        }

    }


}
