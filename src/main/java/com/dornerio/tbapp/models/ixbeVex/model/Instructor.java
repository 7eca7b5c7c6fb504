/*
 * Serializable record of one instructor's id, name, email, short and full bios, photo and update
 * time, each read by Gson from its annotated JSON key. It also carries a public courseFullBio
 * field with no annotation and no setter, read back through getCourseFullBio.
 */
package com.dornerio.tbapp.models.ixbeVex.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Instructor  implements Serializable {

    private final static long serialVersionUID = 7339979472136192142L;
    @SerializedName("_id")
    @Expose()
    private String id;
    @SerializedName("name")
    @Expose()
    private String name;
    @SerializedName("email")
    @Expose()
    private String email;
    @SerializedName("shortBio")
    @Expose()
    private String shortBio;
    @SerializedName("fullBio")
    @Expose()
    private String fullBio;
    @SerializedName("photo")
    @Expose()
    private String photo;
    /**
     * Gson matches keys case-sensitively, so this field is read only from the all-lower-case key
     * updatedon, not updatedOn.
     */
    @SerializedName("updatedon")
    @Expose()
    private String updatedon;
    /**
     * Public with no setter, so callers assign it directly; nothing here copies fullBio into it.
     */
    public String courseFullBio;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getShortBio() {
        return shortBio;
    }

    public String getFullBio() {
        return fullBio;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUpdatedon() {
        return updatedon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setShortBio(String shortBio) {
        this.shortBio = shortBio;
    }

    public void setFullBio(String fullBio) {
        this.fullBio = fullBio;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUpdatedon(String updatedon) {
        this.updatedon = updatedon;
    }

    /**
     * Returns courseFullBio, not fullBio; it stays null unless some caller assigns the field.
     */
    public String getCourseFullBio() {
        return courseFullBio;
    }
}
