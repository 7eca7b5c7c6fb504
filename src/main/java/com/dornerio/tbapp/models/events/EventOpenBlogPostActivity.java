/*
 * Requests opening a blog post, carrying the post and a page string.
 */
package com.dornerio.tbapp.models.events;

import com.dornerio.tbapp.models.misc.BlogPost;

public class EventOpenBlogPostActivity {
    public BlogPost post;
    public String page;

    public EventOpenBlogPostActivity(BlogPost post, String page) {
        this.post = post;
        this.page = page;
    }
}
