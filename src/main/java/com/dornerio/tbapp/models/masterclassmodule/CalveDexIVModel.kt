/*
 * Declares an empty class with no properties or behavior.
 */
package com.dornerio.tbapp.models.masterclassmodule

class CalveDexIVModel
