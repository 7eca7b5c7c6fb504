/*
 * Declares an empty class with no fields, so its instances carry nothing beyond their type.
 */
package com.dornerio.tbapp.models.course.lesson

class CourseVideoNextActivityClicked
