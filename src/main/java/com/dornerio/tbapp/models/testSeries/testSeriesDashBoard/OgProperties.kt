/*
 * Empty Gson target: an ogProperties object maps here, and all of its keys are dropped.
 */
package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep

@Keep
class OgProperties
