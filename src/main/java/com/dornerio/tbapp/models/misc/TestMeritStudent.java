/*
 * Plain record of one student on a merit list: marks, rank, id, name and dp.
 */
package com.dornerio.tbapp.models.misc;

public class TestMeritStudent {
    public float marks;
    public String id;
    public String name;
    public String dp;
    public int rank;
}
