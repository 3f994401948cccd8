/*
 * Converts Schedule to and from kotlinx.serialization as a structure of thirteen elements. The
 * indices fixed by the descriptor tie serialize, deserialize and childSerializers together. Only
 * id and content are required. The other eleven are written only when they differ from a default
 * value or when the output asks for defaults. Decoding accepts elements in any order, records the
 * ones that appeared in a bit mask, and hands the mask and all values to the Schedule constructor.
 */
package scheduler.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.collections.EmptyList;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ScheduleSerializer implements GeneratedSerializer {
	
	/**
	 * Declared before the static block, so the descriptor refers to a non-null instance.
	 */
	public static final ScheduleSerializer serializer = new ScheduleSerializer();
	
	private static final SerialDescriptor descriptor;
	
	static {
		PluginGeneratedSerialDescriptor pluginDescriptor;
		pluginDescriptor = new PluginGeneratedSerialDescriptor(
				"cloud.veyli.scheduler.Schedule", serializer, 0xd);
		// These names are the wire keys, in snake_case while the Schedule fields are camelCase.
		// The false and true flags mark required and optional elements.
		pluginDescriptor.addElement("id", false);
		pluginDescriptor.addElement("content", false);
		pluginDescriptor.addElement("target_kind", true);
		pluginDescriptor.addElement("days", true);
		pluginDescriptor.addElement("start_time", true);
		pluginDescriptor.addElement("end_time", true);
		pluginDescriptor.addElement("start_date", true);
		pluginDescriptor.addElement("end_date", true);
		pluginDescriptor.addElement("expires_at", true);
		pluginDescriptor.addElement("priority", true);
		pluginDescriptor.addElement("is_override", true);
		pluginDescriptor.addElement("enabled", true);
		pluginDescriptor.addElement("published_at", true);
		descriptor = pluginDescriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
	    final Schedule schedule = (Schedule) value;
	    Intrinsics.checkNotNullParameter(schedule, "value");
	    final SerialDescriptor serialDesc = this.descriptor;
	    final CompositeEncoder fieldSink = encoder.beginStructure(serialDesc);
	    CompositeEncoder output = fieldSink;
	    int index = 0x0;
	    SerialDescriptor field = serialDesc;
	    output.encodeStringElement(field, index, schedule.id);
		index = 1;
		field = serialDesc;
	    // content is always written as a nested structure through ContentSerializer, since there
	    // is no default to omit it against.
	    output.encodeSerializableElement(serialDesc, index, ContentSerializer.serializer, schedule.content);
	    // shouldEncodeElementDefault asks the output whether defaults must be written anyway; otherwise a targetKind
	    // equal to "" is left out.
	    if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(schedule.targetKind, "")) {
	        index = 2;
	        field = serialDesc;
	        output.encodeStringElement(field, index, schedule.targetKind);
	    }
	    // days is compared with EmptyList.INSTANCE through List equality, so any empty list counts
	    // as the default and is left out. Its serializer comes from slot 3 of
	    // Schedule.serializers, the same slot deserialize and childSerializers use.
	    if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(schedule.days, EmptyList.INSTANCE)) {
	    	Object obj = Schedule.serializers[3];
	        index = 3;
	        field = serialDesc;
	        output.encodeSerializableElement(field, index, (KSerializer) obj, schedule.days);
	    }
	    if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(schedule.startTime, "")) {
	        index = 4;
	        field = serialDesc;
	        output.encodeStringElement(field, index, schedule.startTime);
	    }
	    if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(schedule.endTime, "")) {
	        index = 5;
	        field = serialDesc;
	        output.encodeStringElement(field, index, schedule.endTime);
	    }
	    // The three nullable date strings are skipped only when null, so an empty string is still
	    // written. When defaults are forced, encodeNullableSerializableElement can write an
	    // explicit null.
	    if (output.shouldEncodeElementDefault(serialDesc, 6) || schedule.startDate != null) {
	    	KSerializer kser = (KSerializer) StringSerializer.INSTANCE;
			Object obj2 = schedule.startDate;
			index = 6;
            field = serialDesc;
	        output.encodeNullableSerializableElement(field, index, kser, obj2);
	    }
	    if (output.shouldEncodeElementDefault(serialDesc, 7) || schedule.endDate != null) {
	    	final KSerializer kser = (KSerializer) StringSerializer.INSTANCE;
			final Object obj2 = schedule.endDate;
	    	index = 7;
	        field = serialDesc;
	        output.encodeNullableSerializableElement(field, index, kser, obj2);
	    }
	    if (output.shouldEncodeElementDefault(serialDesc, 8) || schedule.expiresAt != null) {
	    	final KSerializer kser = (KSerializer) StringSerializer.INSTANCE;
			final Object obj2 = schedule.expiresAt;
	        index = 8;
	        field = serialDesc;
	        output.encodeNullableSerializableElement(field, index, kser, obj2);
	    }
	    // Priority 5 is treated as the default here, so a schedule with priority 5 has no priority
	    // key in the output.
	    if (output.shouldEncodeElementDefault(serialDesc, 9) || schedule.priority != 0x5) {
	        index = 9;
	        field = serialDesc;
	        output.encodeIntElement(serialDesc, index, schedule.priority);
	    }
	    // The two booleans are written only when they differ from their defaults: isOverride when
	    // true and enabled when false.
	    if (output.shouldEncodeElementDefault(serialDesc, 10) || schedule.isOverride) {
	        index = 10;
	        field = serialDesc;
	        output.encodeBooleanElement(field, index, schedule.isOverride);
	    }
	    if (output.shouldEncodeElementDefault(serialDesc, 11) || !schedule.enabled) {
	        index = 11;
	        field = serialDesc;
	        output.encodeBooleanElement(field, index, schedule.enabled);
	    }
	    if (output.shouldEncodeElementDefault(serialDesc, 12) || !Intrinsics.areEqual(schedule.publishedAt, "")) {
	        index = 12;
	        field = serialDesc;
	        output.encodeStringElement(field, index, schedule.publishedAt);
	    }
	    output.endStructure(serialDesc);

	}

	@Override
	public Object deserialize(Decoder decoder) {
		final SerialDescriptor serialDesc = this.descriptor;
		final CompositeDecoder fieldSource = decoder.beginStructure(serialDesc);
		// The locals start as null, zero or false. Whether an element was actually read shows only
		// in seen, not in these starting values.
		final KSerializer[] serializers = Schedule.serializers;
		String expiresAt = null;
		String id = null;
		Content content = null;
		String targetKind = null;
		List days = null;
		String startTime = null;
		String endTime = null;
		String startDate = null;
		String endDate = null;
		String publishedAt = null;
		boolean loop = true;
		int seen = 0;
		int priority = 0;
		boolean isOverride = false;
		boolean enabled = false;
		while (loop) {
			// -1 marks the end of the structure, and any index without a case below throws
			// UnknownFieldException.
			int index = fieldSource.decodeElementIndex(serialDesc);
		    switch (index) {
				case -1: {
					loop = false;
					break;
				}
				case 0: {
		            id = fieldSource.decodeStringElement(serialDesc, 0);
		            // Bit i of seen stands for element i. For example, id sets 0x1, priority at
		            // index 9 sets 0x200 and published_at at index 12 sets 0x1000, so input with
		            // only id and content leaves seen at 0x3.
		            seen |= 0x1;
		            break;
				}
				case 1: {
					content = (Content) fieldSource.decodeSerializableElement(
							serialDesc, 1, ContentSerializer.serializer, content);
					seen |= 0x2;
					break;
				}
				case 2: {
					targetKind = fieldSource.decodeStringElement(serialDesc, 2);
					seen |= 0x4;
					break;
				}
				case 3: {
					days = (List) fieldSource.decodeSerializableElement(serialDesc, 3, serializers[3], days);
					seen |= 0x8;
					break;
				}
				case 4: {
					startTime = fieldSource.decodeStringElement(serialDesc, 4);
					seen |= 0x10;
					break;
				}
				case 5: {
					endTime = fieldSource.decodeStringElement(serialDesc, 5);
					seen |= 0x20;
					break;
				}
				case 6: {
                    // Nullable decoding lets the input carry an explicit null, which leaves
                    // startDate null yet still sets bit 0x40.
                    startDate = (String) fieldSource.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, startDate);
                    seen |= 0x40;
					break;
				}
				case 7: {
                    endDate = (String) fieldSource.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, endDate);
                    seen |= 0x80;
                    break;
				}
				case 8: {
                    expiresAt = (String) fieldSource.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, expiresAt);
                    seen |= 0x100;
                    break;
				}
				case 9: {
					priority = fieldSource.decodeIntElement(serialDesc, 9);
					seen |= 0x200;
					break;
				}
				case 10: {
					isOverride = fieldSource.decodeBooleanElement(serialDesc, 10);
					seen |= 0x400;
					break;
				}
				case 11: {
					enabled = fieldSource.decodeBooleanElement(serialDesc, 11);
					seen |= 0x800;
					break;
				}
				case 12: {
					publishedAt = fieldSource.decodeStringElement(serialDesc, 12);
					seen |= 0x1000;
					break;
				}
				default: {
					throw new UnknownFieldException(index);
				}
			}
		}
		fieldSource.endStructure(serialDesc);
        return new Schedule(
        		seen, id, content, targetKind, days, startTime, endTime,
        		startDate, endDate, expiresAt, priority, isOverride, enabled, publishedAt);
	}

	@Override
	public KSerializer[] childSerializers() {
		// The array order must match the descriptor indices. The three date strings are wrapped as
		// nullable to match their nullable encode and decode calls.
		KSerializer[] serializers = Schedule.serializers;
		StringSerializer stringSerializer2 = StringSerializer.INSTANCE;
        return new KSerializer[]{
        		stringSerializer2, 
        		ContentSerializer.serializer,
        		stringSerializer2, 
        		serializers[0x3], 
        		stringSerializer2, 
        		stringSerializer2,
        		BuiltinSerializersKt.getNullable(stringSerializer2),
        		BuiltinSerializersKt.getNullable(stringSerializer2),
        		BuiltinSerializersKt.getNullable(stringSerializer2), 
        		IntSerializer.INSTANCE, 
        		BooleanSerializer.INSTANCE, 
        		BooleanSerializer.INSTANCE, 
        		stringSerializer2};
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

}
