/*
 * Placement scope interface with no members.
 */
package layout

interface PlacementScope
