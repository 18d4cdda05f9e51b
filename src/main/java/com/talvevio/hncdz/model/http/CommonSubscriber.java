/*
 * Bridges RxJava results to screens: each value goes to the subclass's onSuccess. Each error is
 * logged, turned into a user message by getMessage and shown as a long toast. HTTP errors prefer
 * the server's own text, and connection failures get a fixed text.
 */
package com.talvevio.hncdz.model.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m2.view.BaseView;
import com.talvevio.hncdz.util.MLog;
import com.talvevio.hncdz.widget.toast.ToastUtils;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

/**
 * Subscriber of every request: hands the result to onSuccess and shows the server's message on
 * failure.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    /**
     * May be null; onError then only logs.
     */
    private BaseView mView;

    public CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        MLog.e(e);
        // The toast needs the view's context, so a missing view or context skips it after logging.
        if (mView == null || mView.getTContext() == null) {
            return;
        }
        ToastUtils.showLongToast(mView.getTContext(), getMessage(e));
    }

    /**
     * The body of an HTTP error is {"message": "..."}; a failed connection has no body.
     */
    static String getMessage(Throwable e) {
        if (e instanceof HttpException) {
            // errorBody() may be null or may not hold a JSON object; either case throws here, is
            // caught, and the status-code text below is used.
            try {
                String body = ((HttpException) e).response().errorBody().string();
                JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                if (json.has("message") && !TextUtils.isEmpty(json.get("message").getAsString())) {
                    return json.get("message").getAsString();
                }
            } catch (Exception ignored) {
            }
            // For example, a 502 whose body has no non-empty message yields the status text ending
            // in (502).
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            return "网络连接失败";
        }
        return "数据解析失败";
    }
}
