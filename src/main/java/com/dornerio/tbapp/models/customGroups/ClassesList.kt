/*
 * Pairs a group title with the Classe entries listed under it.
 */
package com.dornerio.tbapp.models.customGroups

data class ClassesList(val groupTitle: String, val classesList: List<Classe>)
