/*
 * ObjectEncoder whose behaviour depends on its type: type 1 writes a Map.Entry as two fields, its
 * key under MapEntryFields.KEY and its value under MapEntryFields.VALUE. Every other type throws
 * an EncodingException naming the value's class. JsonObjectWriter uses this class for its fallback
 * encoder.
 */
package json.encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.MapEntryFields;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int type;

    public MapEntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object object, Object output) throws IOException {
        switch (this.type) {
            case 0: {
                ObjectEncoderContext context = (ObjectEncoderContext) output;
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            }
            case 1: {
                Map.Entry entry = (Map.Entry) object;
                ObjectEncoderContext context = (ObjectEncoderContext) output;
                Charset charset = MapEntryFields.CHARSET;
                // Each add goes through the context's null and encoding rules, so keys and values
                // are encoded recursively.
                context.add(MapEntryFields.KEY, entry.getKey());
                context.add(MapEntryFields.VALUE, entry.getValue());
                return;
            }
            default: {
                ObjectEncoderContext context = (ObjectEncoderContext) output;
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            }
        }
    }
}
