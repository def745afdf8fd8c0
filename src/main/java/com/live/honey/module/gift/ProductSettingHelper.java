package com.live.honey.module.gift;

import com.elmelin.hiui.HJLOG;
import com.live.honey.gift.effect.EffectManager;
import com.live.honey.gift.effect.bean.EffectListBean;
import com.live.honey.gift.giftdata.giftcache.RoomProductDataManager;
import com.live.honey.live.request.EffectListRequest;
import com.live.honey.util.glide.GlideLoadRequest;
import com.welvavik.core.api.base.BaseApiBean;
import com.welvavik.core.api.base.BaseRequest;
import com.welvavik.core.api.base.RequestResponse;
import com.welvavik.core.api.http.DownLoadFileCallback;
import com.welvavik.core.download.AbsFileCallback;
import com.welvavik.core.download.HttpDownLoaderAdapter;
import com.welvavik.core.download.IHttpDownLoaderAdapter;

import java.io.File;

import okhttp3.Response;

/**
 * Gift settings: the cached product list, the effect list and the downloader that effect
 * resources are fetched with. The request methods block, so call them off the main thread.
 */
public class ProductSettingHelper {

    private static final String TAG = "ProductSettingHelper";

    private static final ProductSettingHelper INSTANCE = new ProductSettingHelper();

    public static ProductSettingHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the product list saved on the device, on a worker thread.
     */
    public void initLazyModules() {
        RoomProductDataManager.getInstance().ensureLoadedAsync();
    }

    /**
     * Asks for the products changed since the stored version and saves them.
     */
    public void requestProductList() {
        RoomProductDataManager manager = RoomProductDataManager.getInstance();
        RequestResponse<BaseApiBean> response = new ProductListAllRequest(manager.getVersion()).executeSync();
        if (BaseRequest.isSuccess(response.getCode())) {
            manager.loadParams(response.getTag());
        } else {
            HJLOG.instance.error(TAG, "requestProductList: " + response.getCode() + " " + response.getMessage());
        }
    }

    /**
     * Asks for the effects changed since the held version; new entries start their downloads.
     */
    public void requestEffectList() {
        EffectManager manager = EffectManager.getInstance();
        RequestResponse<EffectListBean> response = new EffectListRequest(manager.getVersion()).executeSync();
        if (BaseRequest.isSuccess(response.getCode())) {
            manager.updateEffectList(response.getData());
        } else {
            HJLOG.instance.error(TAG, "requestEffectList: " + response.getCode() + " " + response.getMessage());
        }
    }

    /**
     * Gives HttpDownLoaderAdapter its downloader: a blocking GET of the URL.
     */
    public void initDownloader() {
        HttpDownLoaderAdapter.INSTANCE.setHttpDownLoader(new IHttpDownLoaderAdapter() {
            @Override
            public String string(String url) {
                try (Response response = new GlideLoadRequest(url).downLoad()) {
                    return response.isSuccessful() && response.body() != null ? response.body().string() : null;
                } catch (Exception e) {
                    HJLOG.instance.error(TAG, "string: " + url + " " + e);
                    return null;
                }
            }

            /**
             * saveDir is the path of the file to write.
             */
            @Override
            public File file(String url, String saveDir, AbsFileCallback callback) {
                File dest = new File(saveDir);
                try (Response response = new GlideLoadRequest(url).downLoad()) {
                    if (!response.isSuccessful()) {
                        callback.onFailed(response.code(), response.message());
                        return null;
                    }
                    return DownLoadFileCallback.saveToFileWithCallback(dest.getParent(), dest.getName(), response, callback);
                } catch (Exception e) {
                    callback.onFailed(-1, String.valueOf(e));
                    return null;
                }
            }
        });
    }
}
