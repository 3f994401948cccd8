package app.updater

/** The release an update installs ([build], [releaseId], [version]) and the build it replaces. */
data class UpdateJob(val build: Int, val fromBuild: Int, val releaseId: String, val version: String)
