/*
 * Memberless class; @Keep stops shrinkers from removing or renaming it.
 */
package com.dornerio.tbapp.libs.utils.groupPasses.details.models.groupDetails

import androidx.annotation.Keep

@Keep
class GroupPassNote
