/*
 * Holds only one static flag that any class can read and change; it has no activity behaviour of
 * its own.
 */
package match.tip.cricketguru;

public class MainActivity {
    public static boolean ishome;
}
