/*
 * Declares an empty class with no fields or behavior, kept from shrinking.
 */
package com.dornerio.tbapp.models.payment.transaction

import androidx.annotation.Keep

@Keep
class Promotion
