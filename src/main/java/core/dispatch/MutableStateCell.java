/*
 * Single mutable slot; get returns whatever was last set, starting with the value given to the
 * constructor.
 */
package core.dispatch;

public final class MutableStateCell {
    private Object value;

    public MutableStateCell(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
