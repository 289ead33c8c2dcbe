/*
 * Static fields that any class can read and change; the mobile number starts empty.
 */
package match.tip.cricketguru;

public class ConstantData {
    public static int randomNumber;
    public static String mobileNumb = "";
}
