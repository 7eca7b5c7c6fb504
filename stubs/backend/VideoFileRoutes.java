// Part of the backend stand-in (see README.md): the lesson videos' watch progress (VideoProgressApi.app-sync), kept with
// the student (Store.Student.watched), which the course dashboard (ClassDashboardRoutes) reads.
package backend;

import static backend.BackendServer.done;

import backend.BackendServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;

final class VideoFileRoutes {

    private VideoFileRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The spans of course videos the student watched (a list of VideoProgress: moduleId, startPosition and
        // stopPosition in seconds into the video, watchStartTime and watchStopTime in epoch seconds); a span of an
        // unknown video answers 404, one that ends before it starts 400.
        s.route("POST", "api/v2/videos/app-sync", r -> {
            Store.Student me = r.me();
            JsonElement body = r.body.isEmpty() ? new JsonArray() : JsonParser.parseString(r.body);
            if (!body.isJsonArray()) throw new HttpError(400, "A list of watched spans is required");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String id = p.get("moduleId").getAsString();
                if (!isVideo(st, id)) throw BackendServer.notFound("Video " + id);
                long[] span = {p.get("startPosition").getAsLong(), p.get("stopPosition").getAsLong(),
                        p.get("watchStartTime").getAsLong(), p.get("watchStopTime").getAsLong()};
                if (span[3] < span[2]) throw new HttpError(400, "A span ends before it starts");
                me.watched.computeIfAbsent(id, k -> new ArrayList<>()).add(span);
            }
            return done("Progress saved");
        });
    }

    private static boolean isVideo(Store st, String id) {
        for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
            for (Store.Video v : l.videos) if (v.id.equals(id)) return true;
        }
        return false;
    }
}
