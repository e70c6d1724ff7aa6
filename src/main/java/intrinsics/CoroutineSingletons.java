/*
 * Single marker value that FontState treats as a suspended load.
 */
package intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
