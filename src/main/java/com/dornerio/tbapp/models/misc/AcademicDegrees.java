/*
 * Wraps an array of degree names. The setter stores the caller's array reference and the getter
 * returns that same reference.
 */
package com.dornerio.tbapp.models.misc;

public class AcademicDegrees {

    String[] degreeArray ;

    public String[] getDegreeArray() {
        return degreeArray;
    }

    public void setDegreeArray(String[] degreeArray) {
        this.degreeArray = degreeArray;
    }
}
