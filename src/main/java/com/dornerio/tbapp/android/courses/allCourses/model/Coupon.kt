/*
 * Declares an empty Coupon type that has no fields or behaviour.
 */
package com.dornerio.tbapp.android.courses.allCourses.model

class Coupon
