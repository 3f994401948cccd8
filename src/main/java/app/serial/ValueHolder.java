package app.serial;

import schema.TypeDescriptor;

import codec.ValueSerializer;

/**
 * A single decoded value; isSet separates an absent field from one holding a default value.
 */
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

    Object messageValue(ValueSerializer serializer);
    ValueHolder getDefault(TypeDescriptor sd);
    FieldReader readerFor(TypeDescriptor sd);
}
