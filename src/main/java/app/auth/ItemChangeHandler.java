package app.auth;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument function. Kind 0 reacts to a list item change.
 */
public final class ItemChangeHandler extends Lambda implements Function2 {
    public final int kind;
    public final Serializable state;

    public ItemChangeHandler(Serializable serializable, int i) {
        super(2);
        this.kind = i;
        this.state = serializable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Serializable serializable = this.state;
        switch (i) {
            case 0:
                ListItem listItem = (ListItem) obj;
                // obj2 must be a Boolean, but its value is not used.
                boolean z = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(listItem, "sender");
                // Radio items: deselect the first selected item of the list
                if (Intrinsics.areEqual(listItem.type, "RADIO")) {
                    // Only the first selected item is cleared. That item may be the sender itself
                    // if it is already selected, and the sender's own state is not set here.
                    ListState listState = (ListState) serializable;
                    Iterable iterableIterable = listState.items;
                    ArrayList arrayList = new ArrayList();
                    for (Object next : iterableIterable) {
                        Object checkable = next;
                        if (((ListItem) checkable).selected.get()) {
                            arrayList.add(next);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        ((ListItem) arrayList.get(0)).selected.set(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
