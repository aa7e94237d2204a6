// Stand-in for RongCloud IMLib's OnReceiveMessageWrapperListener: told (on the main thread) about each
// message the IM server delivers.
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {

    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
