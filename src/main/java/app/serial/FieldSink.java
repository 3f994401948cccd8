/*
 * Target for single values: typed setters, a message setter that takes its serializer, and a
 * native tag setter. It also has factories that return a nested FieldSink, or a FieldWriter for a
 * descriptor or one of its fields.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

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
    void setMessage(KSerializer serializer, Object value);
    void setTag(int nativeTag);

    FieldSink newBuilder(SerialDescriptor sd);
    FieldWriter writerFor(SerialDescriptor sd);
    FieldWriter fieldWriter(SerialDescriptor sd, int index);
}
