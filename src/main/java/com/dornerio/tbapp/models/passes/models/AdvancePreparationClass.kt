/*
 * Declares an empty class with no properties, members or constructor parameters.
 */
package com.dornerio.tbapp.models.passes.models

class AdvancePreparationClass(
)
