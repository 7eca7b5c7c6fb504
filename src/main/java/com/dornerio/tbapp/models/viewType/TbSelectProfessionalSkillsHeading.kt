/*
 * Stateless marker class with no members; @Keep stops code shrinking from removing it.
 */
package com.dornerio.tbapp.models.viewType

import androidx.annotation.Keep

@Keep
class TbSelectProfessionalSkillsHeading
