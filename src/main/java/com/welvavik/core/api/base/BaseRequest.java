/*
 * Base for typed HTTP requests: a subclass supplies the URL and optionally the method, the request
 * builds an OKHttpClient from its params, headers and files, parses the body's ec/em/data JSON
 * into a RequestResponse, and posts the outcome to its callback on the main thread. Async runs go
 * through a High-priority pool, and sync runs must be on a worker thread. A static pool keyed by
 * class name lets executeSingleFirst drop a new request while one of its class is pending, or lets
 * executeSingleLast cancel the old one. Binding to a life holder lets cancel run when that
 * lifetime ends.
 */
package com.welvavik.core.api.base;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvavik.core.R;
import com.welvavik.core.api.Constant;
import com.welvavik.core.api.ParamsMap;
import com.welvavik.core.api.http.ApiDispose;
import com.welvavik.core.api.http.DownLoadCallback;
import com.welvavik.core.api.http.FormFile;
import com.welvavik.core.api.http.IHttpClient;
import com.welvavik.core.api.http.OKHttpClient;
import com.welvavik.core.app.AppContext;
import com.welvavik.core.lifeholder.ILifeDelegateable;
import com.welvavik.core.lifeholder.ILifeHoldable;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.util.json.JsonUtil;
import com.welvavik.core.util.json.SafeJsonUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * app所有request的基类
 * @param <T> 用来指定接口自定义的数据类型
 */
public abstract class BaseRequest<T extends BaseApiBean> implements ILifeDelegateable {

    /**
     * Set in the constructor to the runtime subclass's simple name and used as the tracker tag.
     */
    private String LOG_TAG;

    // 需要处理的基本返回字段
    public static final String FIELD_EC = "ec";
    public static final String FIELD_EM = "em";
    public static final String FIELD_DATA = "data";

    // 默认的错误码及错误信息
    public static final int EC_RESPONSE_RROR = -3;
    public static final int EC_UNKNOWN = -1;
    /**
     * These strings are resolved when the class is initialized, so AppContext must already hold a
     * context before any request class is loaded.
     */
    public static final String EM_UNKNOWN = AppContext.getContext().getString(R.string.request_em_unknown);
    public static final String EM_RESPONSE_ERROR = AppContext.getContext().getString(R.string.request_em_response_error);

    // cookie的键值
    public static final String COOKIE_KEY = "cookie";

    // 实际请求持有者
    protected IHttpClient mHttpClient;

    // 单例池，用来管理所标识为单例的所有实例
    protected static HashMap<String, WeakReference<BaseRequest>> sSingleRequestPool = new HashMap<>();

    private ApiDispose mApiDispose;
    /**
     * True from the start of a run until endRequest; cancel acts only while it is set.
     */
    protected boolean mRunning;

    /**
     * 返回该请求的完整的url地址
     */
    public abstract String getUrl();

    /**
     * 请求的类型，需要更改请在子类覆写即可
     */
    public Constant.HttpMethod getHttpMethod() {
        // 默认为Post方式
        return mHttpMethod;
    }

    /**
     * initRequest overwrites this with getHttpMethod(), which returns this same field by default,
     * so a subclass changes the method by overriding getHttpMethod.
     */
    protected Constant.HttpMethod mHttpMethod = Constant.HttpMethod.POST;
    protected String mUrl = "";

    // 使用封装好器进行包装处理，用来保证所有的字段不为空
    protected FormFile[] mFiles;
    protected Map<String, String> mParams = new ParamsMap();
    protected Map<String, String> mHeaders = new ParamsMap();
    // 请求的回调
    protected RequestCallback mCallback;

    /**
     * Both 200 and 0 are success codes; any other ec, including the local codes -1 and -3, is a
     * failure.
     */
    public static boolean isSuccess(int ec) {
        return ec == 200 || ec == 0;
    }

    public BaseRequest() {
        LOG_TAG = getClass().getSimpleName();
    }

    /**
     * 异步执行
     *
     * @param callback 回调
     */
    public void execute(RequestCallback<T> callback) {
        mCallback = callback;
        doRequestAsync();
    }

    /**
     * 异步执行，并单例执行请求，优先保证第一次请求能够完成
     *
     * @param callback 回调
     */
    public void executeSingleFirst(RequestCallback<T> callback) {
        mCallback = callback;
        // If another live instance of this class is pooled, this request only reports onCancel to
        // its own callback and is never sent.
        if (!applySingleFirst()) {
            return;
        }
        doRequestAsync();
    }


    /**
     * 异步执行，并单例执行请求，优先保证最后一次请求能够完成
     *
     * @param callback 回调
     */
    public void executeSingleLast(RequestCallback<T> callback) {
        mCallback = callback;
        // applySingleLast always returns true, so its result is ignored; any older instance is
        // cancelled first.
        applySingleLast();
        doRequestAsync();
    }

    /**
     * 将一个请求与生命周期绑定，避免资源外泄
     */
    public BaseRequest<T> holdBy(ILifeHoldable holder) {
        if (holder != null && holder.getLifeHolder() != null) {
            // onLifeEnd below calls cancel, so the holder can stop this request when its lifetime
            // ends.
            holder.getLifeHolder().addDelegate(this);
        }
        return this;
    }

    /**
     * 直接调用，不能多次调用
     * 注意：请保证在子线程调用
     */
    public IHttpClient.Response doBaseRequestSync() {
        mRunning = true;
        initRequest();
        // Any method other than POST is sent as GET.
        IHttpClient.Response response = Constant.HttpMethod.POST == mHttpMethod ?
                createHttpClient().requestPost() :
                createHttpClient().requestGet();
        // endRequest runs here and again in doRequestSync, so mRunning is already false while the
        // response is parsed and dispatched.
        endRequest();
        return response;
    }

    public Response downLoad() throws IOException {
        // Unlike doBaseRequestSync, the download paths never set mRunning or call endRequest.
        initRequest();
        return createHttpClient().executeDownload();
    }

    /**
     * 创建HTTP处理实例
     *
     * 目前底层框架是OkHttp
     */
    public IHttpClient createHttpClient() {
        // 一个实例只应执行一次，重复执行时给出警告
        if (mHttpClient != null) {
            // The warning does not stop the call: a new client replaces the old one, built from
            // the current URL, headers, params, files and dispose object.
            Tracker.INSTANCE
                    .getTracker(TrackType.CORE)
                    .tag(LOG_TAG)
                    .log(LogLevel.WARN, "one instance do execute more than once");
        }

        mHttpClient = new OKHttpClient(mUrl, mHeaders, mParams, mFiles, mApiDispose);
        return mHttpClient;
    }

    /**
     * 异步执行
     */
    public void doRequestAsync() {
        mRunning = true;
        // Parsing runs on the pool thread too; only the callbacks are posted back to the main
        // thread.
        MoliveThreadUtils.execute(ThreadType.High, new Runnable() {
            @Override
            public void run() {
                doRequestSync();
            }
        });
    }

    /**
     * 同步执行，注意需要执行在子线程，否则可能引起阻塞对象外其他代码的执行
     */
    public RequestResponse<T> executeSync() {
        return doRequestSync();
    }

    /**
     * 同步执行
     * 注意：请保证在子线程调用
     */
    public RequestResponse<T> doRequestSync() {
        // handleResponse never returns null, so performResponse always gets a result from this
        // path.
        RequestResponse<T> response = handleResponse(doBaseRequestSync());
        performResponse(response);
        endRequest();
        return response;
    }

    /**
     * 初始化请求
     */
    public void initRequest() {
        // URL and method are read at run time, not at construction, so they can depend on fields
        // set after the constructor.
        mUrl = getUrl();
        mHttpMethod = getHttpMethod();

        performStart();
    }

    /**
     * 单例请求：若已有同类请求在执行，则取消本次请求
     */
    public boolean applySingleFirst() {
        synchronized (BaseRequest.class) {
            // The key is the fully qualified class name, so all instances of one request class
            // share a single slot.
            WeakReference<BaseRequest> weakReference = sSingleRequestPool.get(getClass().getName());
            // A cleared weak reference counts as a free slot, so a request that was dropped
            // without endRequest does not block later ones.
            if (weakReference != null && weakReference.get() != null) {
                BaseRequest request = weakReference.get();
                if (request != null) {
                    // The new request is the one cancelled, by notifying its own callback; the
                    // pooled request keeps running.
                    performCancel();
                    return false;
                }
            }
            sSingleRequestPool.put(getClass().getName(), new WeakReference<BaseRequest>(this));
            return true;
        }
    }

    public boolean applySingleLast() {
        synchronized (BaseRequest.class) {
            WeakReference<BaseRequest> weakReference = sSingleRequestPool.get(getClass().getName());
            if (weakReference != null && weakReference.get() != null) {
                BaseRequest request = weakReference.get();
                if (request != null) {
                    // The older request loses its callback and has its client cancelled if it is
                    // still running, then this one takes the slot.
                    request.cancel();
                    sSingleRequestPool.remove(getClass().getName());
                }
            }
            sSingleRequestPool.put(getClass().getName(), new WeakReference<BaseRequest>(this));
            return true;
        }
    }

    /**
     * 结束请求，并从单例池中移除
     */
    public void endRequest() {
        // clearFromPool removes the entry only if it is this instance, so an older request that
        // finishes does not remove a newer request's entry.
        clearFromPool();
        mRunning = false;
    }

    public RequestResponse<T> handleResponse(IHttpClient.Response httpResponse) {
        RequestResponse<T> response = new RequestResponse();
        if (!httpResponse.isSuccessful()) {
            response.setCode(httpResponse.getCode());
            response.setMessage(httpResponse.getMessage());
            return response;
        }

        String body = httpResponse.getBody();
        // A null or empty body gives ec -3 with the response-error message.
        if (TextUtils.isEmpty(body)) {
            response.setCode(EC_RESPONSE_RROR);
            response.setMessage(EM_RESPONSE_ERROR);
            return response;
        }

        try {
            Tracker.INSTANCE
                    .getTracker(TrackType.CORE)
                    .tag(LOG_TAG)
                    .log(LogLevel.DEBUG, this + ", handle response:" + body);
            // The raw body is kept as the tag even if parsing fails afterwards.
            response.setTag(body);
            JSONObject jsonObject = new JSONObject(body);
            // 服务端的ec字段非常重要，为必有字段
            if (jsonObject.has(FIELD_EC)) {
                // optInt yields 0, a success code, when ec is not numeric;
                // {"ec":0,"em":"ok","data":{...}} gives code 0, message "ok" and data from
                // parseResponseBean, and a missing data field passes "".
                response.setCode(jsonObject.optInt(FIELD_EC));
                response.setMessage(jsonObject.optString(FIELD_EM, ""));
                response.setData(parseResponseBean(jsonObject.optString(FIELD_DATA, "")));
            } else {
                response.setCode(EC_RESPONSE_RROR);
                response.setMessage(EM_RESPONSE_ERROR);
            }
        } catch (Exception e) {
            // Malformed JSON, or an exception rethrown by parseResponseBean, ends here as ec -3.
            response.setCode(EC_RESPONSE_RROR);
            response.setMessage(EM_RESPONSE_ERROR);
            Tracker.INSTANCE
                    .getTracker(TrackType.CORE)
                    .tag(LOG_TAG)
                    .log(LogLevel.ERROR, e.toString());
        }
        return response;
    }

    /**
     * 将data字段解析为响应数据
     */
    public T parseResponseBean(String response) {
        try {
            // 通过父类的泛型参数取得数据类型
            if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
                // Uses the first type argument of the direct superclass: FooRequest extends
                // BaseRequest<FooBean> parses FooBean, while a subclass of FooRequest gets a plain
                // Class here and falls to the BaseApiBean branch.
                Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                try {
                    return (T) JsonUtil.getInstance().fromJsonType(response, type);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // On a syntax error the data is parsed once more with SafeJsonUtil.
                    return (T) SafeJsonUtil.getInstance().fromJson(response, type);
                }
            } else {
                return (T) JsonUtil.getInstance().fromJson(response, BaseApiBean.class);
            }
        } catch (Exception jsonException) {
            String errorMsg = "Json 解析错误:" + getClass().getSimpleName() + "\n url:" + mUrl + "\n" + "error:" + jsonException + "\n" + "response:" + response;
            // 在这里处理进行log统计
            Tracker.INSTANCE.getTracker(TrackType.CORE).tag(LOG_TAG).log(LogLevel.ERROR, errorMsg);
            // The exception is rethrown after logging, and handleResponse turns it into ec -3.
            throw jsonException;
        }
    }

    @Override
    public String toString() {
        return "Http<" + hashCode() + ">, url:" + mUrl + ", params:" + mParams.toString() + ", headers:" + mHeaders.toString();
    }

    /**
     * 让请求在请求过程中销毁
     */
    public void cancel() {
        // Cancelling a request that has not started or has already ended does nothing.
        if (isRunning()) {
            Tracker.INSTANCE
                    .getTracker(TrackType.CORE)
                    .tag(LOG_TAG)
                    .log(LogLevel.DEBUG, this + ", cancel");
            // The pool slot is freed first; dropping the callback then makes later dispatch steps
            // find none and skip their callbacks.
            endRequest();
            if (mHttpClient != null) {
                mHttpClient.cancel();
            }
            mCallback = null;
        }
    }

    /**
     * 从池中清除
     */
    public void clearFromPool() {
        synchronized (BaseRequest.class) {
            WeakReference<BaseRequest> weakReference = sSingleRequestPool.get(getClass().getName());
            // The entry is removed only if it refers to this instance.
            if (weakReference != null && weakReference.get() == this) {
                sSingleRequestPool.remove(getClass().getName());
            }
        }
    }

    public void downLoad(DownLoadCallback callback) {
        initRequest();
        createHttpClient().enqueueDownload(callback);
    }

    public void performStart() {
         // onStart receives a Bundle whose "path" is the URL's path, so a URL with path /api/user
         // and a query string gives "/api/user"; exceptions, including any from onStart, are
         // printed and swallowed.
         if (mCallback != null) {
             // 取接口地址中的path部分
             try {
                 Bundle bundle = new Bundle();
                 bundle.putString("path", Uri.parse(mUrl).getPath());
                 mCallback.onStart(bundle);
             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
    }

    public void performCancel() {
         if (mCallback != null) {
             mCallback.onCancel();
         }
    }

    public void performError(int ec, String em) {
        // Every error is logged with URL, ec and em, even when there is no callback.
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .tag(LOG_TAG)
                .log(LogLevel.ERROR, "performError: url=" + mUrl + ", ec=" + ec + ", em=" + em);
         if (mCallback != null) {
             mCallback.onError(ec, em);
         }
    }

    public void performSuccess(int ec, T t) {
         if (mCallback != null) {
             mCallback.onSuccess(ec, t);
         }
    }

    public void performFinish() {
         if (mCallback != null) {
             mCallback.onFinish();
         }
    }

    public void performResponse(final RequestResponse<T> result) {
        Tracker.INSTANCE
                .getTracker(TrackType.CORE)
                .tag(LOG_TAG)
                .log(LogLevel.DEBUG, this + ", perform response, ec:" + result.getCode());
        if (mCallback == null) {
            return;
        }

        // On the main thread either onSuccess or onError runs, then onFinish always runs after it.
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    performError(EC_UNKNOWN, EM_UNKNOWN);
                } else if (result.isSuccess()) {
                    performSuccess(result.getCode(), result.getData());
                } else {
                    performError(result.getCode(), result.getMessage());
                }
                performFinish();
            }
        });
    }

    public boolean isRunning() {
        return mRunning;
    }

    public BaseRequest<T> tryHoldBy(Object o) {
        // Only ILifeHoldable objects are bound; null or any other object returns the request
        // unchanged.
        if (o != null && o instanceof ILifeHoldable) {
            return holdBy((ILifeHoldable) o);
        }
        return this;
    }

    public void setApiDispose(ApiDispose apiDispose) {
         mApiDispose = apiDispose;
    }

    @Override
    public void onLifeEnd() {
         cancel();
    }
}
