/*
 * One Handler subclass whose constructor picks one of three jobs. Mode 0 turns dialog button
 * messages into listener calls or a dismiss, keeping the dialog weakly. Mode 1 drains a shared
 * pending queue on the given looper. Mode 2 runs on the main looper and turns session update
 * messages into a coroutine launch on a scope built from the stored dispatcher.
 */
package app.resources;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import dispatch.CoroutineDispatcherProvider;
import errors.ErrorReporter;
import runtime.Intrinsics;
import scope.CoroutineScopeFactory;
import security.BiometricPromptBuilder;
import sessions.SessionRepository;
import sessionupdate.SessionUpdateAction;
import taskqueue.PendingTaskQueue;

public final class MultiEventHandler extends Handler {
    public final int mode;  // 0: dialog button messages, 1: pending queue delivery, 2: session updates
    public final Object payload;

    public MultiEventHandler(DialogInterface dialogInterface) {
        super();
        this.mode = 0;
        // Held weakly, so onClick can receive null once the dialog has been collected.
        this.payload = new WeakReference(dialogInterface);
    }

    public MultiEventHandler(PendingTaskQueue pendingTaskQueue, Looper looper) {
        super(looper);
        this.mode = 1;
        this.payload = pendingTaskQueue;
    }

    public MultiEventHandler(CoroutineDispatcherProvider backgroundDispatcher) {
        // The null check throws at construction, before any message arrives.
        super(Looper.getMainLooper());
        this.mode = 2;
        Intrinsics.checkNotNullParameter(backgroundDispatcher, "backgroundDispatcher");
        this.payload = backgroundDispatcher;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(this.mode) {
            case 0: {
                int what = message.what;
                // -1, -2 and -3 are the DialogInterface button ids, and their obj must be an
                // OnClickListener. For what 1, obj must be the DialogInterface to dismiss. Any
                // other what is ignored.
                if(what != -3 && what != -2 && what != -1) {
                    if(what == 1) {
                        ((DialogInterface)message.obj).dismiss();
                    }
                }
                else {
                    DialogInterface dialogInterface = (DialogInterface)((WeakReference)this.payload).get();
                    ((DialogInterface.OnClickListener)message.obj).onClick(dialogInterface, message.what);
                }
                return;
            }
            case 1: {
                // Any other what goes to the base Handler.
                if(message.what == 1) {
                    PendingTaskQueue pendingTaskQueue = (PendingTaskQueue)this.payload;
                    while(true) {
                        int count;
                        BiometricPromptBuilder[] pending;
                        // The queue is copied and cleared under its lock, and the items are
                        // handled outside it. Items added meanwhile are picked up on the next
                        // pass. The loop ends only when a pass finds the queue empty.
                        synchronized(pendingTaskQueue.lock) {
                            count = pendingTaskQueue.pendingItems.size();
                            if(count <= 0) {
                                break;
                            }
                            pending = new BiometricPromptBuilder[count];
                            pendingTaskQueue.pendingItems.toArray(pending);
                            pendingTaskQueue.pendingItems.clear();
                        }
                        for(int index = 0; index < count; ++index) {
                            BiometricPromptBuilder item = pending[index];
                            // The first element of a non-empty items list is reported, then the
                            // throw ends handling, so later items in this snapshot are not
                            // reached.
                            if(((ArrayList)(item.items)).size() > 0) {
                                ErrorReporter.report(((ArrayList)(item.items)).get(0));
                                throw null;
                            }
                        }
                    }
                }
                else {
                    super.handleMessage(message);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(message, "msg");
                // Only what 3 is handled. Other messages are logged as unexpected and passed to
                // the base Handler.
                if(message.what != 3) {
                    Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + message);
                    super.handleMessage(message);
                    return;
                }
                // Stays empty when the message has no bundle or no SessionUpdateExtra string.
                String update = "";
                BaseBundle data = message.getData();
                if(data != null) {
                    String extra = data.getString("SessionUpdateExtra");
                    if(extra != null) {
                        update = extra;
                    }
                }
                Log.d("SessionLifecycleClient", "Session update received: " + update);
                // A new scope is built from the dispatcher for each update message.
                SessionRepository.launch(CoroutineScopeFactory.create(((CoroutineDispatcherProvider)this.payload)), new SessionUpdateAction(update, null));
                return;
            }
        }
    }
}
