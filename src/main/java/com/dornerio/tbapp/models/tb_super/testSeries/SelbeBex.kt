/*
 * Wraps the details of one test series as one entry of the series list.
 */
package com.dornerio.tbapp.models.tb_super.testSeries

data class SelbeBex constructor(
        val details: SelbeBexDetails
)
