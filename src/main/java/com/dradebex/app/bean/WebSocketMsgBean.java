/*
 * Models a socket message: a code, a message and a nested payload with a command, a sequence, an
 * owner number and an extend string. The payload replaces the generated owner getter, equality and
 * hash with hand-written versions, so the owner is exposed and compared as text.
 */
package com.dradebex.app.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class WebSocketMsgBean implements Serializable {

    /**
     * Only the inner payload defines its own equality; code and message are compared through the
     * Lombok-generated methods of this class.
     */
    private int code;
    private String message;
    private DataBean data;

    /**
     * DataBean is a non-static inner class, so each instance keeps a reference to its enclosing
     * WebSocketMsgBean, and serializing a DataBean writes that enclosing object too.
     */
    @Data
    public class DataBean implements Serializable {

        private String cmd;
        private String seq;
        private int owner;
        private String extend;

        /**
         * Lombok generates no getter once a method with this name exists, so callers get text: an
         * owner of 0 reads as "0". Because String.valueOf never returns null here, the null
         * branches for owner in equals and hashCode are not reached.
         */
        public String getOwner() {
            return String.valueOf(owner);
        }

        /**
         * Both objects must accept each other, so a subclass that narrows canEqual stays unequal
         * to a plain DataBean.
         */
        protected boolean canEqual(Object o) {
            return o instanceof DataBean;
        }

        // owner is compared and hashed through its String form
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DataBean)) {
                return false;
            }
            DataBean other = (DataBean) o;
            if (!other.canEqual(this)) {
                return false;
            }
            String thisOwner = getOwner();
            String otherOwner = other.getOwner();
            if (thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)) {
                return false;
            }
            String thisCmd = getCmd();
            String otherCmd = other.getCmd();
            if (thisCmd == null ? otherCmd != null : !thisCmd.equals(otherCmd)) {
                return false;
            }
            String thisSeq = getSeq();
            String otherSeq = other.getSeq();
            if (thisSeq == null ? otherSeq != null : !thisSeq.equals(otherSeq)) {
                return false;
            }
            String thisExtend = getExtend();
            String otherExtend = other.getExtend();
            return thisExtend == null ? otherExtend == null : thisExtend.equals(otherExtend);
        }

        @Override
        public int hashCode() {
            String thisOwner = getOwner();
            // It uses the same four fields as equals with the multiplier 59 and 43 for a null, so
            // payloads that are equal always produce the same hash.
            int result = 59 + (thisOwner == null ? 43 : thisOwner.hashCode());
            String thisCmd = getCmd();
            result = result * 59 + (thisCmd == null ? 43 : thisCmd.hashCode());
            String thisSeq = getSeq();
            result = result * 59 + (thisSeq == null ? 43 : thisSeq.hashCode());
            String thisExtend = getExtend();
            return result * 59 + (thisExtend == null ? 43 : thisExtend.hashCode());
        }
    }

}
