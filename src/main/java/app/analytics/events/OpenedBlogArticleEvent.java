/*
 * Deprecated definition of the opened_blog_article event. It holds post details and a target
 * passed in by the caller, and sends them as an attribute map to the FB, FIREBASE and WEB_ENGAGE
 * providers. The constructor only stores its arguments, and getAttributes builds a new map from
 * them on each call.
 */
package app.analytics.events;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

import java.util.HashMap;

@Deprecated
public class OpenedBlogArticleEvent extends AnalyticsEvent {
    public String postCategory;
    public String postDate;
    public String postTitle;
    public String postTags;
    public String postCategoryId;
    public String target;
    public String targetId;
    public String postUrl;

    public OpenedBlogArticleEvent(AnalyticsRouter.AnalyticsProvider provider, String postTitle, String postCategory, String postDate, String postTags, String postCategoryId, String target, String targetId, String postUrl) {
        this.postCategory = postCategory;
        this.postDate = postDate;
        this.postTitle = postTitle;
        this.postTags = postTags;
        this.postCategoryId = postCategoryId;
        this.target = target;
        this.targetId = targetId;
        this.postUrl = postUrl;
    }

    @Override
    public String getEventName() {
        return "opened_blog_article";
    }

    @Override
    public HashMap<String, Object> getWebEngageAttributes() {
        return getAttributes();
    }

    @Override
    public boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider) {
        switch (provider) {
            case FB:
            case FIREBASE:
            case WEB_ENGAGE:
                return true;
        }
        return false;
    }

    @Override
    public HashMap<String, Object> getAttributes() {
        // Keys use an uppercase "ID" suffix while the fields use "Id". The screen is always the
        // fixed string "Blog" rather than a session value.
        attributes = new HashMap<>();

        putAttribute("postTitle", postTitle);
        putAttribute("postCategory", postCategory);
        putAttribute("postDate", postDate);
        putAttribute("postTags", postTags);
        putAttribute("postCategoryID", postCategoryId);
        putAttribute("target", target);
        putAttribute("targetID", targetId);
        putAttribute("screen", "Blog");

        return attributes;
    }
}
