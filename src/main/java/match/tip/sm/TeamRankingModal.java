/*
 * Holds a team's id, name and image path as strings. When a row is tapped, TeamsDashboardActivity
 * passes the id on as the teamId extra.
 */
package match.tip.sm;

public class TeamRankingModal {
    private String id;
    private String name;
    private String imagePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
