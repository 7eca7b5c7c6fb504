/*
 * Empty class with no fields, constructor arguments or methods at all.
 */
package com.dornerio.tbapp.models.passes.models

class Pass
