/*
 * Takes an optional add response and an optional delete response as plain constructor parameters,
 * which are not kept as properties.
 */
package com.dornerio.tbapp.models.exam.examSelection

import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.models.common.PostTargetResponse

class PostTargetAddDeleteResponse(postResponse: PostTargetResponse?, deleteResponse: DeleteTargetResponse?)
