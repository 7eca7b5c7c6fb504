/*
 * Pairs a nullable banners string with a nullable component of any type.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

data class MiniGoalTopComponent(var banners: String?, var component: Any?)
