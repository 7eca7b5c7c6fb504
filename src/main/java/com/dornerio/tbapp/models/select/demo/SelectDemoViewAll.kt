/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package com.dornerio.tbapp.models.select.demo

class SelectDemoViewAll
