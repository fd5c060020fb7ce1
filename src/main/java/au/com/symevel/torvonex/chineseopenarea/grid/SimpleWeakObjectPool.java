/*
 * Keeps a fixed-capacity stack of weak references, so a pooled object can still be garbage
 * collected. put pushes onto the next slot and refuses when the pool is full, get pops the most
 * recent entry, and clearPool empties every slot. put and get both synchronize on the pool.
 */
package au.com.symevel.torvonex.chineseopenarea.grid;

import java.lang.ref.WeakReference;

/**
 * 弱引用对象缓存池
 */
public final class SimpleWeakObjectPool<T> {

    //数组 大小
    private int size;

    //数组弱引用
    private WeakReference<T>[] objsPool;

    //当前指针的位置
    private int curPointer = -1;


    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = new WeakReference[size];
    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    /**
     * 取出最后放入的对象，对象已被回收时返回 null
     */
    public synchronized T get() {
        if (curPointer != -1 && curPointer <= objsPool.length) {
            T obj = objsPool[curPointer].get();
            objsPool[curPointer] = null;
            curPointer--;
            return obj;
        }
        return null;
    }


    public synchronized boolean put(T t) {
        // The pool is full once the pointer reaches the last index; with the default size of 5, a
        // sixth put returns false.
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        }
        curPointer++;
        objsPool[curPointer] = new WeakReference<>(t);

        return true;
    }

    /**
     * 清除池
     */
    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }

}
