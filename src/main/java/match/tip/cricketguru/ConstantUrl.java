/*
 * Holds the fetch_number URL, built once from Utils.domainName when the class loads; callers
 * append the index value.
 */
package match.tip.cricketguru;

public class ConstantUrl {
    public static String fetch_number = Utils.domainName + "fetch_number.php?index=";
}
