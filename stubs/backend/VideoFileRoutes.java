// Part of the backend stand-in (see README.md): the course videos served from this server (data.json names each video's
// file; its DASH manifest, HLS playlist and MP4 file are computed from the video's length and download sizes, the MP4 an
// empty movie of that length: a placeholder, no picture) and the lesson videos' watch progress (VideoProgressApi.app-sync),
// kept with the student (Store.Student.watched), which the course dashboard (ClassDashboardRoutes) reads.
package backend;

import static backend.BackendServer.done;

import backend.BackendServer.HttpError;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

final class VideoFileRoutes {

    private VideoFileRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // A video's DASH manifest (the offline licence's manifestUrl, DrmHelper reads its length): one representation per
        // download size of data.json offlineVideos (else one) and one of its sound, Widevine-protected, their file the video's MP4.
        s.file("files/videos/{base}.mpd", "application/dash+xml", r -> {
            Store.Video v = video(st, r.param("base"));
            StringBuilder reps = new StringBuilder();
            for (JsonElement e : sizes(st, v)) {
                JsonObject size = e.getAsJsonObject();
                long bits = size.get("size").getAsLong() * 8 / Math.max(1, v.durationSec);
                int height = Integer.parseInt(size.get("name").getAsString().replaceAll("\\D", ""));
                reps.append("<Representation id=\"").append(size.get("name").getAsString()).append("\" bandwidth=\"").append(bits)
                        .append("\" width=\"").append(height * 16 / 9).append("\" height=\"").append(height)
                        .append("\" codecs=\"avc1.42c01e\"><BaseURL>").append(r.param("base")).append(".mp4</BaseURL></Representation>");
            }
            return ("<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" minBufferTime=\"PT2S\""
                    + " mediaPresentationDuration=\"PT" + v.durationSec + "S\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\">"
                    + "<Period><AdaptationSet mimeType=\"video/mp4\" contentType=\"video\">"
                    + "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"/>" + reps
                    + "</AdaptationSet><AdaptationSet mimeType=\"audio/mp4\" contentType=\"audio\" lang=\"en\">" // the teacher's voice
                    + "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"/>"
                    + "<Representation id=\"audio\" bandwidth=\"64000\" codecs=\"mp4a.40.2\" audioSamplingRate=\"44100\"><BaseURL>"
                    + r.param("base") + ".mp4</BaseURL></Representation></AdaptationSet></Period></MPD>").getBytes(StandardCharsets.UTF_8);
        });
        // A video's HLS playlist (a live class's or a recorded stream's m3u8): the video's MP4 as its one segment.
        s.file("files/videos/{base}.m3u8", "application/vnd.apple.mpegurl", r -> {
            Store.Video v = video(st, r.param("base"));
            String mp4 = r.param("base") + ".mp4";
            return ("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:" + v.durationSec + "\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                    + "#EXT-X-MAP:URI=\"" + mp4 + "\"\n#EXTINF:" + v.durationSec + ".0,\n" + mp4 + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        });
        // A video's MP4: an empty movie (ftyp, moov with its mvhd and an empty mvex: a fragmented movie's start, as the HLS
        // playlist's EXT-X-MAP takes it) as long as the video.
        s.file("files/videos/{base}.mp4", "video/mp4", r -> {
            Store.Video v = video(st, r.param("base"));
            ByteBuffer mvhd = ByteBuffer.allocate(108);
            mvhd.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000)
                    .putInt(v.durationSec * 1000).putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
            for (int m : new int[] {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) mvhd.putInt(m);
            mvhd.put(new byte[24]).putInt(1);
            ByteBuffer out = ByteBuffer.allocate(24 + 8 + 108 + 8);
            out.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isomiso2".getBytes(StandardCharsets.US_ASCII));
            out.putInt(8 + 108 + 8).put("moov".getBytes(StandardCharsets.US_ASCII)).put(mvhd.array()).putInt(8).put("mvex".getBytes(StandardCharsets.US_ASCII));
            return out.array();
        });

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

    /** Makes each video's file name of data.json an address on this server ([base], the server's base URL). */
    static void resolve(Store st, String base) {
        for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
            for (Store.Video v : l.videos) if (!v.url.contains("://")) v.url = base + "/files/videos/" + v.url;
        }
    }

    /** The video whose file is named [base] (any extension). */
    private static Store.Video video(Store st, String base) {
        for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
            for (Store.Video v : l.videos) if (v.url.matches(".*/" + java.util.regex.Pattern.quote(base) + "\\.[^./]+")) return v;
        }
        throw BackendServer.notFound("Video");
    }

    /** The video's download sizes (data.json offlineVideos), else one of 360p at 64 kB a second. */
    private static JsonArray sizes(Store st, Store.Video v) {
        for (JsonElement e : st.data.offlineVideos) {
            if (e.getAsJsonObject().get("video").getAsString().equals(v.id)) return e.getAsJsonObject().getAsJsonArray("sizes");
        }
        JsonArray one = new JsonArray();
        one.add(BackendServer.obj("name", "360p", "size", v.durationSec * 65_536L));
        return one;
    }

    private static boolean isVideo(Store st, String id) {
        for (Store.Course c : st.data.courses) for (Store.Chapter ch : c.chapters) for (Store.Lesson l : ch.lessons) {
            for (Store.Video v : l.videos) if (v.id.equals(id)) return true;
        }
        return false;
    }
}
