/*
 * Holds one player's details as strings: id, first, last and full name, image path, batting and
 * bowling styles, date of birth and a type. The full name is stored on its own and never built
 * from the first and last names, so code that sets these must keep them consistent. The date of
 * birth is plain text that nothing here parses, so it keeps whatever format the caller stored.
 * Unset fields are null.
 */
package match.tip.sm;

public class PlayerDashModal {
    private String id;
    private String firstName;
    private String lastName;
    private String fullName;
    private String imagePath;
    private String battingStyle;
    private String bowlingStyle;
    private String dateofBirth;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBattingStyle() {
        return battingStyle;
    }

    public void setBattingStyle(String battingStyle) {
        this.battingStyle = battingStyle;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
