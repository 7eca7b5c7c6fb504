package com.dornerio.tbapp.libs

/** Tells the app's builds apart by their package name. */
object PackageUtils {

    private const val CALVE_DEX_PACKAGE = "org.calvedex.app"

    /** True for the skill-courses app's package. */
    @JvmStatic
    fun isCalveDexPackage(packageName: String?): Boolean = packageName == CALVE_DEX_PACKAGE
}
