// Stand-in for stark.common.api.StkResApi, the client of the app maker's resource server (not available). It serves
// the tag lists and a keyword search from catalogue.json beside this file, with no network: the thumbnail
// (thumb.png) and one page per item (detail.html filled in) are written to <files dir>/stkres, and the beans carry
// their file:// URLs.
package stark.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

/**
 * catalogue.json maps a tag id to its items, {"id": int, "name": ..., "desc": ...}; tags: KvpEDt26y4f piano scores,
 * osesgIfkMoV piano lessons, K14c9yNEjY3 hot lessons. Answers come on the main thread after the call returns, and
 * not at all once the owner is destroyed.
 */
public class StkResApi {
    private static final String SCORES = "KvpEDt26y4f";
    private static final String LESSONS = "osesgIfkMoV";
    private static final String HOT = "K14c9yNEjY3";
    private static JsonObject sCatalogue;

    /** The request parameters: page counts from 1. */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }

    /** One page of the tag that ends url; a page past the end is empty, an unknown tag has no items. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, ?> params, boolean cache,
                                          IReqRetCallback<List<StkResBean>> callback) {
        List<StkResBean> page = null;
        String msg = "";
        try {
            List<StkResBean> all = items(url.substring(url.lastIndexOf('/') + 1));
            int size = ((Number) params.get("pageSize")).intValue();
            int from = Math.min(all.size(), Math.max(0, ((Number) params.get("page")).intValue() - 1) * size);
            page = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        } catch (Exception e) {
            msg = e.toString();
        }
        answer(owner, callback, page, msg);
    }

    /**
     * The items whose name contains the keyword: lessons (the lesson list, then the hot list) in videoList, scores
     * in imageList. A blank keyword matches nothing.
     */
    public static void searchResource(LifecycleOwner owner, String keyword, IReqRetCallback<StkResSetBean> callback) {
        StkResSetBean set = new StkResSetBean();
        String msg = "";
        try {
            set.videoList = match(keyword, LESSONS, HOT);
            set.imageList = match(keyword, SCORES);
        } catch (Exception e) {
            set = null;
            msg = e.toString();
        }
        answer(owner, callback, set, msg);
    }

    private static List<StkResBean> match(String keyword, String... tags) throws IOException {
        List<StkResBean> found = new ArrayList<>();
        String word = keyword == null ? "" : keyword.trim();
        for (String tag : tags) {
            for (StkResBean bean : items(tag)) {
                if (!word.isEmpty() && bean.getName().contains(word) && !found.contains(bean)) {
                    found.add(bean);
                }
            }
        }
        return found;
    }

    private static <T> void answer(LifecycleOwner owner, IReqRetCallback<T> callback, T data, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.onResult(data != null, msg, data);
            }
        });
    }

    /** New beans for the items of tag; the thumbnail and the pages are written when missing. */
    private static synchronized List<StkResBean> items(String tag) throws IOException {
        if (sCatalogue == null) {
            sCatalogue = JsonParser.parseString(new String(read("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        File dir = new File(app().getFilesDir(), "stkres");
        File thumb = new File(dir, "thumb.png");
        if (!thumb.exists()) {
            String template = new String(read("detail.html"), StandardCharsets.UTF_8);
            dir.mkdirs();
            for (String key : sCatalogue.keySet()) {
                for (JsonElement element : sCatalogue.getAsJsonArray(key)) {
                    JsonObject item = element.getAsJsonObject();
                    String page = template.replace("{name}", item.get("name").getAsString()).replace("{desc}", item.get("desc").getAsString());
                    write(new File(dir, item.get("id").getAsInt() + ".html"), page.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The thumbnail goes last: while it exists, so do the pages.
            write(thumb, read("thumb.png"));
        }
        List<StkResBean> beans = new ArrayList<>();
        if (sCatalogue.has(tag)) {
            for (JsonElement element : sCatalogue.getAsJsonArray(tag)) {
                JsonObject item = element.getAsJsonObject();
                int id = item.get("id").getAsInt();
                beans.add(new StkResBean(id, item.get("name").getAsString(), "file://" + thumb.getAbsolutePath(),
                        "file://" + new File(dir, id + ".html").getAbsolutePath()));
            }
        }
        return beans;
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = StkResApi.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("missing " + resource);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void write(File file, byte[] data) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
