package app.display

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** An RSS widget's data: the feed's title and its items, newest first. */
class RssData(@JvmField val title: String, @JvmField val items: List<RssItem>) {
    companion object {
        fun serializer(): KSerializer<RssData> = Serializer
    }

    object Serializer : KSerializer<RssData> {
        /**
         * Built once and reused, so the descriptor's "items" element and the list actually written
         * share one descriptor.
         */
        private val itemsSerializer = ListSerializer(RssItem.Serializer)

        /**
         * Both elements are optional: a missing title decodes as "" and missing items as an empty
         * list.
         */
        override val descriptor = buildClassSerialDescriptor("cloud.veyli.player.playback.RssData") {
            element<String>("title", isOptional = true)
            element("items", itemsSerializer.descriptor, isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: RssData) = encoder.encodeStructure(descriptor) {
            // Writes both elements every time, so an empty title or an empty list still appears in
            // the output.
            encodeStringElement(descriptor, 0, value.title)
            encodeSerializableElement(descriptor, 1, itemsSerializer, value.items)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            var title = ""
            var items = emptyList<RssItem>()
            while (true) {
                // Indices follow the descriptor's order, 0 for title and 1 for items; any other
                // index fails the whole decode.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> title = decodeStringElement(descriptor, 0)
                    1 -> items = decodeSerializableElement(descriptor, 1, itemsSerializer)
                    else -> throw SerializationException("unexpected index $index")
                }
            }
            RssData(title, items)
        }
    }
}

/** One headline of the feed. */
class RssItem(@JvmField val title: String) {
    object Serializer : KSerializer<RssItem> {
        override val descriptor = buildClassSerialDescriptor("cloud.veyli.player.playback.RssItem") {
            // Required, unlike RssData's fields; the decoder below enforces it.
            element<String>("title")
        }

        override fun serialize(encoder: Encoder, value: RssItem) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.title)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            var title: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> title = decodeStringElement(descriptor, 0)
                    else -> throw SerializationException("unexpected index $index")
                }
            }
            // One headline without a title fails this decode, and with it the whole items list and
            // the RssData holding it.
            RssItem(title ?: throw SerializationException("title missing"))
        }
    }
}
