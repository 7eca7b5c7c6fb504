/*
 * Empty open base whose protected constructor allows construction only through subclasses.
 */
package util.arrays

public open class ArrayUtilsBase protected constructor() {}
