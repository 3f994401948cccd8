/* Stand-in for Compose UI's SemanticsConfiguration under the name the pairing screen's lookupValue uses: its map of values by key. */
package app.store

class ValueHolder(val map: Map<ValueKey, Any?>)
