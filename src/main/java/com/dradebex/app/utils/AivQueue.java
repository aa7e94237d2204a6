/*
 * Bounded first-in-first-out queue of aiv tasks that refuses any task it cannot keep. With zero
 * capacity, enqueue refuses the incoming task at once. When the queue is full, enqueue drops and
 * refuses the oldest task, and poll returns tasks in arrival order. Every method locks on the
 * instance, so callers on several threads see a consistent size.
 */
package com.dradebex.app.utils;

import com.dradebex.app.bean.aiv.AivBean;

import java.util.LinkedList;
import java.util.Queue;

import lombok.Getter;

public class AivQueue {
    @Getter
    private final int maxSize;
    private final Queue<AivBean> queue;

    /**
     * @param maxSize aiv等待队列最大值
     */
    public AivQueue(int maxSize) {
        this.maxSize = maxSize;
        this.queue = new LinkedList<>();
    }

    public synchronized void enqueue(AivBean item) {
        // 如果下发的队列field为0，则表示不能排队
        if (maxSize == 0) {
            // Integer.parseInt throws NumberFormatException if the anchor id is not numeric, and
            // the task is then neither refused nor queued.
            CoreMisc.refuse(item.getMedia_id(), Integer.parseInt(item.getAnchor().getData().getId()), item.getRecord_id(), item.getDispatch_type(), 10);
            return;
        }
        MyLog.d("入队等待 aiv task->" + item.toString());
        // For example, maxSize 2 holding A and B: enqueueing C refuses A, leaving B then C.
        if (queue.size() >= maxSize) {
            MyLog.d("队列已满，移除最早的aiv任务");
            AivBean oldAivBean = queue.poll();
            if (oldAivBean != null) {
                CoreMisc.refuse(oldAivBean.getMedia_id(), Integer.parseInt(oldAivBean.getAnchor().getData().getId()), oldAivBean.getRecord_id(), oldAivBean.getDispatch_type(), 10);
            }
        }
        queue.offer(item);
    }

    public synchronized AivBean poll(){
        return queue.poll();
    }

    public synchronized int size() {
        return queue.size();
    }

    public synchronized boolean isEmpty(){
        return queue.isEmpty();
    }
}
