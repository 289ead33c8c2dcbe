/*
 * Copies group settings from a JSON reply into static strings that any class can read.
 */
package match.tip.sm;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupInfoParsing {
    public static String tournament_id = "";
    public static String exchange_no = "";
    public static String premium_ser_no = "";
    public static String whats_grp_link = "";
    public static String teleg_link = "";

    // fills the fields from data[0] of the group_info.php answer
    public static void parseGroupInfo(String json) throws JSONException {
        // This throws if data is missing, is not an array or is empty; every field then keeps its
        // earlier value.
        JSONObject info = new JSONObject(json).getJSONArray("data").getJSONObject(0);
        // optString gives an empty string for an absent key, so a missing value overwrites an
        // earlier one with an empty string.
        tournament_id = info.optString("tournament_id");
        exchange_no = info.optString("exchange_no");
        premium_ser_no = info.optString("premium_ser_no");
        whats_grp_link = info.optString("whats_grp_link");
        teleg_link = info.optString("teleg_link");
    }
}
