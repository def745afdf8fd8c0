/*
 * A WebView subclass that checks every web load against WebConfigSettings.isAllowedUrl, sends
 * disallowed urls to an outside browser, tries an offline package before loading a web url, serves
 * the page a JavaScript bridge named "mkAobj", and can clip its corners round. setupWebView must
 * run once first; it installs the clients, the bridge interface, uiHandler and bridgeProcessor,
 * which later calls rely on. Main-frame navigations are cancelled in shouldOverrideUrlLoading and
 * replayed as message 2 through uiHandler into handleCustomScheme and the header overload of
 * loadUrl. originUrl, set by the load methods, is the shared page identity that the bridge gate,
 * permission grants and request interception all read. release sets destroyed, after which every
 * load method returns without loading.
 */
package com.welvavik.core.xwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.ViewTreeOnBackPressedDispatcherOwner;
import androidx.annotation.Nullable;

import com.welvavik.core.mklibrary.core.http.DevReportUtils;
import com.welvavik.core.mklibrary.core.offline.MKPackageManager;
import com.welvavik.core.mklibrary.core.offline.MKPackageRouter;
import com.welvavik.core.mklibrary.core.offline.MKResourceInterceptor;
import com.welvavik.core.mklibrary.core.offline.OfflinePackage;
import com.welvavik.core.starutil.NetUtils;
import com.welvavik.core.thread.MainThreadExecutor;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import live.mobile.android.track.LogLevel;
import live.mobile.android.track.TrackAction;
import live.mobile.android.track.TrackType;
import live.mobile.android.track.Tracker;

import org.json.JSONObject;

public class XWebView extends WebView {

    /**
     * Set only by release; once true, loadUrl and loadDataWithBaseURL return at once.
     */
    public boolean destroyed = false;
    /**
     * Guards setupWebView so clients, bridge and handler are installed a single time per view.
     */
    public boolean settingsApplied = false;
    /**
     * Asked only when offlineInterceptor is null or declines the request in interceptRequest.
     */
    @Nullable
    public XWebResourceInterceptor webResourceInterceptor;
    /**
     * Consulted first for every intercepted request.
     */
    @Nullable
    public XWebResourceInterceptor offlineInterceptor = new MKResourceInterceptor();
    /**
     * Written by loadDataWithBaseURL, the header overload of loadUrl and loadWithOfflinePackage;
     * javascript: and other non-web loads leave it as it was, so the bridge still checks the page
     * that made the call.
     */
    public String originUrl;
    /**
     * Read only by syncCookies, which setupWebView calls, so setSession must run before
     * setupWebView (or before a later syncCookies) for the value to reach the cookie.
     */
    public String session;
    /**
     * Path, rect and paint are created lazily by drawRoundCorner and reused on each draw; a radius
     * of 0 or less skips them.
     */
    public Path roundCornerPath;
    public RectF roundCornerRect;
    public Paint roundCornerPaint;
    public int roundCornerRadius;

    /**
     * Both stay null until the end of setupWebView and are cleared or left unusable by release, so
     * buildMessage, sendCallback and bridge calls need setup first.
     */
    public XJsBridgeProcessor bridgeProcessor;
    public UIHandler uiHandler;

    /**
     * Schemes treated as web loads; matching uses List.contains, so it is case sensitive and
     * "HTTP" is not a web scheme here. Any other scheme reaching handleCustomScheme is handed to
     * an outside app.
     */
    public List<String> urlSchemes = Arrays.asList("http", "https", "ftp", "file");

    /**
     * Starts disabled and is enabled from doUpdateVisitedHistory only while the page history has a
     * back entry, so otherwise back presses fall through to the dispatcher's other callbacks.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (canGoBack()) {
                goBack();
            }
        }
    };

    public XWebViewLoadListener loadListener;

    public XWebView(Context context) {
        super(context);
        roundCornerRadius = 0;
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundCornerRadius = 0;
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundCornerRadius = 0;
    }

    /**
     * Forwards each message to the view's handleUiMessage, dropping it when getReference yields
     * null.
     */
    public static class UpdateUIHandler extends UIHandler<XWebView> {

        public UpdateUIHandler(XWebView reference) {
            super(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            if (getReference() == null) return;
            getReference().handleUiMessage(msg);
        }
    }

    /**
     * Installed under the name "mkAobj"; it holds the view only through a WeakReference and does
     * nothing once the view has been collected.
     */
    public static class MKJavaInterface {

        public WeakReference<XWebView> webViewRef;

        public MKJavaInterface(XWebView w) {
            webViewRef = new WeakReference<>(w);
        }

        /**
         * Called from page script with the bridge name, method name and a JSON string of
         * parameters.
         */
        @JavascriptInterface
        public void bridgejs(String bridgeName, String methodName, String paramString) {
            XWebView xWebView = webViewRef.get();
            if (xWebView == null) return;
            xWebView.dispatchBridgeCall(bridgeName, methodName, paramString);
        }


    }

    /**
     * Drops the call unless the current originUrl passes isAllowedUrl; an empty param string
     * becomes {}, malformed JSON is caught and logged, and nothing runs while bridgeProcessor is
     * null.
     */
    public final void dispatchBridgeCall(String bridgeName, String methodName, String paramString) {
        if (!WebConfigSettings.isAllowedUrl(originUrl)) return;
        try {
            JSONObject params = !TextUtils.isEmpty(paramString)
                    ? new JSONObject(paramString) : new JSONObject();
            if (bridgeProcessor != null) {
                bridgeProcessor.dispatch(bridgeName, methodName, params);
            }
        } catch (Exception e) {
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT)
                    .setName("XWebView")
                    .log(LogLevel.ERROR, "exception: %s", e.getMessage());
        }
    }

    public XJsBridgeProcessor getBridgeProcessor() {
        return bridgeProcessor;
    }

    /**
     * Pairs keys and values by index into the message's Bundle; for example what 1 with keys
     * {callback, value} and values {onDone, ok} yields callback=onDone and value=ok. Unequal
     * lengths throw, and uiHandler must already exist.
     */
    public final Message buildMessage(int what, String[] key, String[] value) {
        if (key.length != value.length) {
            throw new IllegalArgumentException("keys length must be equal to values length");
        }
        Message message = uiHandler.obtainMessage();
        message.what = what;
        Bundle bundle = new Bundle();
        for (int i = 0; i < key.length; i++) {
            bundle.putString(key[i], value[i]);
        }
        message.setData(bundle);
        return message;
    }

    /**
     * Message 1 runs a JavaScript callback; message 2 replays a main-frame navigation cancelled in
     * shouldOverrideUrlLoading. Other codes are ignored.
     */
    public final void handleUiMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle b = msg.getData();
                String value = b.getString("value");
                // With callback onDone this loads javascript:onDone('<escaped value>'); the
                // javascript scheme is not in urlSchemes, so loadUrl passes it straight through
                // and keeps originUrl.
                loadUrl("javascript:" + b.getString("callback") + "('" + XUtil.escapeJs(value) + "')");
                break;
            case 2:
                if (msg.obj != null) {
                    WebResourceRequest request = (WebResourceRequest) msg.obj;
                    // A custom scheme is consumed here; a web url is reloaded with its original
                    // headers through the header overload, which applies the gate and updates
                    // originUrl.
                    if (!handleCustomScheme(this, request.getUrl() != null ? request.getUrl().toString() : ""))
                        loadUrl(request.getUrl().toString(), request.getRequestHeaders());
                }
                break;
        }
    }

    /**
     * Returns true when the url was handled outside the normal load and false for empty input or a
     * scheme in urlSchemes. An intent: url that resolves to no activity and has no fallback, or
     * that fails to parse, falls through to the scheme check and is sent to startViewIntent as is.
     */
    public final boolean handleCustomScheme(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri parsedUri = Uri.parse(url);
            if (parsedUri != null) {
                if ("intent".equals(parsedUri.getScheme())) {
                    try {
                        Intent intent = Intent.parseUri(parsedUri.toString(), Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing component and selector leaves only matching on action, data
                            // and categories, so the url cannot name a specific activity.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            // MATCH_DEFAULT_ONLY counts only activities that accept
                            // CATEGORY_DEFAULT, the set startActivity can reach.
                            if (getContext().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                getContext().startActivity(intent);
                                return true;
                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                if (!TextUtils.isEmpty(fallbackUrl)) {
                                    if (fallbackUrl.startsWith("market://")) {
                                        openMarketUrl(getContext(), fallbackUrl, false);
                                    } else {
                                        view.loadUrl(fallbackUrl);
                                    }
                                    return true;
                                }
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
                // For example tel:123 has scheme tel, which is not in urlSchemes, so it opens as
                // ACTION_VIEW in a new task and returns true.
                if (!urlSchemes.contains(parsedUri.getScheme())) {
                    startViewIntent(getContext(), url, true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pins the intent to the store package when force is set or that package can handle it,
     * otherwise lets the system pick; if starting fails, retries as a plain view intent in a new
     * task, and any error there is swallowed.
     */
    public static void openMarketUrl(Context context, String url, boolean force) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(((force || isHandledByPackage(context, intent, "com.android.vending")) ? "com.android.vending" : null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                startViewIntent(context, url, true);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Scans the default-category resolvers of the intent for an exact package name match.
     */
    public static boolean isHandledByPackage(Context context, Intent intent, String packageName) {
        for (ResolveInfo ri : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (ri.activityInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing for a null context or empty url; start failures are printed, never thrown.
     */
    public static void startViewIntent(Context context, String url, boolean newTask) {
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The gate shared by the load methods: a web url that is not allowed goes to launchExternal
     * instead. Returns false when the load stops here.
     */
    private boolean passesWebGate(String url, boolean isWeb) {
        // Non-web schemes always pass; only urls whose scheme is in urlSchemes are checked.
        if (isWeb && !WebConfigSettings.isAllowedUrl(url)) {
            launchExternal(url);
            return false;
        }
        return true;
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, String data, @Nullable String mimeType, @Nullable String encoding,
                                    @Nullable String historyUrl) {
        // An empty base url rejects the whole call, so data with no base url is never loaded.
        if (TextUtils.isEmpty(baseUrl) || isDestroyed()) {
            return;
        }
        Uri parsedUri = Uri.parse(baseUrl);
        String scheme = parsedUri.getScheme();
        boolean isWeb = urlSchemes.contains(scheme);
        if (!passesWebGate(baseUrl, isWeb)) {
            return;
        }
        // Set for any base url that passes the gate, including non-web schemes.
        originUrl = baseUrl;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url) || isDestroyed()) {
            return;
        }
        Uri parsedUri = Uri.parse(url);
        String scheme = parsedUri.getScheme();
        boolean isWeb = urlSchemes.contains(scheme);
        if (!passesWebGate(url, isWeb)) {
            return;
        }
        if (!isWeb) {
            // javascript: callbacks and the like keep the page's originUrl for the bridge check.
            super.loadUrl(url);
            return;
        }
        loadWithOfflinePackage(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (TextUtils.isEmpty(url) || isDestroyed()) {
            return;
        }
        // Unlike loadUrl(String), this overload never tries an offline package and sets originUrl
        // for every url that passes the gate, web or not.
        boolean isWeb = urlSchemes.contains(Uri.parse(url).getScheme());
        if (!passesWebGate(url, isWeb)) {
            return;
        }
        originUrl = url;
        super.loadUrl(url, additionalHttpHeaders);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        if (settingsApplied) return;
        settingsApplied = true;
        WebSettings settings = getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setSupportZoom(true);
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Always overwritten by one of the two branches below: LOAD_DEFAULT when connected,
        // LOAD_CACHE_ELSE_NETWORK when offline.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (NetUtils.isNetworkConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        setDrawingCacheEnabled(false);
        // Removing before adding leaves exactly one object under this name, the one bound to this
        // view.
        removeJavascriptInterface("mkAobj");
        // With false this only turns content debugging off; the database and cache overrides apply
        // only when debugging is turned on.
        setDebuggable(false);
        addJavascriptInterface(new MKJavaInterface(this), "mkAobj");

        // Uses the session already set, so setSession must come first.
        syncCookies();

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                post(() -> {
                    // An offline package is a file:// page; its originUrl is the web page it stands for.
                    Uri origin = request.getOrigin();
                    String page = origin == null ? null : "file".equals(origin.getScheme()) ? originUrl : origin.toString();
                    if (page != null && WebConfigSettings.isAllowedUrl(page)) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (loadListener != null) {
                    loadListener.onReceivedTitle(title);
                }
            }
        });
        setWebViewClient(new XWebViewClient("webview") {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Keeps the back callback in step with history after every navigation, including
                // reloads.
                backPressCallback.setEnabled(view.canGoBack());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadListener != null) {
                    loadListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (loadListener != null) {
                    loadListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (loadListener != null) {
                    loadListener.onReceivedError(view, request, error);
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Both intercept overloads funnel into interceptRequest; a null result lets the
                // WebView load the resource itself.
                WebResourceResponse response = interceptRequest(view, request, null);
                if (response != null) return response;
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Sub-frame navigations are cancelled only when handleCustomScheme consumed them;
                // otherwise the frame loads normally.
                if (!request.isForMainFrame()) {
                    return handleCustomScheme(view, request.getUrl() != null ? request.getUrl().toString() : "");
                }
                // Every main-frame navigation is cancelled here and replayed through uiHandler as
                // message 2, so it runs through handleCustomScheme and the gated header overload
                // of loadUrl.
                Message message = uiHandler.obtainMessage();
                message.what = 2;
                message.obj = request;
                uiHandler.sendMessage(message);
                return true;
            }

            @SuppressWarnings("deprecation")
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The older overload has no request object, so interceptRequest takes the url
                // argument instead.
                WebResourceResponse response = interceptRequest(view, null, url);
                if (response != null) return response;
                return super.shouldInterceptRequest(view, url);
            }
        });
        uiHandler = new UpdateUIHandler(this);
        bridgeProcessor = new XJsBridgeProcessor(this);
    }

    /**
     * Enables first- and third-party cookies, writes the api_session cookie for the host chosen by
     * DevReportUtils.isDevMode, and flushes so the cookie is stored. Any failure is logged and
     * swallowed.
     */
    public void syncCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(this, true);
            if (DevReportUtils.isDevMode) {
                cookieManager.setCookie("https://lab-api.sample-lab.example"
                        , String.format("api_session=%s; Path=/; Domain=.sample-lab.example; Secure; HttpOnly; SameSite=None"
                                , session));
            } else {
                    cookieManager.setCookie("https://h5.sample-app.example"
                            , String.format("api_session=%s; Path=/; Domain=.sample-app.example; Secure; HttpOnly; SameSite=None"
                                    , session));
            }
            cookieManager.flush();
        } catch (Exception e) {
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT).setName("webRsa")
                            .log(LogLevel.ERROR, e.toString());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        OnBackPressedDispatcherOwner owner = ViewTreeOnBackPressedDispatcherOwner.get(this);
        if (owner != null) {
            OnBackPressedDispatcher dispatcher = owner.getOnBackPressedDispatcher();
            dispatcher.addCallback(owner, backPressCallback);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removed before detaching so a detached view never handles back presses.
        backPressCallback.remove();
        super.onDetachedFromWindow();
    }

    /**
     * Content draws first, then drawRoundCorner clears the pixels outside the rounded rect.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (roundCornerRadius > 0) {
            drawRoundCorner(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // A size change moves the corners, so a redraw rebuilds the mask at the new size.
        if (roundCornerRadius > 0) {
            invalidate();
        }
    }

    /**
     * Empty callbacks are dropped; a null value omits the value key. The call is queued on
     * uiHandler rather than run directly, so it may be made from the bridge thread.
     */
    public void sendCallback(String cb, String value) {
        if (TextUtils.isEmpty(cb)) return;
        if (value != null)
            uiHandler.sendMessage(buildMessage(1, new String[]{"callback", "value"}, new String[]{cb, value}));
        else
            uiHandler.sendMessage(buildMessage(1, new String[]{"callback"}, new String[]{cb}));
    }

    /**
     * The offline interceptor is asked first; once it claims a request, the user interceptor is
     * not consulted even if the offline result is empty. Report code 2 marks an offline hit, 1 a
     * miss. A null originUrl is passed as "".
     */
    public final WebResourceResponse interceptRequest(WebView v, @Nullable WebResourceRequest request,
                                                      @Nullable String url) {
        String originURL = originUrl != null ? originUrl : "";
        // The request's url wins when a request is given; the older callback passes only url.
        String targetUrl = request != null ? request.getUrl().toString() : url;
        Context ctx = getContext();
        AbstractWebResourceResponse xResponse = null;
        // 先交给离线包拦截器
        if (offlineInterceptor != null && offlineInterceptor.shouldOverride(originURL, targetUrl, request)) {
            xResponse = offlineInterceptor.intercept(ctx, originURL, targetUrl, request);
            if (xResponse != null && xResponse.getResponse() != null) {
                DevReportUtils.report(2, targetUrl);
            } else {
                DevReportUtils.report(1, targetUrl);
            }
            // 然后落到用户的拦截器
        } else if (webResourceInterceptor != null) {
            if (webResourceInterceptor.shouldOverride(originURL, targetUrl, request)) {
                xResponse = webResourceInterceptor.intercept(ctx, originURL, targetUrl, request);
            }
        }
        return xResponse != null ? xResponse.getResponse() : null;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Used by the gate for disallowed web urls: the url opens through XUtil.openBrowser and the
     * listener is told.
     */
    public final void launchExternal(String url) {
        XUtil.openBrowser(getContext(), url);
        if (loadListener != null) {
            loadListener.onExternalUrlOpened();
        }
    }

    /**
     * setWebContentsDebuggingEnabled is static, so this affects every WebView in the process;
     * turning debugging on also disables the database and caching.
     */
    public void setDebuggable(boolean debug) {
        setWebContentsDebuggingEnabled(debug);
        if (debug) {
            WebSettings settings = getSettings();
            settings.setDatabaseEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Throwable e) {
            if (XUtil.checkWebViewThrowable(e).handled) {
                release();
            } else {
                throw e;
            }
        }
    }

    /**
     * Any value above 0 turns the mask on; 0 or less turns it off.
     */
    public void setRoundCorner(int pix) {
        roundCornerRadius = pix;
        invalidate();
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setWebLoadListener(XWebViewLoadListener l) {
        loadListener = l;
    }

    public void setWebResourceInterceptor(@Nullable XWebResourceInterceptor interceptor) {
        webResourceInterceptor = interceptor;
    }

    /**
     * Appends to the current agent string with a space, so two calls with App/1 give "<default>
     * App/1 App/1".
     */
    public void setWebUserAgent(String userAgent) {
        String ua = getSettings().getUserAgentString();
        getSettings().setUserAgentString(ua + " " + userAgent);
    }

    /**
     * Sets originUrl to the web url before any lookup, so it names the web page even when a local
     * file is loaded later. With a package name, loading waits for prepare's callback.
     */
    public final void loadWithOfflinePackage(final String targetUrl) {
        originUrl = targetUrl;
        Tracker.INSTANCE.getTracker(TrackType.WEBKIT).setName("XWebView")
                        .log(LogLevel.INFO, "beforeLoadMKUrl: originURL=" + originUrl);
        // 解出 packageName
        final String packageName = MKPackageRouter.getPackageName(targetUrl);
        // 没有解出则直接走 webview 普通流程
        if (TextUtils.isEmpty(packageName)) {
            super.loadUrl(targetUrl);
            return;
        }
        MKPackageManager.getInstance().prepare(packageName, targetUrl,
                null, code -> {
                    String offlineUrl = MKPackageRouter.getOfflineUrl(targetUrl);
                    // WebView calls must run on the main thread, so the result is handed there
                    // from whatever thread the callback uses.
                    MainThreadExecutor.execute(() -> resolveOfflinePackage(targetUrl, offlineUrl, code, packageName));
                });
    }

    /**
     * Code 1 with a non-empty offline url loads the local copy; any other code, or an empty
     * offline url, loads the web url and asks MKPackageManager to request the package.
     * super.loadUrl skips the gate and a second offline lookup.
     */
    public final void resolveOfflinePackage(String targetUrl, String offlineURL, int code, String packageName) {
        MKPackageManager.getInstance().track(TrackAction.REQUEST, "pack_hit", -1);
        // 离线包是否有效
        boolean isPackValid;
        if (code == 1) {
            isPackValid = true;
        } else {
            isPackValid = false;
        }
        // 检查离线包命中
        if (isPackValid && !TextUtils.isEmpty(offlineURL)) {
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT).setName("XWebView")
                    .log(LogLevel.INFO, "离线包已命中: originURL=" + originUrl + ", targetUrl=" + targetUrl
                            + ", offline_url=" + offlineURL);
            MKPackageManager.getInstance().track(TrackAction.SUCCESS, "pack_hit", -1);
            DevReportUtils.report(2, targetUrl);
            targetUrl = offlineURL;
        } else {
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT).setName("XWebView")
                    .log(LogLevel.INFO, "离线包未命中: originURL=" + originUrl + ", targetUrl " + targetUrl);
            MKPackageManager.getInstance().track(TrackAction.FAIL, "pack_hit", -1);
            DevReportUtils.report(1, targetUrl);
            MKPackageManager.getInstance().requestPackage(packageName, targetUrl, null);
        }
        // On a hit targetUrl now holds the offline url, so the log shows the local target.
        logOfflinePackage(isPackValid, targetUrl, packageName);
        super.loadUrl(targetUrl);
    }

    /**
     * The package's local path is read only when the package is valid; any failure, such as a
     * missing package, is printed and ignored.
     */
    public final void logOfflinePackage(boolean isPackageValid, String targetURL, String packageName) {
        try {
            OfflinePackage op = MKPackageManager.getInstance().getPackage(packageName);
            StringBuilder b = new StringBuilder();
            b.append("\n是否存在有效的离线包" + isPackageValid);
            if (isPackageValid) {
                b.append("\ntarget_url：" + targetURL);
                b.append("\n本地包的地址：" + op.getLocalPath());
            }
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT).setName("webRsa")
                    .log(LogLevel.INFO, b.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CLEAR mode erases whatever lies under the shape drawn with this paint, leaving transparency.
     */
    public final Paint createClearPaint() {
        Paint clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return clearPaint;
    }

    /**
     * INVERSE_WINDING fills everything outside the rounded rect, so drawing it with the clear
     * paint erases only the corners. The rect follows getScrollY to stay on the visible area:
     * width 300, height 500, scrollY 200 gives (0, 200, 300, 700).
     */
    public final void drawRoundCorner(Canvas canvas) {
        if (roundCornerPath == null) {
            roundCornerPath = new Path();
            roundCornerPath.setFillType(Path.FillType.INVERSE_WINDING);
        }
        if (roundCornerRect == null) {
            roundCornerRect = new RectF(0, getScrollY(), getWidth(), getScrollY() + getHeight());
        } else {
            roundCornerRect.set(0, getScrollY(), getWidth(), getScrollY() + getHeight());
        }
        roundCornerPath.reset();
        roundCornerPath.addRoundRect(roundCornerRect, roundCornerRadius, roundCornerRadius, Path.Direction.CW);
        if (roundCornerPaint == null) {
            roundCornerPaint = createClearPaint();
        }
        canvas.drawPath(roundCornerPath, roundCornerPaint);
    }

    /**
     * Order matters: the listener is cleared and destroyed is set before teardown, so loads
     * started afterwards return at once; the back callback and bridge are dropped before the
     * WebView is destroyed.
     */
    public void release() {
        loadListener = null;
        destroyed = true;
        backPressCallback.remove();
        if (bridgeProcessor != null) {
            bridgeProcessor.release();
            bridgeProcessor = null;
        }
        destroyWebView();
    }

    /**
     * Stops loading, detaches from the parent and clears clients before destroy; any failure is
     * logged, not thrown.
     */
    public final void destroyWebView() {
        try {
            stopLoading();
            removeAllViewsInLayout();
            removeAllViews();
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            getSettings().setJavaScriptEnabled(false);
            setWebChromeClient(null);
            setWebViewClient(null);
            destroyDrawingCache();
            super.destroy();
        } catch (Exception exception) {
            Tracker.INSTANCE.getTracker(TrackType.WEBKIT).setName("XWebView")
                    .log(LogLevel.ERROR, "exception: %s", exception.getMessage());
        }
    }
}
