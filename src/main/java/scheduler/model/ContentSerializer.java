/*
 * Converts Content to and from kotlinx.serialization as a structure of two string elements, type
 * at index 0 and id at index 1. The descriptor, both encode and decode paths, and childSerializers
 * all rely on that index order. Decoding accepts the elements in whatever order the format yields
 * them and leaves the required-field check to the Content constructor.
 */
package scheduler.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSerializer implements GeneratedSerializer {
	
	/**
	 * Declared before the static block, so the descriptor is built around a non-null serializer
	 * instance.
	 */
	public static final ContentSerializer serializer = new ContentSerializer();
	
	private static final SerialDescriptor descriptor;
	
	static {
		PluginGeneratedSerialDescriptor pluginDescriptor;
		pluginDescriptor = new PluginGeneratedSerialDescriptor(
				"cloud.veyli.scheduler.Content", serializer, 2);
		// The false flag marks each element as required rather than optional.
		pluginDescriptor.addElement("type", false);
		pluginDescriptor.addElement("id", false);
		descriptor = pluginDescriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
	    final Content content = (Content) value;
	    Intrinsics.checkNotNullParameter(content, "value");
	    final SerialDescriptor serialDesc = this.descriptor;
	    final CompositeEncoder fieldSink = encoder.beginStructure(serialDesc);
	    CompositeEncoder output = fieldSink;
	    int index = 0;
	    SerialDescriptor fields = serialDesc;
	    output.encodeStringElement(fields, index, content.type);
	    fields = serialDesc;
	    index = 1;
	    output.encodeStringElement(fields, index, content.id);
	    output.endStructure(serialDesc);
	}

	@Override
	public Object deserialize(Decoder decoder) {
		final SerialDescriptor serialDesc = this.descriptor;
		final CompositeDecoder input = decoder.beginStructure(serialDesc);
		String type = null;
		String id = null;
		boolean loop = true;
		int bits = 0;
		// Reads element indices until the decoder reports -1 for the end of the structure; any
		// index other than 0 or 1 throws UnknownFieldException.
		while (loop) {
		    int index = input.decodeElementIndex(serialDesc);
		    switch (index) {
		        case -1 ->
		            loop = false;
		        case 0 -> {
		            type = input.decodeStringElement(serialDesc, 0);
		            bits |= 1;
		        }
		        case 1 -> {
		            id = input.decodeStringElement(serialDesc, 1);
		            bits |= 2;
		        }
		        default ->
		        	throw new UnknownFieldException(index);
		    }
		}
		input.endStructure(serialDesc);
		// bits is 3 only when both elements appeared; otherwise the constructor raises a
		// missing-field error.
		return new Content(bits, type, id);
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public KSerializer[] childSerializers() {
		final KSerializer[] arrayOfSerializers = new KSerializer[2];
		final StringSerializer stringSerializer = StringSerializer.INSTANCE;
		arrayOfSerializers[0] = stringSerializer;
		arrayOfSerializers[1] = stringSerializer;
	    return arrayOfSerializers;
	}

}
