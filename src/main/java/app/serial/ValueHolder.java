/*
 * Read access to one value: whether it is set, typed getters, and a message getter that uses a
 * serializer. It also looks up a default holder or a FieldReader for a descriptor.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

public interface ValueHolder {
    boolean isSet();

    boolean booleanValue();
    byte byteValue();
    char charValue();
    int intValue();
    long longValue();
    double doubleValue();
    float floatValue();
    short shortValue();
    String stringValue();

    Object messageValue(KSerializer serializer);
    ValueHolder getDefault(SerialDescriptor sd);
    FieldReader readerFor(SerialDescriptor sd);
}
