package app.auth;

import kotlin.jvm.internal.Intrinsics;

/**
 * Option row. text must be non-null, and checked and pending both start false.
 */
public final class TextOption {
    public final int kind;
    public String text;
    public boolean checked;
    public boolean pending;

    public TextOption(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        kind = i;
        text = str;
        checked = false;
        pending = false;
    }
}
