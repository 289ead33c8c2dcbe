/*
 * Holds one ball of a match's ball-by-ball record: the ball number, batsman, bowler, the score and
 * its name. All are strings stored as given, so any counting or sorting needs parsing first.
 */
package match.tip.sm;

public class BallByBallModal {
    private String id;
    private String ballNo;
    private String batsman;
    private String bowler;
    private String score;
    private String scoreName;

    public void setId(String id) {
        this.id = id;
    }

    public String getBallNo() {
        return ballNo;
    }

    public void setBallNo(String ballNo) {
        this.ballNo = ballNo;
    }

    public String getBatsman() {
        return batsman;
    }

    public void setBatsman(String batsman) {
        this.batsman = batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public void setBowler(String bowler) {
        this.bowler = bowler;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }
}
