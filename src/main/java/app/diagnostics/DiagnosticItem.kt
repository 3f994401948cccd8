package app.diagnostics

/** One row of the diagnostics panel; [ok] colours it (null: neither good nor bad). */
data class DiagnosticItem(val label: String, val value: String, val ok: Boolean? = null)
