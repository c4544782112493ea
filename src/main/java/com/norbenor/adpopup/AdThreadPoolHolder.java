package com.norbenor.adpopup;

/**
 * 自定义线程池单例
 * 通过双重检查锁定实现线程安全的延迟初始化
 */
public class AdThreadPoolHolder {

    private static volatile AdThreadPool threadPool;

    /**
     * 获取线程池实例，如不存在则创建
     */
    public static AdThreadPool getThreadPool() {
        if (threadPool == null) {
            synchronized (AdThreadPoolHolder.class) {
                if (threadPool == null) {
                    int cpuCount = Runtime.getRuntime().availableProcessors();
                    System.out.println(StringDecoder.decodeToString(ThreadPoolStrings.cpuCountPrefix) + cpuCount);
                    threadPool = new AdThreadPool(25, 25, 0L);
                }
            }
        }
        return threadPool;
    }
}
