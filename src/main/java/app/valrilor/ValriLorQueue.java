/*
 * Hands out ValriLorModel items from a concurrent queue. Before each item is returned, stale heads
 * are dropped by comparing them with the timestamp of the last item handed out.
 */
package app.valrilor;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

/**
 * 按时间戳出队，丢弃早于上一次出队时间戳的元素
 */

public final class ValriLorQueue {
    @NotNull
    public final ConcurrentLinkedQueue<ValriLorModel> queue = new ConcurrentLinkedQueue<ValriLorModel>();
    /** The same queue, under the name the wheel's posted release reads. */
    @NotNull
    public final ConcurrentLinkedQueue<ValriLorModel> items = queue;
    /**
     * Starts at 0, so before the first item is handed out only negative timestamps count as stale.
     */
    public long lastTimeStamp;

    public final ValriLorModel next(){
        ConcurrentLinkedQueue<ValriLorModel> q = queue;
        ValriLorModel po = q.peek();
        if(po == null)return null;
        // Only strictly older items are dropped. For example, with lastTimeStamp 100, a head of 99
        // is removed, while a head of 100 is returned.
        if(po.getTimeStamp() < lastTimeStamp ){

            q.remove();
            // Each stale head adds one level of recursion, so a long run of stale items deepens
            // the call stack.
            return next();
        }else {
            ValriLorModel p = q.poll();
            if(p != null){
                lastTimeStamp = p.getTimeStamp();
            }
            return p;

        }
    }

}
