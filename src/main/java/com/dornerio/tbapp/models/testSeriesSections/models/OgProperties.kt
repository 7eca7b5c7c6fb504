/*
 * Declares an empty class with no fields, which @Keep retains through code shrinking.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep

@Keep
class OgProperties
