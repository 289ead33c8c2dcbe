/*
 * Data for one dashboard grid cell: a title, a subtitle and two int ids. DashGridAdapter resolves
 * the circle value as a colour resource and sets the icon value as an image resource.
 */
package match.tip.sm;

public class DashGridModal {
    private String title;
    private String subttl;
    /**
     * This is a colour resource id, not an ARGB value.
     */
    private int imageCircle;
    private int imageIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubttl() {
        return subttl;
    }

    public void setSubttl(String subttl) {
        this.subttl = subttl;
    }

    public int getImageCircle() {
        return imageCircle;
    }

    public void setImageCircle(int imageCircle) {
        this.imageCircle = imageCircle;
    }

    public int getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }
}
