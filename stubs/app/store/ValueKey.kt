/* Stand-in for Compose UI's SemanticsPropertyKey under the name the pairing screen's lookupValue uses. */
package app.store

class ValueKey(val name: String)
