/*
 * Declares an empty class with no properties or methods.
 */
package com.dornerio.tbapp.models.misc

class X()
