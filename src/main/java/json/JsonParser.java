package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtero.android.data.entity.RebateInfo;

import java.util.ArrayList;

/**
 * Parses the rebate list of a 208 reply ("list": [...]).
 */
public class JsonParser {
    /**
     * Empty or unreadable text gives an empty list.
     */
    public static ArrayList<RebateInfo> parseList(String json) {
        try {
            ArrayList<RebateInfo> list = new Gson().fromJson(json, new TypeToken<ArrayList<RebateInfo>>() {
            }.getType());
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
