// Stand-in for the app's content server: serves stubs/data/ over HTTP on 127.0.0.1.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ContentServer
{
    // Relative to the working directory: the project root under Maven
    static final Path DIR = Path.of("stubs", "data");

    public final List<String[]> feedback = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final List<String[]> items = rows("items.tsv");
    private final List<String[]> banners = rows("banners.tsv");

    private ContentServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ContentServer start(int port) throws IOException
    {
        return new ContentServer(port);
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException
    {
        String p = ex.getRequestURI().getPath();
        boolean get = ex.getRequestMethod().equals("GET");
        try
        {
            if (get && p.equals("/list"))
            {
                list(ex, form(ex.getRequestURI().getRawQuery()));
            }
            else if (get && p.equals("/banners"))
            {
                JSONArray a = new JSONArray();
                for (String[] b : banners)
                {
                    List<String> params = b[4].equals("-") ? List.of() : Arrays.asList(b[4].split("\\|"));
                    a.put(new JSONObject().put("type", b[0]).put("name", b[1]).put("tag", b[2])
                            .put("title", b[3]).put("params", new JSONArray(params)));
                }
                send(ex, 200, new JSONObject().put("data", a));
            }
            else if (ex.getRequestMethod().equals("POST") && p.equals("/feedback"))
            {
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                String content = f.get("content");
                boolean ok = content != null && !content.isEmpty();
                if (ok)
                {
                    feedback.add(new String[] {f.get("appkey"), content});
                }
                send(ex, ok ? 200 : 400, msg(ok ? "success" : "error"));
            }
            else if (get && p.matches("/img/\\w[\\w.-]*") && Files.isRegularFile(DIR.resolve(p.substring(1))))
            {
                send(ex, 200, p.endsWith(".gif") ? "image/gif" : "image/png",
                        Files.readAllBytes(DIR.resolve(p.substring(1))));
            }
            else
            {
                send(ex, 404, msg("not found"));
            }
        }
        catch (JSONException | IllegalArgumentException e)
        {
            // Bad %-escapes
            send(ex, 400, msg("error"));
        }
        ex.close();
    }

    private void list(HttpExchange ex, Map<String, String> q) throws IOException, JSONException
    {
        String tag = q.get("tag");
        int type = num(q, "list_type", 1);
        int maxAge = num(q, "hot_type", 2) == 3 ? 30 * 24 : 7 * 24;
        List<String[]> r = new ArrayList<>();
        for (String[] it : items)
        {
            if ((tag == null || tag.equals(it[1])) && (type != 2 || Integer.parseInt(it[2]) <= maxAge)
                    && (type != 3 || it[4].equals("1")))
            {
                r.add(it);
            }
        }
        r.sort(Comparator.comparingInt(it -> Integer.parseInt(it[2])));
        if (type == 2)
        {
            // Stable sort: equal counts stay newest first
            r.sort(Comparator.comparingInt(it -> -Integer.parseInt(it[3])));
        }
        int off = Math.max(0, num(q, "offset", 0));
        long end = off + (long) Math.max(0, num(q, "count", 20));
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/", img = base + "img/";
        JSONArray data = new JSONArray();
        for (int i = off; i < Math.min(end, r.size()); i++)
        {
            String[] it = r.get(i);
            JSONObject o = new JSONObject().put("id", Long.parseLong(it[0])).put("tag", it[1])
                    .put("desc", it[5]).put("content", it[5]).put("image_url", img + it[6])
                    .put("url", img + it[8]).put("favor_count", Integer.parseInt(it[3]))
                    .put("share_url", base + "share/" + it[0]).put("origin_url", img + it[8])
                    .put("source", "stand-in");
            data.put(it[7].equals("-") ? o : o.put("thumb_url", img + it[7]));
        }
        send(ex, 200, new JSONObject().put("has_more", end < r.size()).put("data", data));
    }

    private static int num(Map<String, String> q, String key, int dflt)
    {
        String v = q.get(key);
        return v != null && v.matches("-?\\d{1,9}") ? Integer.parseInt(v) : dflt;
    }

    private static Map<String, String> form(String s)
    {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&"))
        {
            int i = kv.indexOf('=');
            if (i > 0)
            {
                m.put(URLDecoder.decode(kv.substring(0, i), UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }

    private static JSONObject msg(String text)
    {
        return new JSONObject(Map.of("message", text));
    }

    private static void send(HttpExchange ex, int code, JSONObject o) throws IOException
    {
        send(ex, code, "application/json; charset=utf-8", o.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException
    {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static List<String[]> rows(String name) throws IOException
    {
        return Files.readAllLines(DIR.resolve(name)).stream().filter(l -> !l.isBlank())
                .map(l -> l.split("\t")).collect(Collectors.toList());
    }
}
