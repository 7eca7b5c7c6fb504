/*
 * Declares an empty class with no members, state or behavior.
 */
package com.dornerio.tbapp.models.course.overview

class TopShadow
