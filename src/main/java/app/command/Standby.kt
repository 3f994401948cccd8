package app.command

/** The link's state before the live connection reports one. */
object Standby
