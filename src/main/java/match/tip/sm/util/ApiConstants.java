/*
 * Builds relative request paths for the cricket API. Most match queries share one include list, so
 * each reply embeds the league, both teams and the runs.
 */
package match.tip.sm.util;

/*
 * SportMonks cricket API v2.0: the sub urls the screens request. PostServiceTask puts BASE_URL before them and
 * the api_token after them; both are settings.
 */
public class ApiConstants {
    public static String BASE_URL = "https://cricket.sportmonks.com/api/v2.0/";
    public static String API_TOKEN = "";

    /**
     * This field is package-private, so only classes in util can reuse the include list directly.
     */
    static final String MATCH_INCLUDE = "include=league,localteam,visitorteam,runs";

    public static final String GET_LIVE_MATCHES = "livescores?" + MATCH_INCLUDE;
    public static final String GET_TEAM_RANKING = "team-rankings";
    public static final String GET_LEAGUES = "leagues";
    public static final String GET_TEAMS = "teams";

    public static String GET_FIXTURE_SEASON_BY_ID(String seasonId) {
        // For season 42 this gives
        // fixtures?filter[season_id]=42&include=league,localteam,visitorteam,runs. The id is
        // inserted without URL encoding.
        return "fixtures?filter[season_id]=" + seasonId + "&" + MATCH_INCLUDE;
    }

    public static String GET_STANDING_BY_SEASON_ID(String seasonId) {
        return "standings/season/" + seasonId + "?include=team";
    }

    public static String GET_MATCH_DTL_BY_ID(String matchId) {
        // Adds balls to the shared include list, so a single match reply also carries ball-by-ball
        // data.
        return "livescores/" + matchId + "?" + MATCH_INCLUDE + ",balls";
    }

    public static String GET_MATCH_DTL_BY_FIX_ID(String fixtureId) {
        // Same include list as the live version, but looked up through the fixtures endpoint by
        // fixture id.
        return "fixtures/" + fixtureId + "?" + MATCH_INCLUDE + ",balls";
    }

    public static String GET_TEAMS_BY_ID(String teamId) {
        return "teams/" + teamId + "?include=squad";
    }

    public static String GET_PLAYER_BY_ID(String playerId) {
        return "players/" + playerId;
    }
}
