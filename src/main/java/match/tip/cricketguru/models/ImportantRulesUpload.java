/*
 * Holds four rule text lines as plain strings, each read and written through its own getter and
 * setter pair, with no checks on the values.
 */
package match.tip.cricketguru.models;

public class ImportantRulesUpload {


    /**
     * The public no-argument constructor gives an instance whose four lines are all null until the
     * setters fill them.
     */
    public ImportantRulesUpload() {
    }

    /**
     * Package-private fields, so code in the same package can also read or change them without the
     * accessors.
     */
    String rule_lineone, rule_linetwo, rule_linethree, rule_linethfour;


    public String getRule_lineone() {
        return rule_lineone;
    }

    public void setRule_lineone(String rule_lineone) {
        this.rule_lineone = rule_lineone;
    }

    public String getRule_linetwo() {
        return rule_linetwo;
    }

    public void setRule_linetwo(String rule_linetwo) {
        this.rule_linetwo = rule_linetwo;
    }

    public String getRule_linethree() {
        return rule_linethree;
    }

    public void setRule_linethree(String rule_linethree) {
        this.rule_linethree = rule_linethree;
    }

    public String getRule_linethfour() {
        return rule_linethfour;
    }

    public void setRule_linethfour(String rule_linethfour) {
        this.rule_linethfour = rule_linethfour;
    }


}
