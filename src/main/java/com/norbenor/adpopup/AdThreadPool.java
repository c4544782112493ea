/*
 * ThreadPoolExecutor with an unbounded LinkedBlockingQueue and a keep-alive in milliseconds.
 * Because that queue never fills, the pool never grows past corePoolSize threads and extra tasks
 * wait in the queue.
 */
package com.norbenor.adpopup;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 广告线程池：任务排队，由工作线程执行
 */
public class AdThreadPool extends ThreadPoolExecutor {

    public AdThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveMillis) {
        super(corePoolSize, maximumPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
