/*
 * Stands for the access JSON object, whose contents no field here reads.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep

@Keep
class Access
