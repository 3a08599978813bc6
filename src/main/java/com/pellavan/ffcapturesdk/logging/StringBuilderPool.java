/*
 * A synchronized stack of cleared StringBuilders. newObject pops one, or creates a new one when
 * the stack is empty. freeObject clears a builder and pushes it while fewer than maxPoolSize are
 * held; any extra builders are dropped. top is the index of the last stored builder, and -1 means
 * the stack is empty.
 */
package com.pellavan.ffcapturesdk.logging;

/**
 * Pool of StringBuilder objects that are recycled
 * in order to save on object creation.
 */
public class StringBuilderPool {
    private final StringBuilder[] pool;
    private final int maxIndex;
    private int top = -1;


    public StringBuilderPool(int maxPoolSize) {
        pool = new StringBuilder[maxPoolSize];
        maxIndex = pool.length - 1;
    }


    public synchronized void freeObject(StringBuilder builder) {
        if (builder == null)
            return;

        // Cleared on return, so newObject always hands out an empty builder.
        builder.setLength(0);
        if (top < maxIndex)
        {
            top++;
            pool[top] = builder;
        }
    }

    public synchronized StringBuilder newObject()
    {
        StringBuilder builder;
        if (top == -1) {
            builder = new StringBuilder();
        } else {
            builder = pool[top];
            top--;
        }
        return builder;
    }

}
