/*
 * Pairs the best coupon for a goal with that goal's visible bottom-curtain promotion, and yields a
 * state only when both exist; exceptions from either call reach the caller.
 */
package app.testseries.coupon

import app.evmevio.SuperCommonRepo
import draveto.GetBestCouponUseCase

class GetTestSeriesBottomCurtainUseCase(
    private val bestCouponUseCase: GetBestCouponUseCase,
    private val superCommonRepo: SuperCommonRepo
) {

    /**
     * Returns null  → no coupon or no visible bottom-curtain promotion.
     * Returns state → the coupon and the promotion item.
     */
    suspend fun execute(goalId: String): TestSeriesBottomCurtainUiState? {
        val coupon = bestCouponUseCase(goalId)
        val response = superCommonRepo.getGoalSaleBanner(goalId)
        val promoItem = response.data.promotionState
            .componentState
            ?.firstOrNull {
                // The type match ignores case, and a hidden match is skipped in favour of a later
                // visible one.
                it.type.equals("passUserBottomCurtain", ignoreCase = true) && it.isVisible
            }

        if (coupon == null || promoItem == null) return null

        return TestSeriesBottomCurtainUiState(coupon = coupon, promoItem = promoItem)
    }
}
