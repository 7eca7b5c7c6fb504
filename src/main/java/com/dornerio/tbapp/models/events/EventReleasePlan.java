package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.release_plan.Category;

import java.util.ArrayList;

/**
 * A product's release plan: its test categories, each with the tests it holds and their dates.
 */
public class EventReleasePlan {
    public boolean success;
    public String message;
    public ArrayList<Category> data;
}
