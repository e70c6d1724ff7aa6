/*
 * Contract for building a launchable tab, with ephemeral browsing switched on first if wanted.
 */
package authtab

interface LaunchableTab

interface TabBuilder {
    fun buildTab(): LaunchableTab

    fun enableEphemeralBrowsing(): TabBuilder
}
