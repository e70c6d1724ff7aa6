/*
 * Holds an element array and a long metadata array.
 */
package sets

class ElementSet(val elements: Array<Any?>, val metadata: LongArray)
