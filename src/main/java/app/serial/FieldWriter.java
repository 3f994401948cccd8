/*
 * Write side matching FieldReader: typed writers keyed by descriptor and field index, and nested
 * group and message writes with their serializers. builderFor returns a FieldSink for one field,
 * and hasField tests a descriptor.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

public interface FieldWriter {
    boolean hasField(SerialDescriptor sd);

    void writeBooleanField(SerialDescriptor sd, int index, boolean value);
    void writeByteField(SerialDescriptor msg, int fieldNumber, byte value);
    void writeCharField(SerialDescriptor msg, int fieldNumber, char value);
    /**
     * Unlike the other writers, this takes the value first and the descriptor last.
     */
    void writeIntEntry(int value, int index, SerialDescriptor sd);
    void writeLongField(SerialDescriptor sd, int index, long value);
    void writeDoubleField(SerialDescriptor sd, int index, double value);
    void writeFloatField(SerialDescriptor msg, int fieldNumber, float value);
    void writeShortField(SerialDescriptor msg, int fieldNumber, short value);
    void writeStringField(SerialDescriptor sd, int index, String value);
    void clearField(SerialDescriptor sd);

    void writeGroupField(SerialDescriptor sd, int index, KSerializer serializer, Object value);
    void writeMessageField(SerialDescriptor sd, int index, KSerializer serializer, Object value);
    FieldSink builderFor(SerialDescriptor msg, int fieldNumber);
}
