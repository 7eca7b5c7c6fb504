/*
 * Has no fields, so any og object parses to an empty instance.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep

@Keep
class Og
