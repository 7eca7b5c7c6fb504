/*
 * Represents a blog post that Gson can parse from two JSON shapes. Each annotated field reads
 * either its primary or its alternate key and writes the primary key. Equality and hashing depend
 * only on id, so two objects with the same id count as one in sets and in list lookups. ttid also
 * serves as the category id through getCategoryId and setCategoryId.
 */
package com.dornerio.tbapp.models.misc;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class BlogPost implements Cloneable{
    public Double saved_time;

    /**
     * Gson writes "post_id" and accepts "post_id" or "id" when reading. id starts as the empty
     * string, not null.
     */
    @SerializedName(alternate = "id", value = "post_id")
    public String id = "";
    @SerializedName(alternate = "post_title", value = "title")
    public String title;
    @SerializedName(alternate = "post_date", value = "date")
    public long date;
    public int word_count;
    @SerializedName(alternate = "post_excerpt", value = "content")
    public String content;
    public String completeContent;
    public boolean seen;
    public String ttid;
    public boolean synced;
    public boolean saved;
    @SerializedName(alternate = "post_name",value = "slug")
    public String slug;
    public String categoryName;

    public int operation = 0;
    @SerializedName("terms")
    public BlogTerm blogTerm;

    public Integer index;

    public String searchId;
    public String searchPage;



    public BlogPost(){

    }

    /**
     * Posts match by id alone. A null id on the other post never matches, and an argument that is
     * not a post falls back to identity comparison.
     */
    @Override
    public boolean equals(Object list1)
    {
        if(list1 instanceof  BlogPost) {
            String otherId = ((BlogPost) list1).id;
            if (otherId == null) {
                return false;
            }
            return otherId.equals(this.id);
        }
        else
            return super.equals(list1);
    }

    /**
     * Leaves id at its empty default, so all posts built this way compare equal until id is set.
     */
    public BlogPost(String title, long date, int word_count, boolean saved, String content, String ttid, String completeContent, String slug, String categoryName) {
        this.title = title;
        this.date = date;
        this.word_count = word_count;
        this.saved = saved;
        this.content = content;
        this.completeContent = completeContent;
        this.ttid = ttid;
        this.slug = slug;
        this.categoryName = categoryName;
    }

    public String getCategoryId(){
        return ttid;
    }

    public void setCategoryId(String categoryId){
        this.ttid = categoryId;
    }


    /**
     * Shallow copy: the clone shares blogTerm with the original.
     */
    @Override
    public BlogPost clone() throws CloneNotSupportedException {
        return (BlogPost) super.clone();
    }

    /**
     * The hash covers only id, matching equals, so equal posts always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
