/*
 * Wraps a list of pass benefits; data class equality compares the list contents.
 */
package com.dornerio.tbapp.models.postPaymentSelectScreen

import com.dornerio.tbapp.models.pageScreen.PassBenefit

data class TalneVikBenefitsItemType(val benefits: List<PassBenefit>)
