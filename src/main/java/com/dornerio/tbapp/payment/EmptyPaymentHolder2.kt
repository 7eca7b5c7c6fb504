/*
 * Declares another empty class, likewise without any members or behaviour.
 */
package com.dornerio.tbapp.payment

class EmptyPaymentHolder2
