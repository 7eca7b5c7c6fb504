/*
 * Holds the academic degree and caste category lists in one object. The fields are public, and the
 * accessors store and return the same array references.
 */
package com.dornerio.tbapp.models.misc;

public class ConstantsData {

    public String[] academicDegrees, casteCategories;

    public String[] getAcademicDegrees() {
        return academicDegrees;
    }

    public void setAcademicDegrees(String[] academicDegrees) {
        this.academicDegrees = academicDegrees;
    }

    public String[] getCasteCategories() {
        return casteCategories;
    }

    public void setCasteCategories(String[] casteCategories) {
        this.casteCategories = casteCategories;
    }
}
