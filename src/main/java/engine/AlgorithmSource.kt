/*
 * Marker interface with no members.
 */
package engine

interface AlgorithmSource
