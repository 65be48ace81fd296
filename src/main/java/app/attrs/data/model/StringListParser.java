package app.attrs.data.model;

import com.google.gson.Gson;
import java.util.List;

public final class StringListParser {
    /**
     * Input must be a top-level JSON array of strings; other shapes make Gson throw.
     */
    public final List<String> parse(String json) {
        Object parsed = new Gson().fromJson(json, String[].class);
        return g.g.c_2.f((Object[]) parsed);
    }
}
