/*
 * Keeps an executor holder, a list accessor and a node owner together.
 */
package items

import lists.ListAccessor
import owner.ExecutorHolder
import owner.NodeOwner

class ScrollStabilizer(val holder: ExecutorHolder, val list: ListAccessor, val owner: NodeOwner)
