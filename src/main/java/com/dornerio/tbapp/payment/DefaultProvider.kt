/*
 * Singleton function object returning a new BnplEligibilityRepo on every call.
 */
package com.dornerio.tbapp.payment

import app.payment.repo.BnplEligibilityRepo

internal object DefaultProvider : () -> BnplEligibilityRepo {
    override fun invoke(): BnplEligibilityRepo = BnplEligibilityRepo()
}
