/*
 * Empty class with no members.
 */
package savedstate

class SavedStateBuffer
