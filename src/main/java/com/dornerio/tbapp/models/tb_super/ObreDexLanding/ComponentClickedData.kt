/*
 * Carries a clicked goal's id and name; coupon code, EMI flag and partners default to empty, false
 * and null.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

data class ComponentClickedData(val goalId: String, val goalName: String,
                                val couponCode: String = "",
                                val isPayInEMI: Boolean = false,
                                val partners: String? = null)
