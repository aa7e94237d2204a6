// Stand-in for RongCloud IMLib's IRongCoreEnum: result codes handed to IRongCoreCallback callbacks.
package io.rong.imlib;

public interface IRongCoreEnum {

    enum CoreErrorCode {
        SUCCESS(0),
        /** The client is not connected to the IM server. */
        NOT_CONNECTED(30001),
        /** The server acknowledged the message with a refusal. */
        REJECTED_BY_SERVER(405),
        /** No acknowledgement arrived in time. */
        MSG_SEND_TIMEOUT(30003),
        /** Bad argument (missing target, message or content). */
        PARAMETER_ERROR(33003),
        /** The media file could not be read or fetched. */
        FILE_ERROR(34002),
        UNKNOWN(-1);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
