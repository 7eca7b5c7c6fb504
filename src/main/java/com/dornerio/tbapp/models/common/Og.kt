/*
 * Fieldless class kept by @Keep, whose instances compare only by reference.
 */
package com.dornerio.tbapp.models.common

import androidx.annotation.Keep

@Keep
class Og
