package app.serial;

import schema.TypeDescriptor;

import codec.ValueSerializer;

/**
 * Target for a single field value, with nested builders and writers for structured content.
 */
public interface FieldSink {
    void clear();
    void setBoolean(boolean value);
    void setChar(char value);
    void setShort(short value);
    void setByte(byte value);
    void setFloat(float value);
    void setDouble(double value);
    void setLong(long value);
    void setString(String value);
    void setMessage(ValueSerializer serializer, Object value);
    void setTag(int nativeTag);

    FieldSink newBuilder(TypeDescriptor sd);
    FieldWriter writerFor(TypeDescriptor sd);
    FieldWriter fieldWriter(TypeDescriptor sd, int index);
}
