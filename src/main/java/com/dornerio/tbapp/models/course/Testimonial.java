/*
 * Holds one testimonial. The reviewer's image, name, review text and rating are read by Gson from
 * JSON, while courseName and classId lack Gson annotations and are supplied through the
 * constructor or setters. It is a plain mutable holder with no Parcel support.
 */
package com.dornerio.tbapp.models.course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Testimonial {

    @Expose
    @SerializedName("image")
    private String image = null;
    @Expose
    @SerializedName("name")
    private String name = null;
    @Expose
    @SerializedName("review")
    private String review = null;
    /**
     * Boxed so a missing or null JSON rating stays null; callers unboxing getRating into a float
     * must check for null first.
     */
    @Expose
    @SerializedName("rating")
    private Float rating = null;

    private String courseName = null;
    private String classId = null;

    /**
     * Takes all six values in one call, so a testimonial can be built from data that did not come
     * through Gson.
     */
    public Testimonial(String image, String name, String review, Float rating, String courseName, String classId) {
        this.image = image;
        this.name = name;
        this.review = review;
        this.rating = rating;
        this.courseName = courseName;
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Float getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setReview(String review) {
        this.review = review;
    }
}
