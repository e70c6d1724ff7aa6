/*
 * Scope interface with no members.
 */
package items

interface ItemScope
