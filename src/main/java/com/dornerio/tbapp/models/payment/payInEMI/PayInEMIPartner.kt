/*
 * Holds a single action string for an EMI payment partner.
 */
package com.dornerio.tbapp.models.payment.payInEMI

data class PayInEMIPartner(val action:String){
}
