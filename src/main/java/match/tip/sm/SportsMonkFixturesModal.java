/*
 * Adds a free-text note string to everything SportsMonkLiveMatchModal holds.
 */
package match.tip.sm;

public class SportsMonkFixturesModal extends SportsMonkLiveMatchModal {
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
