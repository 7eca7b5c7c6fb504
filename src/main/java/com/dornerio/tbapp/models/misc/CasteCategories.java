/*
 * Wraps an array of caste category names. The setter stores the caller's array reference and the
 * getter returns it unchanged.
 */
package com.dornerio.tbapp.models.misc;

public class CasteCategories {
    String[] casteCategoryArray ;

    public String[] getCasteCategoryArray() {
        return casteCategoryArray;
    }

    public void setCasteCategoryArray(String[] casteCategoryArray) {
        this.casteCategoryArray = casteCategoryArray;
    }
}
