/*
 * Launchable tab holding a kind number and an untyped payload.
 */
package launch

import authtab.LaunchableTab

class TabLauncher(val kind: Int, val payload: Any?) : LaunchableTab
