/*
 * Unchecked exception that carries no message or cause.
 */
package errors

class NoBranchException : RuntimeException()
