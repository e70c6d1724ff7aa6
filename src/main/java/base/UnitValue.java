/*
 * One shared instance; the private constructor stops any other from being made.
 */
package base;

public final class UnitValue {
    public static final UnitValue instance = new UnitValue();

    private UnitValue() {
    }
}
