/*
 * Data holder for one match: the two teams, result, time and venue, all kept as strings with no
 * validation or parsing. Each getter returns null until its setter has been called, so code that
 * formats these values must handle null.
 */
package match.tip.cricketguru;

public class Schedule {
    private String teamOne;
    private String teamTwo;
    private String matchResult;
    private String matchTime;
    private String matchVenue;

    public String getTeamOne() {
        return teamOne;
    }

    public void setTeamOne(String teamOne) {
        this.teamOne = teamOne;
    }

    public String getTeamTwo() {
        return teamTwo;
    }

    public void setTeamTwo(String teamTwo) {
        this.teamTwo = teamTwo;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchVenue() {
        return matchVenue;
    }

    public void setMatchVenue(String matchVenue) {
        this.matchVenue = matchVenue;
    }
}
