package app.serial;

import schema.TypeDescriptor;

import proto.ProtoMessage;

import codec.ValueSerializer;

/**
 * Writing side that pairs with FieldReader, with the same two ways of addressing fields.
 */
public interface FieldWriter {
    boolean hasField(TypeDescriptor sd);

    void writeBooleanField(TypeDescriptor sd, int index, boolean value);
    void writeByteField(ProtoMessage msg, int fieldNumber, byte value);
    void writeCharField(ProtoMessage msg, int fieldNumber, char value);
    /**
     * Unlike the other writers, the value comes first and the descriptor last.
     */
    void writeIntEntry(int value, int index, TypeDescriptor sd);
    void writeLongField(TypeDescriptor sd, int index, long value);
    void writeDoubleField(TypeDescriptor sd, int index, double value);
    void writeFloatField(ProtoMessage msg, int fieldNumber, float value);
    void writeShortField(ProtoMessage msg, int fieldNumber, short value);
    void writeStringField(TypeDescriptor sd, int index, String value);
    void clearField(TypeDescriptor sd);

    void writeGroupField(TypeDescriptor sd, int index, ValueSerializer serializer, Object value);
    void writeMessageField(TypeDescriptor sd, int index, ValueSerializer serializer, Object value);
    FieldSink builderFor(ProtoMessage msg, int fieldNumber);
}
