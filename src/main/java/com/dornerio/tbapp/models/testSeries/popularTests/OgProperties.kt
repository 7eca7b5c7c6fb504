package com.dornerio.tbapp.models.testSeries.popularTests

import androidx.annotation.Keep

/**
 * The Open Graph properties of a test series page; the app reads none of them.
 */
@Keep
class OgProperties
