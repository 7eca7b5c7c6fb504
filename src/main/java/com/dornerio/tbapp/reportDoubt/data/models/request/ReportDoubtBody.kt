/*
 * Request body that sends doubt text about an entity, identified by its id and type.
 */
package com.dornerio.tbapp.reportDoubt.data.models.request

import androidx.annotation.Keep

@Keep
data class ReportDoubtBody(
    var entityId: String,
    var entityType: String,
    var text: String
)
