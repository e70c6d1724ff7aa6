/*
 * Pairs an action kind with its target object.
 */
package dispatch;

public final class LoadAction {
    public final int kind;
    public final Object target;

    public LoadAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
