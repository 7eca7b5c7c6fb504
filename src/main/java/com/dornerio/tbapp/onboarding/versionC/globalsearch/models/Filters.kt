/*
 * Empty model class for the filters object; Gson fills no fields here.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep

@Keep
class Filters
