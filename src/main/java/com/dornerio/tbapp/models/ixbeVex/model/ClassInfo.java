package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import yj.a_2;
import yj.c_2;

/**
 * Class details from the "classInfo" payload object. availTill defaults to an empty string rather
 * than null when it is absent.
 */
public class ClassInfo  implements Serializable {

private final static long serialVersionUID = -2754743350910365325L;
@c_2("id")
@a_2()
private String id;
@c_2("titles")
@a_2()
private String titles = null;
@c_2("url")
@a_2()
private String url;
/**
 * Starts as "" so callers get a non-null value unless the payload or setAvailTill supplies null.
 */
@c_2("availTill")
@a_2()
private String availTill = "";
/**
 * Boxed Boolean, so getPremium may return null when the payload omits it. Unboxing it needs a null
 * check.
 */
@c_2("isPremium")
@a_2()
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
