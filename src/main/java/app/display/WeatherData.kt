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

/**
 * A weather widget's data, as WeatherDataSerializer reads it: [seen] has bit n set for each field n present;
 * an absent location is "", absent units "metric", absent daily forecasts none.
 */
class WeatherData(
    seen: Int,
    location: String?,
    units: String?,
    @JvmField val temp: Double,
    @JvmField val code: Int,
    @JvmField val wind: Double,
    daily: List<DailyForecast>?,
    @JvmField val stale: Boolean,
) {
    /**
     * Bit 0 (1) covers location, bit 1 (2) units and bit 5 (32) daily; a set bit with a null value
     * throws on !!. For example, seen 35 keeps all three as given, and seen 0 yields "", "metric"
     * and no forecasts.
     */
    @JvmField val location: String = if (seen and 1 == 0) "" else location!!
    @JvmField val units: String = if (seen and 2 == 0) "metric" else units!!
    @JvmField val daily: List<DailyForecast> = if (seen and 32 == 0) emptyList() else daily!!

    companion object {
        /** Only the forecasts (index 5) need a serializer of their own. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, ListSerializer(DailyForecast.Serializer), null)

        /**
         * Typed as KSerializer<*>, so callers need an unchecked cast to use it for WeatherData.
         */
        fun serializer(): KSerializer<*> = WeatherDataSerializer.instance
    }
}

/** One day of the forecast: its ISO date and the day's highest and lowest temperature. */
class DailyForecast(@JvmField val date: String, @JvmField val tempMax: Double, @JvmField val tempMin: Double) {
    object Serializer : KSerializer<DailyForecast> {
        override val descriptor = buildClassSerialDescriptor("cloud.veyli.player.playback.DailyForecast") {
            element<String>("date")
            element<Double>("temp_max")
            element<Double>("temp_min")
        }

        override fun serialize(encoder: Encoder, value: DailyForecast) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.date)
            encodeDoubleElement(descriptor, 1, value.tempMax)
            encodeDoubleElement(descriptor, 2, value.tempMin)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            var date: String? = null
            // A missing temp_max or temp_min decodes as 0.0 here; only a missing date is rejected.
            var max = 0.0
            var min = 0.0
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> date = decodeStringElement(descriptor, 0)
                    1 -> max = decodeDoubleElement(descriptor, 1)
                    2 -> min = decodeDoubleElement(descriptor, 2)
                    else -> throw SerializationException("unexpected index $index")
                }
            }
            DailyForecast(date ?: throw SerializationException("date missing"), max, min)
        }
    }
}
