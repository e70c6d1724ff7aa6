/*
 * Empty class with no members.
 */
package metrics

class Density
