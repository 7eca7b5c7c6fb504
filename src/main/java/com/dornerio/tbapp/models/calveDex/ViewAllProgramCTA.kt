/*
 * Wraps a single Int title; as a data class, two instances with the same title compare equal.
 */
package com.dornerio.tbapp.models.calveDex

data class ViewAllProgramCTA(val title: Int)
