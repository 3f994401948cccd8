/*
 * Read side for decoding the fields of a structure described by a SerialDescriptor. It has one
 * typed reader per primitive, readers for nested group and message fields that take the nested
 * serializer and the field's previous value, and readMessage, which returns a ValueHolder.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

public interface FieldReader {
    boolean readBoolean(SerialDescriptor sd, int index);
    byte readByte(SerialDescriptor msg, int fieldNumber);
    char readChar(SerialDescriptor msg, int fieldNumber);
    int readInt(SerialDescriptor sd, int index);
    long readLong(SerialDescriptor sd, int index);
    double readDouble(SerialDescriptor sd, int index);
    float readFloat(SerialDescriptor msg, int fieldNumber);
    short readShort(SerialDescriptor msg, int fieldNumber);
    String readString(SerialDescriptor sd, int index);
    void clearField(SerialDescriptor sd);
    int countFields(SerialDescriptor sd);
    Object readGroupField(SerialDescriptor sd, int index, KSerializer serializer, Object previousValue);
    Object readMessageField(SerialDescriptor sd, int index, KSerializer serializer, Object previousValue);
    ValueHolder readMessage(SerialDescriptor msg, int fieldNumber);
}
