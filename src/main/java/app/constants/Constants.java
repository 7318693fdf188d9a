/*
 * Holds one mutable static String, label, which is shared by all callers and is null until
 * assigned.
 */
package app.constants;

public final class Constants {
    public static  String label;

}
