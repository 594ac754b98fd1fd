/*
 * Streams values as JSON through Android's JsonWriter, serving both as the context that object
 * encoders add named fields to and as the one that value encoders write bare values to.
 * encodeValue picks a representation for each value, recursing into arrays, collections and maps.
 * It hands other types to encoders looked up by exact class, then to enum handling, then to the
 * fallback encoder. encodeField writes a name before each value and applies the null-skipping
 * rule.
 */
package json.encoding;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final boolean active;
    public final JsonWriter writer;
    /**
     * Keyed by the value's exact class, so a subclass finds no entry and moves on to the later
     * checks.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Called for any value that no earlier branch handles, inside its own JSON object.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * When true, a null field is left out entirely, name included; when false, it is written as
     * the name followed by null.
     */
    public final boolean ignoreNullValues;

    public JsonObjectWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Called before writes; throws IllegalStateException when active is false.
     */
    public final void ensureActive() {
        if(!this.active) {
            throw new IllegalStateException(("Parent context used since this context was created. Cannot use this context anymore."));
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String str = fieldDescriptor.name;
        this.ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        this.ensureActive();
        jsonWriter.value(z);
        return this;
    }

    /**
     * Order matters: null, numbers, arrays, collections and maps are handled before the encoder
     * maps, so an encoder registered for Integer or a List type is never consulted, and registered
     * encoders win over the built-in enum handling.
     */
    public final JsonObjectWriter encodeValue(Object value) throws IOException {
        if(value == null) {
            this.writer.nullValue();
            return this;
        }
        if(value instanceof Number) {
            this.writer.value(((Number)value));
            return this;
        }
        if(value.getClass().isArray()) {
            if(value instanceof byte[]) {
                byte[] bytes = (byte[])value;
                this.ensureActive();
                // Flag 2 is Base64.NO_WRAP, so a byte array becomes one unbroken string rather
                // than a JSON array of numbers.
                this.writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            this.writer.beginArray();
            if(value instanceof int[]) {
                for(int item : ((int[])value)) {
                    this.writer.value(item);
                }
            }
            else if(value instanceof long[]) {
                for(long item : ((long[])value)) {
                    this.ensureActive();
                    this.writer.value(item);
                }
            }
            else if(value instanceof double[]) {
                for(double item : ((double[])value)) {
                    this.writer.value(item);
                }
            }
            else if(value instanceof boolean[]) {
                for(boolean item : ((boolean[])value)) {
                    this.writer.value(item);
                }
            }
            else if(value instanceof Number[]) {
                // Boxed numbers recurse, so each element goes through the Number branch or becomes
                // null.
                for(Number item : ((Number[])value)) {
                    this.encodeValue(item);
                }
            }
            else {
                // Any other array is cast to Object[], and each element is encoded recursively, so
                // nested arrays become nested JSON arrays.
                for(Object item : (Object[])value) {
                    this.encodeValue(item);
                }
            }
            this.writer.endArray();
            return this;
        }
        if(value instanceof Collection) {
            this.writer.beginArray();
            for(Object item : ((Collection)value)) {
                this.encodeValue(item);
            }
            this.writer.endArray();
            return this;
        }
        if(value instanceof Map) {
            this.writer.beginObject();
            for(Map.Entry entry : (Set<Map.Entry>) ((Map)value).entrySet()) {
                Object key = entry.getKey();
                try {
                    // A non-String key fails this cast and is reported as an EncodingException
                    // naming the key and its class.
                    String name = (String) key;
                    this.encodeField(entry.getValue(), name);
                }
                catch(ClassCastException exception) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), exception);
                }
            }
            this.writer.endObject();
            return this;
        }
        ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(value.getClass());
        if(objectEncoder != null) {
            // The encoder only adds named fields; the surrounding braces come from here.
            this.writer.beginObject();
            objectEncoder.encode(value, this);
            this.writer.endObject();
            return this;
        }
        ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(value.getClass());
        if(valueEncoder != null) {
            valueEncoder.encode(value, this);
            return this;
        }
        if(value instanceof Enum) {
            // An enum implementing NumberedEnum is written as its number, and any other enum as
            // its constant name.
            if(value instanceof NumberedEnum) {
                int number = ((NumberedEnum)value).getNumber();
                this.ensureActive();
                this.writer.value(number);
            }
            else {
                String s = ((Enum)value).name();
                this.ensureActive();
                this.writer.value(s);
            }
            return this;
        }
        this.writer.beginObject();
        this.fallbackEncoder.encode(value, this);
        this.writer.endObject();
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException {
        String name = fieldDescriptor.name;
        this.ensureActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        this.ensureActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String name = fieldDescriptor.name;
        this.ensureActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        this.ensureActive();
        writer.value(j);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        this.encodeField(obj, fieldDescriptor.name);
        return this;
    }

    /**
     * Example: with ignoreNullValues true, a null field writes nothing; with it false, the same
     * field writes its name followed by null. A non-null value always writes the name and then
     * goes through encodeValue.
     */
    public final JsonObjectWriter encodeField(Object obj, String name) throws IOException {
        if (this.ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            this.ensureActive();
            this.writer.name(name);
            this.encodeValue(obj);
            return this;
        }
        this.ensureActive();
        this.writer.name(name);
        if (obj == null) {
            this.writer.nullValue();
            return this;
        }
        this.encodeValue(obj);
        return this;
    }

    /**
     * These bare-value writes used by value encoders carry no field name, so they are valid only
     * where the writer expects a value.
     */
    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        this.ensureActive();
        this.writer.value(z);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        this.ensureActive();
        this.writer.value(str);
        return this;
    }
}
