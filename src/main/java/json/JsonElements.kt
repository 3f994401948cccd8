package json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** This element as an object, or null when it is not one. */
fun JsonElement.asJsonObjectOrNull(): JsonObject? = this as? JsonObject
