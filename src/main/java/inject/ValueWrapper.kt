/*
 * Empty class with no members.
 */
package inject

class ValueWrapper
