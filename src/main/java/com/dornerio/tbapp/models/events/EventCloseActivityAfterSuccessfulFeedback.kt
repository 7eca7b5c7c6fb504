/*
 * Wraps a single mutable Boolean, closeActivity, kept from shrinking by Keep.
 */
package com.dornerio.tbapp.models.events

import androidx.annotation.Keep

@Keep
data class EventCloseActivityAfterSuccessfulFeedback(var closeActivity:Boolean);
