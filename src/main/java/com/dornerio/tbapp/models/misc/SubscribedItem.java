/*
 * One subscription record: an id, an expiry string and the courses it covers.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;

public class SubscribedItem {

    public String _id;

    public String expiry;

    public ArrayList<Course> courses;
}
