// Local stand-in for the app's own backend servers: the blog host's one endpoint (blog/mobile_blog_api.php,
// its request's type selecting the operation), computed from data.json's blog categories and articles.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.BackendServer.Req;
import backend.Store.Article;
import backend.Store.BlogCategory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class BlogRoutes {

    private BlogRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // BlogCommonService, ArticleApi, BlogCategoryApi, VaultApi (Retrofit) and ArticleHelper (Volley):
        // type 1 answers the category map by id (EventGsonBlogCategories), type 2 the posts (EventGsonBlogPosts),
        // newest first, of the asked categories (ttid or category, with their sub-categories), post, link or term.
        s.route("GET", "blog/mobile_blog_api.php", r -> {
            switch (r.param("type", "")) {
                case "1": {
                    JsonObject map = new JsonObject();
                    for (BlogCategory c : st.data.blogCategories) {
                        JsonArray children = new JsonArray();
                        for (BlogCategory k : st.data.blogCategories) if (c.id.equals(k.parent)) children.add(k.id);
                        int posts = 0;
                        for (Article a : st.data.articles) if (within(st, a.blogCategory, Set.of(c.id))) posts++;
                        map.add(c.id, obj("id", c.id, "ttid", c.id, "name", c.name, "posts_count", posts,
                                "following", false, "parent", c.parent, "children", children));
                    }
                    return ok(map);
                }
                case "2":
                case "5": // the blog search's posts holding the term
                    return ok(posts(st, r));
                default:
                    throw new HttpError(400, "Unknown blog request type");
            }
        });
    }

    private static JsonArray posts(Store st, Req r) {
        String ids = r.param("ttid", r.param("category", ""));
        Set<String> categories = ids.isEmpty() ? null : new HashSet<>(Arrays.asList(ids.split(",")));
        String term = r.param("term", "").toLowerCase(Locale.ROOT);
        List<Article> found = new ArrayList<>();
        for (Article a : st.data.articles) {
            if (a.blogCategory == null) continue;
            if (categories != null && !within(st, a.blogCategory, categories)) continue;
            if (r.param("post_id") != null && !a.id.equals(r.param("post_id"))) continue;
            if (r.param("post_url") != null && !r.param("post_url").contains(a.slug)) continue;
            if (!term.isEmpty() && !(a.title + " " + a.body).toLowerCase(Locale.ROOT).contains(term)) continue;
            found.add(a);
        }
        found.sort(Comparator.comparing((Article a) -> a.publishedOn).reversed());
        JsonArray list = new JsonArray();
        for (Article a : BackendServer.page(found, r, 10)) {
            list.add(obj("id", a.id, "title", a.title, "date", Instant.parse(a.publishedOn).getEpochSecond(),
                    "word_count", a.body.split("\\s+").length, "content", a.body, "ttid", a.blogCategory,
                    "slug", a.slug, "categoryName", category(st, a.blogCategory).name));
        }
        return list;
    }

    /** Whether the category or one of its parents is among the asked ones. */
    private static boolean within(Store st, String id, Set<String> asked) {
        for (BlogCategory c = category(st, id); c != null; c = category(st, c.parent)) {
            if (asked.contains(c.id)) return true;
        }
        return false;
    }

    private static BlogCategory category(Store st, String id) {
        for (BlogCategory c : st.data.blogCategories) if (c.id.equals(id)) return c;
        return null;
    }
}
