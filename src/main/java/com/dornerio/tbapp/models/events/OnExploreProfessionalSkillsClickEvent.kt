/*
 * Declares a field-less class that Keep protects from shrinking and renaming.
 */
package com.dornerio.tbapp.models.events

import androidx.annotation.Keep

@Keep
class OnExploreProfessionalSkillsClickEvent
