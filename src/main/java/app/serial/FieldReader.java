package app.serial;

import schema.TypeDescriptor;

import proto.ProtoMessage;

import codec.ValueSerializer;

/**
 * Reading side that pairs with FieldWriter; some primitives are addressed by descriptor and index,
 * others by message and field number.
 */
public interface FieldReader {
    boolean readBoolean(TypeDescriptor sd, int index);
    byte readByte(ProtoMessage msg, int fieldNumber);
    char readChar(ProtoMessage msg, int fieldNumber);
    int readInt(TypeDescriptor sd, int index);
    long readLong(TypeDescriptor sd, int index);
    double readDouble(TypeDescriptor sd, int index);
    float readFloat(ProtoMessage msg, int fieldNumber);
    short readShort(ProtoMessage msg, int fieldNumber);
    String readString(TypeDescriptor sd, int index);
    void clearField(TypeDescriptor sd);
    int countFields(TypeDescriptor sd);
    /**
     * previousValue allows an existing value to be merged instead of replaced.
     */
    Object readGroupField(TypeDescriptor sd, int index, ValueSerializer serializer, Object previousValue);
    Object readMessageField(TypeDescriptor sd, int index, ValueSerializer serializer, Object previousValue);
    ValueHolder readMessage(ProtoMessage msg, int fieldNumber);
}
