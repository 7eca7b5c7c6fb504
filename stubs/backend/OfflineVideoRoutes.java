// Part of the backend stand-in (see README.md): a lesson video's offline licence (data.json's offlineVideos) with the
// licence server, which refuses every key.
package backend;

import static backend.BackendServer.iso;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Date;

final class OfflineVideoRoutes {

    private OfflineVideoRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // A lesson video's offline licence (VideoLicenseApi.getOfflineVideoLicense) for a video of offlineVideos that the
        // student may watch: its manifest (the video's DASH manifest, VideoFileRoutes), the licence server to ask for its key, an expiry validDays
        // from now and the download sizes.
        s.route("GET", "api/v2/entity/{videoId}/offline", r -> {
            String id = r.param("videoId");
            JsonObject off = null;
            for (JsonElement e : st.data.offlineVideos) if (e.getAsJsonObject().get("video").getAsString().equals(id)) off = e.getAsJsonObject();
            for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) for (Store.Video v : l.videos) {
                if (!v.id.equals(id)) continue;
                if (off == null) throw new HttpError(400, "This video cannot be downloaded");
                if (!l.isFree && !LearnRoutes.hasAccess(st, r.me(), c)) throw new HttpError(403, "Buy the course to download its videos");
                long expiry = System.currentTimeMillis() + off.get("validDays").getAsLong() * 86_400_000L;
                return ok(obj("id", v.id, "contentId", v.id, "name", v.title, "manifestUrl", v.url.replaceAll("\\.[^./]+$", ".mpd"),
                        "licenseUrl", r.url.resolve("/licence/widevine/" + v.id).toString(), "expiry", iso(new Date(expiry)),
                        "instructors", new JsonArray(), "downloadSizes", off.get("sizes")));
            }
            throw BackendServer.notFound("Video");
        });
        // The licence server (a stand-in for the DRM key service): it grants no key, so a protected download cannot finish.
        s.route("POST", "licence/widevine/{videoId}", r -> {
            throw new HttpError(403, "Licence refused");
        });
    }
}
