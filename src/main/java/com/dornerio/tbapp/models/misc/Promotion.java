/*
 * Plain data holder for a promotion entry: targets, medium, image link and active flag.
 */
package com.dornerio.tbapp.models.misc;

public class Promotion{
    public String _id;
    public String title;
    public String medium;
    public String type;
    public String pid;
    public String courseId;
    public String imgURL;
    public boolean isActive;
}
