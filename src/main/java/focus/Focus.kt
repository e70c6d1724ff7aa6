/*
 * Two empty classes with no members.
 */
package focus

class FocusTarget

class StateBuilder
