/*
 * Declares an empty class with no fields, kept from code shrinking by @Keep.
 */
package com.dornerio.tbapp.models.course.aboutTheCourse

import androidx.annotation.Keep

@Keep
class WhatYouGotItem
