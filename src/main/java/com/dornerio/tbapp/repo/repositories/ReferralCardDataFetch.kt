/*
 * Wraps one referral card request as a suspend function of a coroutine scope, combining the
 * constructor arguments with the stored referral id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class ReferralCardDataFetch(
  private val repo: PostPaymentScreenRepo,
  private val examId: String,
  private val dayInt: String,
  private val code: String,
  private val offerAmount: String,
) : suspend (CoroutineScope) -> ReferralCardResponse {

  /**
   * The referral id and the access token are read on every call, so later changes to either are
   * picked up.
   */
  override suspend fun invoke(scope: CoroutineScope): ReferralCardResponse = repo.service.getReferralCard(
    examId,
    dayInt,
    code,
    AppPrefs.getMyReferralId(),
    offerAmount = offerAmount,
    token = repo.getAccessToken()
  )
}
