package match.tip.sm;

public class SportsMonkFixturesModal {
    private String matchId;
    private String round;
    private String type;
    private String note;
    private String leagueName;
    private String leagueImage;
    private String teamOneName;
    private String teamOneImage;
    private String teamOneScore;
    private String teamOneWicket;
    private String teamOneOvers;
    private String teamTwoName;
    private String teamTwoImage;
    private String teamTwoScore;
    private String teamTwoWicket;
    private String teamTwoOvers;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueImage(String leagueImage) {
        this.leagueImage = leagueImage;
    }

    public String getTeamOneName() {
        return teamOneName;
    }

    public void setTeamOneName(String teamOneName) {
        this.teamOneName = teamOneName;
    }

    public String getTeamOneImage() {
        return teamOneImage;
    }

    public void setTeamOneImage(String teamOneImage) {
        this.teamOneImage = teamOneImage;
    }

    public String getTeamOneScore() {
        return teamOneScore;
    }

    public void setTeamOneScore(String teamOneScore) {
        this.teamOneScore = teamOneScore;
    }

    public String getTeamOneWicket() {
        return teamOneWicket;
    }

    public void setTeamOneWicket(String teamOneWicket) {
        this.teamOneWicket = teamOneWicket;
    }

    public String getTeamOneOvers() {
        return teamOneOvers;
    }

    public void setTeamOneOvers(String teamOneOvers) {
        this.teamOneOvers = teamOneOvers;
    }

    public String getTeamTwoName() {
        return teamTwoName;
    }

    public void setTeamTwoName(String teamTwoName) {
        this.teamTwoName = teamTwoName;
    }

    public String getTeamTwoImage() {
        return teamTwoImage;
    }

    public void setTeamTwoImage(String teamTwoImage) {
        this.teamTwoImage = teamTwoImage;
    }

    public String getTeamTwoScore() {
        return teamTwoScore;
    }

    public void setTeamTwoScore(String teamTwoScore) {
        this.teamTwoScore = teamTwoScore;
    }

    public String getTeamTwoWicket() {
        return teamTwoWicket;
    }

    public void setTeamTwoWicket(String teamTwoWicket) {
        this.teamTwoWicket = teamTwoWicket;
    }

    public String getTeamTwoOvers() {
        return teamTwoOvers;
    }

    public void setTeamTwoOvers(String teamTwoOvers) {
        this.teamTwoOvers = teamTwoOvers;
    }
}
