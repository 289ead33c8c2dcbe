/*
 * One row of a season standings table: the team name and image, matches played, won, lost and with
 * no result, points, and net run rate. Every figure is a string, so arithmetic needs parsing
 * first. Sorting these strings as text puts "10" before "9", so points need to be compared as
 * numbers.
 */
package match.tip.sm;

public class SpStandingModal {
    private String teamName;
    private String tesmImage;
    private String played;
    private String win;
    private String lose;
    private String noResult;
    private String pts;
    private String netRunRate;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTesmImage() {
        return tesmImage;
    }

    public void setTesmImage(String tesmImage) {
        this.tesmImage = tesmImage;
    }

    public String getPlayed() {
        return played;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getNoResult() {
        return noResult;
    }

    public void setNoResult(String noResult) {
        this.noResult = noResult;
    }

    public String getPts() {
        return pts;
    }

    public void setPts(String pts) {
        this.pts = pts;
    }

    public String getNetRunRate() {
        return netRunRate;
    }

    public void setNetRunRate(String netRunRate) {
        this.netRunRate = netRunRate;
    }
}
