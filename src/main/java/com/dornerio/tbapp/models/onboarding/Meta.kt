/*
 * Has no fields, so Gson keeps none of the meta object's keys.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep

@Keep
class Meta
