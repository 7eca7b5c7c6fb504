/*
 * Copies a post's id, title, date, word count, content, seen flag and ttid into a lighter object.
 * saved comes from the argument rather than from the post.
 */
package com.dornerio.tbapp.models.misc;

public class BlogPostMetaData {

    public String id;

    public String title;

    public long date;

    public int word_count;

    public String content;

    public boolean saved;
    public boolean seen;
    public String ttid;

    public BlogPostMetaData(BlogPost blogPost, boolean saved){
        this.id = blogPost.id;
        this.title = blogPost.title;
        this.date = blogPost.date;
        this.word_count = blogPost.word_count;
        this.content = blogPost.content;
        this.saved = saved;
        this.seen = blogPost.seen;
        this.ttid = blogPost.ttid;
    }
}
