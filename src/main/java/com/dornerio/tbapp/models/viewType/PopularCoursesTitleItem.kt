/*
 * Subclass of TitleItem that adds nothing, so it differs only by type.
 */
package com.dornerio.tbapp.models.viewType

class PopularCoursesTitleItem : TitleItem()
