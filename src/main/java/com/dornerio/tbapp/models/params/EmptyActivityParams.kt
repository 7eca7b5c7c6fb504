/*
 * Declares a class with no fields or members, so it carries no data.
 */
package com.dornerio.tbapp.models.params

class EmptyActivityParams
