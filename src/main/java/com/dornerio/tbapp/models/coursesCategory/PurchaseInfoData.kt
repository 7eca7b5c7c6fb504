/*
 * Pairs a nullable purchase type with a nullable id, either possibly absent.
 */
package com.dornerio.tbapp.models.coursesCategory

data class PurchaseInfoData(val type:String?,val id:String?)
