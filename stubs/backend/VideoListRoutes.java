// Local stand-in for the app's own backend servers: the search of the videos page (VideoApi.searchVideos,
// searchVideosByCategory), computed from data.json's courses.
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import com.google.gson.JsonArray;
import java.util.Locale;

final class VideoListRoutes {

    private VideoListRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The open recorded videos whose title holds the name (any case), of the category (chapter) when given:
        // their count and the page skip..skip+limit.
        s.route("GET", "api/v2_1/entities/videosearch", r -> {
            String name = r.param("name", "").toLowerCase(Locale.ROOT), category = r.param("categoryId", "");
            int skip = r.intParam("skip", 0), limit = r.intParam("limit", 10), count = 0;
            JsonArray page = new JsonArray();
            for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) {
                if (!category.isEmpty() && !ch.id.equals(category)) continue;
                for (Store.Video v : SeriesVideoRoutes.categoryVideos(c, ch)) {
                    if (!v.title.toLowerCase(Locale.ROOT).contains(name)) continue;
                    if (count >= skip && count < skip + limit) page.add(SeriesVideoRoutes.videoEntity(st, c, ch, v));
                    count++;
                }
            }
            return ok(obj("count", count, "videos", page));
        });
    }
}
