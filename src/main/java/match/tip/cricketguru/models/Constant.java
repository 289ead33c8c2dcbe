/*
 * Declares an empty class with no fields, constructors or methods.
 */
package match.tip.cricketguru.models;

public class Constant {
}
