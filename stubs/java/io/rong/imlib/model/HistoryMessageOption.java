// Stand-in for RongCloud IMLib's HistoryMessageOption: where a history query starts (sent time), how
// many messages it returns and in which direction it walks.
package io.rong.imlib.model;

public class HistoryMessageOption {

    public enum PullOrder {
        /** Messages sent after dataTime, oldest first. */
        ASCEND,
        /** Messages sent before dataTime (0 = now), newest first. */
        DESCEND
    }

    private long dataTime;
    private int count = 20;
    private PullOrder order = PullOrder.DESCEND;

    public HistoryMessageOption() {
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrder(PullOrder order) {
        this.order = order;
    }

    public long getDataTime() {
        return dataTime;
    }

    public int getCount() {
        return count;
    }

    public PullOrder getOrder() {
        return order;
    }
}
