// Stand-in for the app's backend server, written for this project: one request as the stand-in received it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app sent: method, path, query, form fields (decoded as UTF-8), the JSON body, the
 * names of the multipart parts and the {@code token} header. Immutable once recorded.
 */
public final class RecordedRequest {

    public final String method;
    /** The path as sent, e.g. {@code /api/zuul/eatbeancar-ebcm-user/app/userInfo/login}. */
    public final String path;
    /** The raw query string, or null. */
    public final String query;
    /** Query parameters, decoded. */
    public final Map<String, String> queryParams;
    /** Form fields (x-www-form-urlencoded) and the text parts of a multipart body, decoded. */
    public final Map<String, String> form;
    /** The body when it is JSON, else null. */
    public final String json;
    /** The name of every multipart part, in order (e.g. "file", "file", "type"). */
    public final List<String> partNames;
    /** The {@code token} header, or null. */
    public final String token;
    public final String contentType;

    RecordedRequest(String method, String path, String query, Map<String, String> queryParams,
                    Map<String, String> form, String json, List<String> partNames, String token,
                    String contentType) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.queryParams = Collections.unmodifiableMap(new LinkedHashMap<String, String>(queryParams));
        this.form = Collections.unmodifiableMap(new LinkedHashMap<String, String>(form));
        this.json = json;
        this.partNames = Collections.unmodifiableList(new ArrayList<String>(partNames));
        this.token = token;
        this.contentType = contentType;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public Map<String, String> getForm() {
        return form;
    }

    /** One form field, or null. */
    public String formField(String name) {
        return form.get(name);
    }

    public String getJson() {
        return json;
    }

    /** The JSON body as an object, or null when there is none or it is not an object. */
    public JsonObject jsonObject() {
        if (json == null) {
            return null;
        }
        JsonElement element = JsonParser.parseString(json);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public List<String> getPartNames() {
        return partNames;
    }

    public String getToken() {
        return token;
    }

    public String getContentType() {
        return contentType;
    }

    @Override
    public String toString() {
        return method + " " + path + (query != null ? "?" + query : "")
                + (form.isEmpty() ? "" : " form=" + form)
                + (json != null ? " json=" + json : "")
                + (partNames.isEmpty() ? "" : " parts=" + partNames)
                + (token != null ? " token=" + token : "");
    }
}
