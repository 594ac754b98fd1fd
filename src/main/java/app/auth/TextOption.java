/*
 * Holds one text option with a fixed kind and two flags that start false; only the text is checked
 * for null.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class TextOption {
    public final int kind;
    public String text;
    public boolean checked;
    public boolean pending;

    public TextOption(int optionKind, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        kind = optionKind;
        text = value;
        checked = false;
        pending = false;
    }
}
