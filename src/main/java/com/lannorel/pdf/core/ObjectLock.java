package com.lannorel.pdf.core;

/**
 * Monitor for calls into the engine's font and document tables: callers lock on ObjectLock.class,
 * so the class itself holds nothing.
 */
public final class ObjectLock {

    private ObjectLock() {
    }
}
