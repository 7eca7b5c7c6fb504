/*
 * Exposes a PostPaymentRepository's terms-and-conditions load as a suspend function that takes a
 * coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.referral.tnc.ReferralTnc
import kotlinx.coroutines.CoroutineScope

internal class TermsAndConditionFetch(
  private val repo: PostPaymentRepository,
) : suspend (CoroutineScope) -> ReferralTnc {

  override suspend fun invoke(scope: CoroutineScope): ReferralTnc = repo.loadTermsAndCondition()
}
