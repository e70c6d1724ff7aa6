/*
 * An empty store class, and a handle that wraps one store.
 */
package store

class Store

class StoreHandle(val store: Store)
