/*
 * Loads event data and, for the mini card only, pass subscriptions. It then passes both, with the
 * constructor arguments, to repo.buildTbPassExpiry to produce a list and a string.
 */
package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class TbPassExpiryFetch(
  private val isMiniCard: Boolean,
  private val repo: PostPaymentScreenRepo,
  private val courseId: String,
  private val dayInt: String,
  private val screenFlow: Boolean,
  private val examId: String,
  private val receiptOfferAmount: Int,
  private val offerAmount: String,
  private val firstOption: Boolean,
  private val secondOption: Boolean,
) : suspend (CoroutineScope) -> Pair<List<Any>, String> {

  override suspend fun invoke(scope: CoroutineScope): Pair<List<Any>, String> {
    // Started first, so the event load runs alongside the subscription fetch.
    val eventD = scope.async { repo.loadEventData() }
    // Pass subscriptions are only fetched for the mini card
    val tbPassT = when {
      !isMiniCard -> null
      else -> scope.async { repo.tbPassService.getTalneVikSubscriptions() }.await()
    }
    val buildTbPassExpiry = repo.buildTbPassExpiry(
      eventD.await(),
      courseId,
      dayInt,
      screenFlow,
      examId,
      receiptOfferAmount,
      offerAmount,
      firstOption,
      secondOption,
      isMiniCard,
      tbPassT
    )

    return buildTbPassExpiry
  }
}
