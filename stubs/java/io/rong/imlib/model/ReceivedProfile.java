// Stand-in for RongCloud IMLib's ReceivedProfile: delivery details handed to the receive listener
// with each incoming message.
package io.rong.imlib.model;

public class ReceivedProfile {
    private final int left;
    private final boolean offline;

    public ReceivedProfile(int left, boolean offline) {
        this.left = left;
        this.offline = offline;
    }

    /** Messages of the same batch still to be delivered after this one. */
    public int getLeft() {
        return left;
    }

    public boolean isOffline() {
        return offline;
    }
}
