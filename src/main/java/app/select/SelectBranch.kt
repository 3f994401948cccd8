package app.select

/**
 * The onTimeout clause of a select: it is selected once [timeoutMillis] have passed (at once when zero or
 * less), through [SelectRegisterFunction].
 */
class SelectBranch<R>(val timeoutMillis: Long)
