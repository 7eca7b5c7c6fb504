package com.dornerio.tbapp.models.tb_super.ObreDexLanding.StudyGroup

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse

/** Reply of /api/v2.1/study-tab/groups: its data is read as a GroupResponse by the goal repos. */
typealias GetGoalStudyGroupResponse = BaseResponse<GroupResponse>
