/*
 * Data for one onboarding page: an int image id, a title and a description. The fields stay at 0
 * and null until set.
 */
package match.tip.cricketguru.onBoarding;

public class OnBoardItem {
    private int imageID;
    private String title;
    private String description;

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
