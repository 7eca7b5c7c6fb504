/*
 * Serializable holder for a class's id, titles, url, availability end and premium flag, each read
 * by Gson from the JSON key named in its annotation and exposed through plain accessors.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassInfo  implements Serializable {

private final static long serialVersionUID = -2754743350910365325L;
@SerializedName("id")
@Expose()
private String id;
@SerializedName("titles")
@Expose()
private String titles = null;
@SerializedName("url")
@Expose()
private String url;
/**
 * Starts as an empty string rather than null, so getAvailTill returns that default when the JSON
 * has no availTill key.
 */
@SerializedName("availTill")
@Expose()
private String availTill = "";
/**
 * Boxed, so getPremium returns null when the key is absent; callers must check before unboxing.
 */
@SerializedName("isPremium")
@Expose()
private Boolean isPremium;

public String getAvailTill() {
        return availTill;
        }

public void setAvailTill(String availTill) {
        this.availTill = availTill;
        }

public String getId() {
        return id;
        }

public void setId(String id) {
        this.id = id;
        }

public Boolean getPremium() {
        return isPremium;
        }

public void setPremium(Boolean premium) {
        isPremium = premium;
        }

public String getTitles() {
        return titles;
        }

public void setTitles(String titles) {
        this.titles = titles;
        }

public String getUrl() {
        return url;
        }

public void setUrl(String url) {
        this.url = url;
        }

        }
