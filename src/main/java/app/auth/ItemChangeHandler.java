package app.auth;
/* Out of the build: the first commit's lines here are a library's internals that no job reaches.

import g7.c0_2;
import g7.m0_2;
import g7.n_2;
import g7.z_2;
*/

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Out of the build: the first commit's lines here are a library's internals that no job reaches.
import l7.u_2;

*/
/**
 * Two-argument function. Kind 0 reacts to a list item change.
 */
public final class ItemChangeHandler extends Lambda implements Function2 {
    public final int kind;
    public final Serializable state;

    public ItemChangeHandler(Serializable state, int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object item, Object value) {
        int kind = this.kind;
        Serializable state = this.state;
        switch (kind) {
            case 0:
                ListItem sender = (ListItem) item;
                // value must be a Boolean, but it is not used.
                boolean checked = ((Boolean) value).booleanValue();
                Intrinsics.checkNotNullParameter(sender, "sender");
                // Radio items: deselect the first selected item of the list
                if (Intrinsics.areEqual(sender.type, "RADIO")) {
                    // Only the first selected item is cleared. That item may be the sender itself
                    // if it is already selected, and the sender's own state is not set here.
                    ListState listState = (ListState) state;
                    Iterable items = listState.items;
                    ArrayList selectedItems = new ArrayList();
                    for (Object candidate : items) {
                        if (((ListItem) candidate).selected.get()) {
                            selectedItems.add(candidate);
                        }
                    }
                    if (!selectedItems.isEmpty()) {
                        ((ListItem) selectedItems.get(0)).selected.set(false);
                    }
                }
                return Unit.INSTANCE;
            default:
                /* Out of the build: the first commit's lines here are a library's internals that no job reaches.
                // The accumulator counts matched elements; each element is compared with the one
                // stored under the same key.
                int iIntValue = ((Number) obj).intValue();
                I5.h_2 element = (I5.h_2) obj2;
                I5.i_2 key = element.getKey();
                I5.h_2 not = ((k7.h_2) serializable).b.p(key);
                // For the job key, the loop walks up through parents while they are u_2 instances,
                // stopping at the expected job or at any other element.
                if (key == z_2.b) {
                    c0_2 job = (c0_2) not;
                    c0_2 element2 = (c0_2) element;
                    while (true) {
                        c0_2 current = null;
                        if (element2 == null) {
                            element2 = null;
                            break;
                        }
                        if (element2 == job || !(element2 instanceof u_2)) {
                            break;
                        }
                        m0_2 scopeJob = (m0_2) element2;
                        n_2 handle = (n_2) m0_2.b.get(scopeJob);
                        if (handle != null) {
                            current = handle.getParent();
                        }
                        element2 = current;
                    }
                    // A different ancestor means the emission came from another coroutine, so this
                    // throws.
                    if (element2 != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + ((Object) element2) + ", expected child of " + ((Object) job) + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null expected job adds nothing to the count.
                    if (job != null) {
                        iIntValue++;
                    }
                    return Integer.valueOf(iIntValue);
                }
                // Other elements must be the same instance. A mismatch returns Integer.MIN_VALUE,
                // so the total cannot reach the expected count.
                return Integer.valueOf(element == not ? iIntValue + 1 : Integer.MIN_VALUE);
                */
                return Unit.INSTANCE;
        }
    }
}
