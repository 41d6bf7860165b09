// Stand-in for the app's four servers: themes, backgrounds and Klipy GIFs served from the files in this folder; translation is a plain stand-in, not a translation service.
package servers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * One okhttp MockWebServer on this machine answers the routes that the app calls, from the files
 * beside this one (README "Stand-ins"):
 * <ul>
 * <li>themes/&lt;id&gt;/: theme.json (the keyboard theme, with the list's name, category, hot and
 * downloadCount), preview.png and the key pictures. POST /theme lists the themes changed since the
 * request's last_time_loaded; GET /download/&lt;id&gt;.zip is the folder zipped under &lt;id&gt;/.</li>
 * <li>background/: POST /background lists its pictures.</li>
 * <li>gifs/: GET /api/v1/&lt;any key&gt;/gifs/trending pages through all of them,
 * /gifs/search?q= through those whose file name holds q.</li>
 * <li>GET /translate_a/single: the text marked with the target language, "[fr] hello".</li>
 * <li>Any other GET: the file at that path under this folder.</li>
 * </ul>
 */
public final class StandInServers extends Dispatcher {
    static final File ROOT = new File("stubs/servers");
    static final String[] SETTINGS = {"url_themes", "url_background", "url_klipy", "url_translate"};

    /** Starts the servers and points the app's four server settings at the address they report. */
    public static MockWebServer start(Context context) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new StandInServers());
        server.start();
        SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (String name : SETTINGS) {
            settings.putString(name, server.url("/").toString());
        }
        settings.commit();
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (request.getMethod().equals("POST") && path.equals("/theme")) {
                return json(themes(url, request.getBody().readUtf8()));
            }
            if (request.getMethod().equals("POST") && path.equals("/background")) {
                return json(backgrounds(url));
            }
            if (path.matches("/download/\\d+\\.zip")) {
                return zip(new File(ROOT, "themes/" + path.substring(10, path.length() - 4)));
            }
            if (path.matches("/api/v1/[^/]+/gifs/(trending|search)")) {
                return json(gifs(url, path.endsWith("/search") ? url.queryParameter("q") : ""));
            }
            if (path.equals("/translate_a/single") && url.queryParameter("q") != null) {
                return json(translate(url.queryParameter("q"), url.queryParameter("tl")));
            }
            File file = new File(ROOT, url.pathSegments().stream().collect(Collectors.joining("/")));
            if (file.getCanonicalPath().startsWith(ROOT.getCanonicalPath() + File.separator) && file.isFile()) {
                return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setResponseCode(404);
    }

    static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    static List<File> files(String folder, String suffix) {
        File[] files = new File(ROOT, folder).listFiles(f -> f.getName().endsWith(suffix));
        List<File> sorted = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        sorted.sort(null);
        return sorted;
    }

    /** The time of the newest file in a theme's folder. */
    static long changed(File folder) throws IOException {
        try (Stream<Path> paths = Files.walk(folder.toPath())) {
            return paths.mapToLong(p -> p.toFile().lastModified()).max().orElse(0L);
        }
    }

    /** The themes whose folders changed after the request's last_time_loaded, and the newest time. */
    static JsonObject themes(HttpUrl url, String request) throws IOException {
        long since = JsonParser.parseString(request).getAsJsonObject().get("last_time_loaded").getAsLong();
        long newest = since;
        JsonArray items = new JsonArray();
        for (File folder : files("themes", "")) {
            long changed = changed(folder);
            if (changed <= since) {
                continue;
            }
            newest = Math.max(newest, changed);
            JsonObject theme = JsonParser.parseString(Files.readString(new File(folder, "theme.json").toPath()))
                    .getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id_theme", folder.getName());
            item.addProperty("theme_name", theme.get("name").getAsString());
            item.addProperty("category_name", theme.get("category").getAsString());
            item.addProperty("is_hot", theme.get("hot").getAsBoolean() ? "1" : "0");
            item.addProperty("download_count", theme.get("downloadCount").getAsString());
            item.addProperty("preview", url.resolve("/themes/" + folder.getName() + "/preview.png").toString());
            item.addProperty("url_theme", url.resolve("/download/" + folder.getName() + ".zip").toString());
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.addProperty("LastTimeLoaded", newest);
        list.add("Items", items);
        return list;
    }

    /** A theme's folder zipped with each file under &lt;id&gt;/, as the app unzips it. */
    static MockResponse zip(File folder) throws IOException {
        if (!folder.isDirectory()) {
            return new MockResponse().setResponseCode(404);
        }
        Buffer body = new Buffer();
        try (ZipOutputStream zip = new ZipOutputStream(body.outputStream());
                Stream<Path> paths = Files.walk(folder.toPath())) {
            for (Path file : paths.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                zip.putNextEntry(new ZipEntry(folder.getName() + "/"
                        + folder.toPath().relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, zip);
                zip.closeEntry();
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/zip").setBody(body);
    }

    static JsonObject backgrounds(HttpUrl url) {
        JsonArray items = new JsonArray();
        for (File picture : files("background", ".png")) {
            String link = url.resolve("/background/" + picture.getName()).toString();
            JsonObject item = new JsonObject();
            item.addProperty("id_bg", picture.getName().replaceFirst("\\.png$", ""));
            item.addProperty("link_bg", link);
            item.addProperty("link_bg_thumb", link);
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("Items", items);
        return list;
    }

    /** One page (per_page GIFs, page from 1) of the GIFs whose file name holds the query. */
    static JsonObject gifs(HttpUrl url, String query) throws IOException {
        List<File> all = files("gifs", ".gif");
        List<File> found = new ArrayList<>();
        for (File gif : all) {
            if (gif.getName().toLowerCase().contains(query == null ? "" : query.trim().toLowerCase())) {
                found.add(gif);
            }
        }
        int perPage = Integer.parseInt(url.queryParameter("per_page"));
        int page = Integer.parseInt(url.queryParameter("page"));
        int from = Math.min(found.size(), (page - 1) * perPage);
        int to = Math.min(found.size(), from + perPage);
        JsonArray gifs = new JsonArray();
        for (File file : found.subList(from, to)) {
            JsonObject size = new JsonObject();
            size.add("gif", gifFile(url.resolve("/gifs/" + file.getName()).toString(), file));
            JsonObject formats = new JsonObject();
            formats.add("hd", size);
            formats.add("md", size);
            formats.add("sm", size);
            JsonObject gif = new JsonObject();
            gif.addProperty("id", all.indexOf(file) + 1);
            gif.addProperty("title", file.getName().replaceFirst("\\.gif$", "").replace('_', ' '));
            gif.add("file", formats);
            gifs.add(gif);
        }
        JsonObject data = new JsonObject();
        data.add("data", gifs);
        data.addProperty("current_page", page);
        data.addProperty("has_next", to < found.size());
        JsonObject root = new JsonObject();
        root.addProperty("result", true);
        root.add("data", data);
        return root;
    }

    /** A GIF's link with its width and height from the file's header (little-endian, bytes 6 to 9). */
    static JsonObject gifFile(String link, File file) throws IOException {
        byte[] header = new byte[10];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(header);
        }
        JsonObject gif = new JsonObject();
        gif.addProperty("url", link);
        gif.addProperty("width", (header[6] & 0xff) | (header[7] & 0xff) << 8);
        gif.addProperty("height", (header[8] & 0xff) | (header[9] & 0xff) << 8);
        return gif;
    }

    /** The translate server's nested arrays, whose first holds [translation, original] pieces. */
    static JsonArray translate(String text, String target) {
        JsonArray piece = new JsonArray();
        piece.add("[" + target + "] " + text);
        piece.add(text);
        JsonArray pieces = new JsonArray();
        pieces.add(piece);
        JsonArray root = new JsonArray();
        root.add(pieces);
        return root;
    }
}
