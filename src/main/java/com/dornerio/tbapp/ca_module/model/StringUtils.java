/*
 * Reports whether a string is null or has length zero.
 */
package com.dornerio.tbapp.ca_module.model;

public class StringUtils {

    public static boolean isEmpty(String string) {
        if (string == null || string.length() == 0) {
            return true;
        }
        return false;
    }

}
