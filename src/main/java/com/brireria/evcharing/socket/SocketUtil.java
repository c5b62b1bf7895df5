/*
 * Keeps one string-coded TCP connection to a fixed host and port using RxJava, and passes received
 * text to a listener on the Android main thread. startConnection subscribes to the cached connect
 * observable. The first time that observable is built, a 3-second polling task also starts and
 * reconnects whenever isNeedReconnect is set. Input errors and failed connects set that flag. A
 * later successful connect clears it and, if it was set, notifies the reconnect listener after 500
 * ms. Listeners are attached through chainable setters, and close stops the polling and drops the
 * connection.
 */
package com.brireria.evcharing.socket;

import android.util.Log;

import com.code19.library.L;

import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.reactivex.netty.channel.Connection;
import io.reactivex.netty.protocol.tcp.client.TcpClient;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SocketUtil {
    String tag;
    private Connection<String, String> mConnection;
    /**
     * Cold observable built once by connect(); each subscription to it issues a new TCP connection
     * request.
     */
    private Observable<Boolean> connection;
    private OnReceiveListener mReceiveListener;
    OnConnectSuccessListener mConnectSuccessListener;
    OnReconnectListener mOnReconnectListener;
    private OnConnectionLoseListener mOnConnectionLoseListener;


    public interface OnReceiveListener {
        void onReceive(String msg);

    }

    public interface OnSendSuccessListener {
        void onSendSuccess();
    }

    public interface OnConnectSuccessListener {
        void onConnect(SocketUtil socketUtil);
    }

    public interface OnReconnectListener {
        void onReconnect(SocketUtil socketUtil);
    }

    public interface OnConnectionLoseListener {
        void onConnectionLose();
    }

    public SocketUtil setOnReconnectListener(OnReconnectListener onReconnectListener) {
        this.mOnReconnectListener = onReconnectListener;
        return this;
    }

    public SocketUtil setOnConnectionLoseListener(OnConnectionLoseListener onConnectionLoseListener) {
        this.mOnConnectionLoseListener = onConnectionLoseListener;
        return this;
    }

    public SocketUtil() {
        this.tag = "TCPConnection";
    }

    /**
     * Builds the observable only on the first call, and that call also starts the reconnect poll.
     * Later calls return the same instance, so every reconnect reuses the same host, port and
     * codec setup.
     */
    private Observable<Boolean> connect() {

        if (connection == null) {
            startReconnectTask();
            connection = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(final Subscriber<? super Boolean> subscriber) {
                    String HOST = "api.evcharge.example";
                    int PORT = 9448;
                    // The decoder turns inbound bytes into Strings and the encoder turns outbound
                    // Strings into bytes, matching the Connection<String, String> type.
                    TcpClient.newClient(HOST, PORT)
                            /**
                             * 用于解析服务器返回的字节流
                             */
                            .addChannelHandlerLast("decoder", () -> new StringDecoder())
                            /**
                             * 用于将字符串转化为字节流
                             */
                            .<String,String>addChannelHandlerLast("encoder", () -> new StringEncoder())
                            .createConnectionRequest()
                            .subscribe(new Observer<Connection<String, String>>() {
                                @Override
                                public void onCompleted() {
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    subscriber.onError(e);
                                }

                                @Override
                                public void onNext(Connection<String, String> connection) {
                                    // Stores the live connection before emitting true, so
                                    // receive() and send(), which run after onNext, can see it.
                                    mConnection = connection;
                                    subscriber.onNext(true);
                                }
                            });
                }
            });
        }
        return connection;
    }

    //开启 监听
    final void receive() {

        // Does nothing if no connection exists yet. Input is read on the io scheduler and
        // delivered on the main thread. An error notifies the lose listener and raises the
        // reconnect flag, so the next poll tick reconnects.
        if (mConnection != null) {
            mConnection.getInput().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {
                            L.e("收取消息");
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            L.e("连接丢失,正在准备重新连接...");
                            if (mOnConnectionLoseListener != null) {
                                mOnConnectionLoseListener.onConnectionLose();
                            }
                            isNeedReconnect = true;
                        }

                        @Override
                        public void onNext(String s) {
                            L.e("收到消息:" + s);
                            if (mReceiveListener != null) {
                                mReceiveListener.onReceive(s);
                            }
                        }
                    });
        }

    }

    /**
     * Requires mConnection to have been set by a successful connect. Writes a single string. A
     * failure is only logged, and the optional listener runs on the main thread once the write
     * completes.
     */
    public void send(final String msg, final OnSendSuccessListener l) {
        L.d("发送数据:" + msg);
        mConnection.writeString(Observable.just(msg))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> Log.e(tag, "发送数据:" + o),
                        throwable -> Log.e(tag, "发送失败"),
                        () -> {
                            if (l != null) l.onSendSuccess();
                        }
                );
    }


    /**
     * Subscribes to the cached connect observable, so each call opens a fresh connection. On
     * success it starts reading and tells the connect listener. It fires onReconnect only when the
     * flag shows this success follows a failure, and then clears the flag.
     */
    public SocketUtil startConnection() {
        L.d(tag, "正在连接...");
        connect().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                        L.d(tag, "连接已完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d(tag, "连接失败[" + e.getMessage() + "],正在准备重试...");
                        isNeedReconnect = true;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        L.d(tag, "连接成功");
                        receive();

                        if (mConnectSuccessListener != null)
                            mConnectSuccessListener.onConnect(SocketUtil.this);

                        if (isNeedReconnect && mOnReconnectListener != null) {
                            L.d(tag, "重新连接成功");
                            // The timer callback runs on the io scheduler because of observeOn,
                            // not on the main thread.
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(Schedulers.io())
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> mOnReconnectListener.onReconnect(SocketUtil.this));
                        }

                        isNeedReconnect = false;

                    }
                });

        return this;
    }


    /**
     * Set by input errors and failed connects. The 3-second poll reads it to trigger a reconnect,
     * and startConnection reads it to decide whether to fire onReconnect before clearing it on
     * success.
     */
    boolean isNeedReconnect = false;


    /**
     * Single subscriber shared by the poll. On each tick with the flag set, it closes any old
     * connection and calls startConnection. Errors and completion are ignored.
     */
    private Subscriber<Long> reconnectExcute = new Subscriber<Long>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Long aLong) {
            if (isNeedReconnect) {
                if (mConnection != null) {
                    mConnection.closeNow();
                }
                startConnection();
            }
        }
    };

    /**
     * Closes any current connection, then sends a tick into reconnectExcute every 3 seconds, with
     * the first tick 3 seconds from now. The ticks continue until close unsubscribes it.
     */
    public void startReconnectTask() {
        if (mConnection != null) {
            mConnection.closeNow();
        }
        Observable.interval(3, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(reconnectExcute);
    }

    /**
     * Unsubscribing reconnectExcute stops the poll. The listeners are cleared before mConnection
     * is touched. If no connection was ever made, the resulting exception is caught after they are
     * already null.
     */
    public void close() {
        try {
            L.d(tag, "TCP任务被取消");
            reconnectExcute.unsubscribe();
            mReceiveListener = null;
            mConnectSuccessListener = null;
            mOnConnectionLoseListener = null;
            mConnection.ignoreInput();
            mConnection.closeNow();
            isNeedReconnect = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public SocketUtil setOnReceiveListener(OnReceiveListener receiveListener) {
        mReceiveListener = receiveListener;
        return this;
    }

    public SocketUtil setOnConnectSuccessListener(OnConnectSuccessListener connectSuccessListener) {
        this.mConnectSuccessListener = connectSuccessListener;
        return this;
    }

}
