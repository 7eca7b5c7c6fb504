// Local stand-in for the app's own backend servers (the Retrofit and Volley API under api/v1, api/v2,
// api/v2.1). It runs on this machine in an okhttp MockWebServer; every answer is computed per request
// from the data set in stubs/backend/data.json and from what the app has posted. Unknown paths: 404.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Starts the stand-in on 127.0.0.1 and routes each request through a table of
 * method + path pattern -> handler. Tests read OTPs with {@link #lastOtpFor} and mark a purchase
 * paid with {@link #markPaid}; nothing else marks anything paid.
 */
public class BackendServer {

    static final Gson GSON = new Gson();

    /** Handler of one route; throws {@link HttpError} for error answers. */
    interface Handler {
        JsonElement handle(Req req);
    }

    /** Handler of a route that answers a file (e.g. a PDF): its bytes. */
    interface FileHandler {
        byte[] handle(Req req);
    }

    /** An error answer: status code and a {success:false, message} body the app parses. */
    static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One parsed request: path parameters, query, body and the signed-in student. */
    static class Req {
        final String method;
        final String path;
        final HttpUrl url;
        final String body;
        final Map<String, String> pathParams = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        JsonObject json;
        Store.Student student;

        Req(RecordedRequest r) {
            method = r.getMethod();
            url = r.getRequestUrl();
            path = url.encodedPath().replaceAll("^/+", "").replaceAll("/+$", "");
            body = r.getBody().readUtf8();
            if (!body.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) json = e.getAsJsonObject();
                } catch (RuntimeException notJson) {
                    HttpUrl parsed = HttpUrl.parse("http://x/?" + body);
                    if (parsed != null) {
                        for (String n : parsed.queryParameterNames()) form.put(n, parsed.queryParameter(n));
                    }
                }
            }
        }

        /** A named value from the path, the query, a form body or a JSON body, else null. */
        String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            String q = url.queryParameter(name);
            if (q != null) return q;
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        String param(String name, String fallback) {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, "" + fallback));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in student, or a 401 answer. */
        Store.Student me() {
            if (student == null) throw new HttpError(401, "Not signed in");
            return student;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;
        FileHandler file;
        String contentType;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile(sb.toString().replace(".", "\\."));
        }
    }

    final Store store;
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();

    public BackendServer() {
        this(Store.defaultDataFile());
    }

    public BackendServer(File dataFile) {
        store = Store.load(dataFile);
        StartRoutes.register(this);
        LearnRoutes.register(this);
        AccountRoutes.register(this);
        CourseRoutes.register(this);
        TestRoutes.register(this);
        ExploreRoutes.register(this);
        HomeRoutes.register(this);
        ReferralRoutes.register(this);
        FeedbackRoutes.register(this);
        BlogRoutes.register(this);
        CytaNoRoutes.register(this);
        StudyPracticeRoutes.register(this);
        StudyTabRoutes.register(this);
        ModuleRoutes.register(this);
        SeriesVaultRoutes.register(this);
        LiveRoutes.register(this);
        CouponRoutes.register(this);
        PaymentRoutes.register(this);
        RegisterRoutes.register(this);
        GoalCourseRoutes.register(this);
        SeriesVideoRoutes.register(this);
        DoubtSavedRoutes.register(this);
        ECardsRoutes.register(this);
        CourseCatalogueRoutes.register(this);
        SavedFeedbackRoutes.register(this);
        DoubtExtraRoutes.register(this);
        CurrentAffairsExtraRoutes.register(this);
        GoalNotesRoutes.register(this);
        ReceiptRoutes.register(this);
        ArtRoutes.register(this);
        ExamPrepRoutes.register(this);
        ExamInfoRoutes.register(this);
        VideoListRoutes.register(this);
        LibraryRoutes.register(this);
        GoalHeldRoutes.register(this);
        StudyChapterRoutes.register(this);
        PaymentProfileRoutes.register(this);
        StudyLessonRoutes.register(this);
        ReattemptRoutes.register(this);
        OfflineVideoRoutes.register(this);
        CoursePlanRoutes.register(this);
        ExamPageRoutes.register(this);
        ClassDashboardRoutes.register(this);
        VideoFileRoutes.register(this);
    }

    /** Adds a route; path is relative to the base URL, e.g. "api/v2/students/{sid}". */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Adds a route that answers a file of this content type. */
    void file(String path, String contentType, FileHandler handler) {
        Route r = new Route("GET", path, null);
        r.file = handler;
        r.contentType = contentType;
        routes.add(r);
    }

    /** Starts serving on 127.0.0.1 (any free port); returns this. */
    public BackendServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = answer(new Req(request), request.getHeader("Authorization"));
                if (Boolean.getBoolean("backend.log")) {
                    System.out.println("backend: " + request.getMethod() + " " + request.getPath() + " -> " + response.getStatus());
                }
                return response;
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        VideoFileRoutes.resolve(store, getBaseUrl());
        return this;
    }

    /** The base URL for AppPrefs' API base-URL setting, without a trailing slash. */
    public String getBaseUrl() {
        String u = server.url("/").toString();
        return u.substring(0, u.length() - 1);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The last OTP the server sent to this mobile number (as an SMS would bring it), or null. */
    public String lastOtpFor(String mobile) {
        synchronized (store) {
            return store.lastOtp.get(mobile);
        }
    }

    /** Marks a product, pass or goal paid for the student with this mobile number: a test's own call. */
    public void markPaid(String mobile, String itemId) {
        markPaid(mobile, itemId, 0);
    }

    /** As {@link #markPaid(String, String)}, paid [daysAgo] days ago: a pass or goal runs its validity from then. */
    public void markPaid(String mobile, String itemId, int daysAgo) {
        synchronized (store) {
            Store.Student s = store.studentByMobile(mobile);
            if (s == null) throw new IllegalArgumentException("No student " + mobile);
            if (!store.sells(itemId)) throw new IllegalArgumentException("No product " + itemId);
            s.paid.add(itemId);
            s.paidAt.put(itemId, System.currentTimeMillis() - daysAgo * 86_400_000L);
        }
    }

    /** Blocks the student with this mobile number, as the service's moderators do: a test's own call. */
    public void blockAccount(String mobile) {
        synchronized (store) {
            Store.Student s = store.studentByMobile(mobile);
            if (s == null) throw new IllegalArgumentException("No student " + mobile);
            s.blocked = true;
        }
    }

    /** The app feedback texts the student with this mobile number sent (as the support team reads them). */
    public List<String> appFeedbackOf(String mobile) {
        synchronized (store) {
            Store.Student s = store.studentByMobile(mobile);
            if (s == null) throw new IllegalArgumentException("No student " + mobile);
            return new ArrayList<>(s.appFeedback);
        }
    }

    /** How many requests reached the server so far. */
    public int getRequestCount() {
        return server.getRequestCount();
    }

    /** Answers from the first matching route; routes without path parameters are tried first. */
    private MockResponse answer(Req req, String auth) {
        List<Route> ordered = new ArrayList<>(routes);
        ordered.sort((a, b) -> Integer.compare(a.names.size(), b.names.size()));
        for (Route r : ordered) {
            if (!r.method.equals(req.method)) continue;
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            for (int i = 0; i < r.names.size(); i++) req.pathParams.put(r.names.get(i), m.group(i + 1));
            try {
                JsonElement out;
                synchronized (store) {
                    if (auth != null && auth.startsWith("Bearer ")) {
                        req.student = store.studentByToken(auth.substring(7).trim());
                    }
                    if (r.file != null) {
                        return new MockResponse().setResponseCode(200).setHeader("Content-Type", r.contentType)
                                .setBody(new okio.Buffer().write(r.file.handle(req)));
                    }
                    out = r.handler.handle(req);
                }
                return json(200, out);
            } catch (HttpError e) {
                JsonObject err = obj("success", false, "message", e.getMessage(), "curTime", now());
                return json(e.code, err);
            }
        }
        return json(404, obj("success", false, "message", "Not found: " + req.method + " /" + req.path));
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body == null ? "{}" : body.toString());
    }

    // ---- JSON helpers shared by the route files ----

    /** A JSON object from key, value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(tree(i));
        return a;
    }

    /** The page of [list] that the request's skip and limit name: limit [fallback] when not asked, all when 0 or less. */
    static <T> List<T> page(List<T> list, Req r, int fallback) {
        int skip = Math.min(r.intParam("skip", 0), list.size()), limit = r.intParam("limit", fallback);
        return list.subList(skip, limit <= 0 ? list.size() : (int) Math.min(list.size(), (long) skip + limit));
    }

    /** The usual envelope: {success, message, curTime, data}. */
    static JsonObject ok(Object data) {
        return obj("success", true, "message", "", "curTime", now(), "data", data);
    }

    static JsonObject done(String message) {
        return obj("success", true, "message", message, "curTime", now());
    }

    static String now() {
        return iso(new Date());
    }

    static String iso(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static HttpError notFound(String what) {
        return new HttpError(404, what + " not found");
    }
}
