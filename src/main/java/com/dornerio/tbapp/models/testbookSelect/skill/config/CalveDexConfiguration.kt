package com.dornerio.tbapp.models.testbookSelect.skill.config

import com.dornerio.tbapp.models.testbookSelect.response.SkillLandingPageOrderData

/** The skill-academy order configuration (api/v1/skill-academy/order): the same data as SkillLandingPageOrderData. */
typealias CalveDexConfiguration = SkillLandingPageOrderData
