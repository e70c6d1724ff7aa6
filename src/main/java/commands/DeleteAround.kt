/*
 * A scope marker, plus a value holding how many to delete before and after.
 */
package commands

interface CommandScope

data class DeleteAround(val before: Int, val after: Int)
