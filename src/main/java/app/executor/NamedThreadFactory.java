/*
 * Thread factory whose naming scheme is fixed by the constructor through kind. Kind 0 names plain
 * threads arch_disk_io_ plus a per-factory counter starting at 0. Kind 1 wraps the task in
 * ThreadPriorityRunnable with argument 0 and gives every thread the same label. Kind 2 wraps it in
 * TracedRunnable and appends the next value of a caller-supplied AtomicLong to the label. The
 * untyped delegate and label fields are cast in newThread according to kind.
 */
package app.executor;

import concurrent.TracedRunnable;

import threads.ThreadPriorityRunnable;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Holds the HandlerExecutor for kind 0, the default thread factory for kind 1, or the shared
     * AtomicLong counter for kind 2.
     */
    public final Object delegate;

    /**
     * Holds the AtomicInteger counter for kind 0, or the name or name prefix String for kinds 1
     * and 2.
     */
    public final Serializable label;
    public final int kind;

    @Override
    public final Thread newThread(Runnable runnable) {
            return switch (kind) {
                case 0 -> {
                    Thread thread = new Thread(runnable);
                    AtomicInteger atomicInteger = (AtomicInteger) label;
                    int i = atomicInteger.getAndIncrement();
                    thread.setName("arch_disk_io_".concat(String.valueOf(i)));
                    yield thread;
                }
                case 1 -> {
                    Thread thread = ((ThreadFactory) delegate).newThread(new ThreadPriorityRunnable(runnable, 0));
                    thread.setName((String) label);
                    yield thread;
                }
                default -> {
                    AtomicLong atomicLong = (AtomicLong) delegate;
                    ThreadFactory delegate = Executors.defaultThreadFactory();
                    Thread thread = delegate.newThread(new TracedRunnable(runnable));
                    String composite = (String) label;
                    // With label pool- and the counter at 3, the thread is named pool-3 and the
                    // counter is left at 4.
                    String name = composite + atomicLong.getAndIncrement();
                    thread.setName(name);
                    yield thread;
                }
            };
        }

    public NamedThreadFactory(HandlerExecutor handlerExecutor) {
        this.kind = 0;
        this.delegate = handlerExecutor;
        this.label = new AtomicInteger(0);
    }

    public NamedThreadFactory(String str, AtomicLong atomicLong) {
        this.kind = 2;
        this.label = str;
        this.delegate = atomicLong;
    }

    public NamedThreadFactory(String str) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.label = str;
    }
}
