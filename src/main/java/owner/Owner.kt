/*
 * Two empty classes with no members.
 */
package owner

class ExecutorHolder

class NodeOwner
