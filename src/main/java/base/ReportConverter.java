/*
 * Turns any report into a string, giving "null" for a null report.
 */
package base;

public final class ReportConverter {
    public static String convert(Object report) {
        return String.valueOf(report);
    }
}
