/*
 * Empty Gson target, so no JSON content under it is kept.
 */
package com.dornerio.tbapp.models.passes;

public class Category {
}
