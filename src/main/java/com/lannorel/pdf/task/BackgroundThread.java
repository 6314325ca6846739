/*
 * Runs posted Runnables one at a time on a single shared background HandlerThread. prepareThread
 * creates the thread and its Handler once and sets the running flag. post and postDelayed enqueue
 * work only while running is true, and stopTask and cleanTask clear that flag. destroyThread quits
 * the looper and resets all static state.
 */
package com.lannorel.pdf.task;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 程序的后台任务线程管理类
 */
public class BackgroundThread extends HandlerThread {

    /**
     * 线程
     */
    private static BackgroundThread mInstance;
    /**
     * 线程处理器
     */
    private static Handler mHandler;
    /**
     * 任务计数
     */
    private static final AtomicInteger taskCount = new AtomicInteger(0);

    public static boolean running = false;

    /**
     * 构造后台线程
     */
    public BackgroundThread() {
        // Names the thread "pdf" and gives it priority 0, the default Android thread priority.
        super("pdf", 0);
    }

    /**
     * 取消某个任务
     *
     * @param runnable runnable对象
     */
    public static void cancelTask(final Runnable runnable) {
        // Requires prepareThread to have run first, because mHandler is set only there and is
        // cleared by destroyThread.
        mHandler.removeCallbacks(runnable);
    }

    /**
     * 取消所有任务
     */
    public static void cancelTasks() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 清除所有任务
     */
    public static void cleanTask() {
        stopTask();
        // stopTask runs first so that later post calls are dropped instead of refilling the queue
        // that is being cleared.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 结束线程
     */
    public static void destroyThread() {
        if (mInstance != null) {
            mInstance.quit();
            mInstance = null;
            mHandler = null;
            running = false;
        }
    }

    /**
     * 获取当前任务计数
     *
     * @return 任务计数
     */
    public static int getPendingTaskCount() {
        return taskCount.get();
    }

    /**
     * 发送一个runnable对象
     *
     * @param runnable runnable对象
     */
    public static void post(Runnable runnable) {
        if (running) {
            mHandler.post(runnable);
        }
    }

    /**
     * 发送一个delay runnable对象
     *
     * @param runnable runnable对象
     * @param delay    延迟发送时间
     */
    public static void postDelayed(Runnable runnable, long delay) {
        if (running) {
            mHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * 准备线程和处理器
     */
    public static void prepareThread() {
        if (mInstance == null) {
            mInstance = new BackgroundThread();
            mInstance.start();
            // getLooper blocks until the started thread has its Looper, so start must come before
            // it.
            mHandler = new Handler(mInstance.getLooper());
        }
        // Runs on every call, so prepareThread also resumes posting after stopTask without
        // creating a new thread.
        startTask();
    }

    /**
     * 开启任务
     */
    public static void startTask() {
        running = true;
    }

    /**
     * 暂停任务
     */
    public static void stopTask() {
        running = false;
    }
}
