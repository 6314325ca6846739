package com.lannorel.pdf.tools.task;

/**
 * A tool with state of its own, dropped by clean() when the view resets.
 */
public interface TaskDeal {
    void clean();
}
