package com.lannorel.pdf.tools.task;

/**
 * Called with each result of a task, and once more with done set when it ends.
 */
public interface TaskCompleteListener<T> {
    void onCompleted(T result, boolean done);
}
