/*
 * Holds a single action string for a BNPL partner.
 */
package com.dornerio.tbapp.models.payment.bnpl

data class BNPLPartner(val action: String)
