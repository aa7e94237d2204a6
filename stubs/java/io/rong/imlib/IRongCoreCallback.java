// Stand-in for RongCloud IMLib's IRongCoreCallback: the callback shapes of RongCoreClient. All are
// invoked on the main thread.
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;

public interface IRongCoreCallback {

    abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    interface ISendMessageCallback {
        /** The message got its local id and is stored (status SENDING). */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    interface IGetMessageCallback {
        void onComplete(List<Message> messages, IRongCoreEnum.CoreErrorCode errorCode);
    }
}
