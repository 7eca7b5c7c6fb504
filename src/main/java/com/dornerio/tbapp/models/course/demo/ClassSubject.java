/*
 * Models one subject of a class: an id, a name and a DoubtTag. Gson fills it from JSON, and it
 * passes between Android components as a Parcelable whose constructor reads id, doubtTag and name
 * in the order writeToParcel writes them.
 */
package com.dornerio.tbapp.models.course.demo;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerio.tbapp.models.misc.DoubtTag;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ClassSubject implements Parcelable {

    public final static Parcelable.Creator<ClassSubject> CREATOR = new Creator<ClassSubject>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ClassSubject createFromParcel(Parcel in) {
            return new ClassSubject(in);
        }

        public ClassSubject[] newArray(int size) {
            return (new ClassSubject[size]);
        }

    };

    /**
     * The fields are declared below this constructor; Java runs field initializers before the
     * constructor body whatever their position, and these fields have none.
     */
    protected ClassSubject(Parcel in) {
        this.id = (String) in.readValue((String.class.getClassLoader()));
        // DoubtTag's loader lets readValue resolve the class recorded by writeValue; a null
        // doubtTag round-trips as null.
        this.doubtTag = (DoubtTag) in.readValue((DoubtTag.class.getClassLoader()));
        this.name = (String) in.readValue((String.class.getClassLoader()));
    }

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("doubtTag")
    private DoubtTag doubtTag;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * 0: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public ClassSubject() {
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The doubtTag
     */
    public DoubtTag getDoubtTag() {
        return doubtTag;
    }

    /**
     *
     * @param doubtTag
     * The doubtTag
     */
    public void setDoubtTag(DoubtTag doubtTag) {
        this.doubtTag = doubtTag;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keep this order (id, doubtTag, name) in step with the Parcel constructor, or values land in
     * the wrong fields or fail their casts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(doubtTag);
        dest.writeValue(name);
    }
}
