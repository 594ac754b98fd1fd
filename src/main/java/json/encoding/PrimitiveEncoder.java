/*
 * ValueEncoder that writes a bare value: type 0 expects a String and any other type a Boolean, so
 * a value of the wrong class fails its cast with a ClassCastException.
 */
package json.encoding;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int type;

    public PrimitiveEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object object, Object output) throws IOException {
        switch (this.type) {
            case 0:
                String str = (String)object;
                ((ValueEncoderContext)output).add(str);
                return;
            default:
                ((ValueEncoderContext)output).add(((Boolean)object).booleanValue());
        }
    }
}
