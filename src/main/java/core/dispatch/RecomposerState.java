/*
 * Lifecycle states, from shut down through inactive and idle to pending work.
 */
package core.dispatch;

public enum RecomposerState {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
