/*
 * Adds nothing to TitleItem; only its class sets it apart.
 */
package com.dornerio.tbapp.models.viewType

class EnrolledCoursesTitleItem : TitleItem()
