/*
 * Builds the current room's product list by combining a room response held in productsJson with
 * static product JSON loaded from the preference cache. It then posts the list and the changed
 * product ids to listeners on the main thread. Room responses, loadStatic and onProductUpdated can
 * each lead to scheduleNotify, which runs notifyDataChanged on a worker thread under the instance
 * lock. Callers capture the room id and type at call time, and registerListener,
 * dispatchDataChanged, dispatchFetchResult and dispatchError compare that captured room with the
 * current one before acting. swRoom and leaveRoom reset room-scoped state but keep productMap.
 */
package com.live.honey.gift.giftdata.giftcache;

import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elmelin.hiui.HJLOG;
import com.live.honey.gift.giftdata.bean.ProductListItem;
import com.live.honey.gift.giftdata.preference.SpGiftDataCache;
import com.live.honey.gift.giftdata.preference.SpKvStorage;
import com.live.honey.module.gift.ProductSettingHelper;
import com.live.honey.module.main.lazy.PreloadWorkerInstaller;
import com.welvavik.core.thread.MainThreadExecutor;
import com.welvavik.core.thread.MoliveThreadUtils;
import com.welvavik.core.thread.ThreadType;
import com.welvavik.core.util.json.JsonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 房间商品数据管理器
 */
public class RoomProductDataManager implements IProductDataManager, IProductDataManager.ProductRoomDataListener {

    /**
     * This single static instance holds all room state, caches and queues for the process.
     */
    public static final RoomProductDataManager instance = new RoomProductDataManager();

    /**
     * The shown code adds to, clears and iterates this list only from tasks posted to the main
     * thread.
     */
    public final List<ProductRoomDataListener> listeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the raw room response waiting to be folded into productList. It is set to null after
     * each successful notify, so a later notify without a new response skips rebuildProductList
     * and only applies queued updates to the existing productList.
     */
    public JsonObject productsJson = null;
    public ProductListItem productList = null;
    /**
     * Maps product id to static product JSON. It is filled by loadStatic and saveProducts, and is
     * null before loading and after release.
     */
    public Map<String, JsonObject> productMap = null;

    /**
     * For the same key, the newer entity keeps its own fields and takes any missing ones from the
     * older entity via mergeJsonObjects. On equal timestamps the entry already in the queue counts
     * as the newer one.
     */
    public MergeDataQueue mergeQueue = new MergeDataQueue(new MergeDataQueue.MergeHandler() {
        @Override
        public MergeDataQueue.DataEntity mergeEntities(MergeDataQueue.DataEntity e1, MergeDataQueue.DataEntity e2) {
            MergeDataQueue.DataEntity larger = e1.timestamp >= e2.timestamp ? e1 : e2;
            MergeDataQueue.DataEntity smaller = e1.timestamp >= e2.timestamp ? e2 : e1;
            RoomProductDataManager.this.mergeJsonObjects(roomId, roomType, larger.data, smaller.data);
            return larger;
        }

        @Override
        public boolean isSameKey(MergeDataQueue.DataEntity e1, MergeDataQueue.DataEntity e2) {
            return TextUtils.equals(e1.key, e2.key);
        }
    });

    /**
     * Keeps only the newest entity per product id. On equal timestamps the entry already queued is
     * kept and the new one is dropped.
     */
    public MergeDataQueue updateQueue = new MergeDataQueue(new MergeDataQueue.MergeHandler() {
        @Override
        public MergeDataQueue.DataEntity mergeEntities(MergeDataQueue.DataEntity e1, MergeDataQueue.DataEntity e2) {
            //直接取最新的
            return e1.timestamp >= e2.timestamp ? e1 : e2;
        }

        @Override
        public boolean isSameKey(MergeDataQueue.DataEntity e1, MergeDataQueue.DataEntity e2) {
            return TextUtils.equals(e1.key, e2.key);
        }
    });

    public String roomId = "";
    public int roomType = -1;
    /**
     * Holds the server time of the last room response, or the local time if the response had no
     * millisecond value. mergeUpdatesIntoProducts discards queued updates stamped before it.
     */
    public long syncTime = 0;

    /**
     * It is volatile so worker and main threads see each other's writes. release clears it, so the
     * next lookup or room response loads the cache again.
     */
    public volatile boolean loaded = false;

    public final SpGiftDataCache preferenceCache=SpGiftDataCache.getInstance();


    public static RoomProductDataManager getInstance() {
        return instance;
    }

    /**
     * 监听的添加
     * @param productListener
     */
    public void addListener(ProductRoomDataListener productListener) {
        // The room is captured now. registerListener runs later on the main thread and adds the
        // listener only if that room is still current, so a room switch in between drops the
        // listener.
        String drop_id = roomId;
        int t = roomType;

        MainThreadExecutor.post(() -> registerListener(drop_id, t, productListener));
    }

    /**
     * 移除监听列表
     */
    public final void clearListeners() {
        listeners.clear();
    }

    /**
     * 响应商品请求
     * @param responseData
     */

    public void loadParams(String responseData) {
        // Parsing and cache writes run off the main thread. A caller already on a worker thread
        // runs them inline.
        runOnWorker(() -> applyResponse(responseData));
    }

    /**
     * 请求商品的数据
     * @param productId
     * @param cb
     */
    public void fetchProduct(String productId, ProductFetchCallback cb) {
        // Captured so dispatchFetchResult can skip the callback if the room changed before the
        // result is posted.
        String drop_id = roomId;

        runOnWorker(() -> {
            synchronized (RoomProductDataManager.this) {

                if (!loaded) {
                    loadStatic(false);
                }

                // The built room list is searched first. A hit is posted straight to cb.onSucceed,
                // without the room check that the fallback path uses.
                if (productList != null) {
                    for (ProductListItem.ProductItem item : productList.getProducts()) {
                        if (TextUtils.equals(item.getProduct_id(), productId)) {
                            MainThreadExecutor.post(() -> {
                                cb.onSucceed(item);
                            });
                            return;
                        }
                    }
                }

                // Fallback path: the static cache entry is converted. A null item makes
                // dispatchFetchResult report error code 3.
                JsonObject object = productMap == null ? null : productMap.get(productId);

                ProductListItem.ProductItem item = object != null ? JsonUtil.getInstance().fromJson(object.toString(), ProductListItem.ProductItem.class) : null;

                MainThreadExecutor.post(() -> dispatchFetchResult(drop_id, item, cb, productId));
            }
        });
    }

    @Override
    public void onDataChanged(String roomId, int roomType, ProductListItem productItem, List<String> changedKeys) {
        // Reposted to the main thread, so listeners run there no matter which worker produced the
        // data.
        MainThreadExecutor.post(() -> {
            dispatchDataChanged(productItem, roomId, roomType, changedKeys);
        });
    }

    @Override
    public void onError(String roomId, int roomType, int code, String msg) {

        MainThreadExecutor.post(() -> {
            dispatchError(roomId, roomType, code, msg);
        });
    }

    /**
     * 切换房间
     */
    public void swRoom(String roomId, int roomType) {
        // Switching to a different id or type first clears the old room through leaveRoom. Its
        // argument check passes because it receives the current values.
        if (!TextUtils.equals(this.roomId, roomId) || this.roomType != roomType) {

            leaveRoom(this.roomId, this.roomType);
        }

        this.roomId = roomId;
        this.roomType = roomType;
    }

    /**
     * 离开房间
     */
    public void leaveRoom(String roomId,int roomType){
        // Ignored unless the arguments name the current room, so a late leave for an earlier room
        // cannot wipe the new one.
        if(TextUtils.equals(this.roomId,roomId)&&this.roomType==roomType){
            this.roomId="";
            this.roomType=-1;

            // Listeners are cleared on the main thread like every other listener access. Room data
            // is cleared right away under the instance lock. productMap and loaded are left as
            // they are, so static data survives a room change.
            MainThreadExecutor.post(this::clearListeners);
            synchronized (RoomProductDataManager.this) {
                productsJson = null;
                productList = null;
                updateQueue.clear();
                mergeQueue.clear();
                syncTime = 0;
            }
        }
    }


    /**
     * 加载本地缓存中的静态商品信息
     *
     * @param notify 缺失商品时是否重新请求商品列表
     */

    public final void loadStatic(boolean notify) {

        // Set before the cache read, so a later ensureLoaded or ensureLoadedAsync returns without
        // loading again.
        loaded = true;

        Map<String, JsonObject> map = preferenceCache.getAllProducts();

        //这里需要确保数据状态的原子性
        synchronized (RoomProductDataManager.this) {

            productMap = map;

            // A notify is scheduled only when a room is set and its response is waiting. This
            // covers a room response that arrived before static data was loaded.
            if (!TextUtils.isEmpty(getInstance().roomId) && productsJson != null) {
                scheduleNotify(roomId, roomType, notify);
            }
        }
    }


    public final void runOnWorker(Runnable task) {
        // On the main thread the task goes to the Normal pool. On any other thread it runs inline,
        // so nested calls from worker code stay synchronous.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MoliveThreadUtils.execute(ThreadType.Normal, task);
        } else {
            task.run();
        }
    }

    /**
     * 解析商品列表响应并保存到本地缓存
     *
     * @param body responseBody中的body数据
     */

    public final void applyResponse(String body) {
        // A body without a data object throws here, and this method does not catch the exception.
        JsonObject data = new JsonParser().parse(body).getAsJsonObject().get("data").getAsJsonObject();

        String spName = "SP_LIST_ALL_PARAMS";
        SpKvStorage editor = SpKvStorage.open(spName);

        JsonElement products = data.get("products");


        // A write happens only when products is a non-empty array. Otherwise cdnPrefix and
        // iVersion are left untouched as well.
        if (products != null) {

            if (!(products.isJsonNull()) && products.isJsonArray()) {

                JsonArray array = products.getAsJsonArray();

                if (!array.isEmpty()) {

                    long iVersion = 0;
                    boolean isReplace = false;

                    JsonArray productsArray=null;

                    for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                        String key = e.getKey();

                        if (TextUtils.equals("products", key)) {
                            productsArray =e.getValue().getAsJsonArray();
                        } else if (TextUtils.equals(key, "iVersion")) {

                            iVersion = e.getValue().getAsLong();
                        } else if (TextUtils.equals(key, "increment")) {
                            // When increment is false, the stored products are replaced. When it
                            // is true or absent, they are merged through save.
                            isReplace = !e.getValue().getAsBoolean();
                        } else if (TextUtils.equals(key, "cdnPrefix")) {

                            editor.putString("cdnPrefix", e.getValue().getAsString()).commit();
                        }
                    }

                    // iVersion is committed only after the products are stored, so a failed save
                    // keeps the old version. For example, increment true with iVersion 7 merges
                    // the products and then stores 7.
                    if (saveProducts(productsArray,isReplace)) {
                        editor.putLong("iVersion", iVersion).commit();
                    }
                }
            }
        }
    }

    /**
     * Writes the products to the preference cache. On success it rebuilds productMap from the
     * whole cache, keyed by each entry's productId. Any exception is reported as error 1 for the
     * current room and makes the method return false.
     */
    public final boolean saveProducts(JsonArray products, boolean isReplace) {
        try {

            boolean result;
            if (isReplace) {
                result = preferenceCache.replaceAll(products);
            } else {
                result = preferenceCache.save(products);
            }

            if (result) {

                synchronized (RoomProductDataManager.this) {

                    // The existing map object is cleared rather than replaced, so any holder of
                    // the same reference sees the rebuilt contents.
                    if (productMap != null) {
                        productMap.clear();
                    } else {
                        productMap = new HashMap<>();
                    }

                    Collection<JsonObject> collection = preferenceCache.getAllProducts().values();

                    for (JsonObject object : collection) {
                        JsonElement id = object.get("productId");
                        String pId = id.getAsString();
                        productMap.put(pId, object);
                    }
                }
            }

            return result;
        } catch (Exception e) {

            RoomProductDataManager.getInstance().onError(roomId, roomType, 1, e.getMessage());
        }

        return false;
    }

    /**
     * Drops static data and the loaded flag without taking the lock. The next fetchProduct,
     * getProduct or room response loads the cache again.
     */
    public void release() {

        loaded = false;

        if (productMap != null) {
            productMap.clear();
            productMap = null;
        }
    }

    /**
     * 接收房间商品数据
     *
     * @param body responseBody响应体
     */
    public void onRoomJsonReceived(String body) {
        // The room is captured on receipt, so errors and notifications are tagged with the room
        // the response belongs to.
        String drop_id = roomId;
        int t = roomType;

        runOnWorker(() -> handleFetchedJson(body, drop_id, t));
    }

    public final void handleFetchedJson(String body, String drop_id, int t) {

        try {
            synchronized (RoomProductDataManager.this) {
                JsonObject data = new JsonParser().parse(body).getAsJsonObject();

                try {
                    // The server timestamp becomes the cut-off for queued product updates. It
                    // falls back to the local clock when the value is missing or not a number.
                    syncTime = data.get("millisecond").getAsLong();
                } catch (Exception e) {

                    syncTime = System.currentTimeMillis();
                }

                productsJson = data;

                // There are three cases. If static data is not loaded yet, loading starts and
                // loadStatic schedules the notify. If it is loaded but there is no map, error 1 is
                // raised. Otherwise a notify runs with the refetch of missing products enabled.
                if (!loaded) {

                    ensureLoadedAsync();
                } else if (productMap == null) {

                    RoomProductDataManager.getInstance().onError(drop_id, t, 1, "no datas");
                } else {

                    scheduleNotify(drop_id, t, true);
                }
            }
        } catch (Exception e) {

            RoomProductDataManager.getInstance().onError(drop_id, t, 2, e.getMessage());
        }
    }


    /**
     * 通知变化
     *
     * @param drop     房间id
     * @param t        房间编号
     * @param buildNew 缺失商品时是否重新请求商品列表
     */
    public final void scheduleNotify(String drop, int t, boolean buildNew) {

        // Only the room id is compared here. The room type is checked later by mergeJsonObjects,
        // mergeStaticProduct and dispatchDataChanged.
        if (!TextUtils.equals(drop, roomId)) {
            return;
        }

        if (productMap == null) {
            RoomProductDataManager.getInstance().onError(drop, t, 2, "no datas");
        } else {
            runOnWorker(() -> notifyDataChanged(drop, t, buildNew));
        }
    }

    public final void notifyDataChanged(String drop, int t, boolean buildNew) {

        try {
            synchronized (RoomProductDataManager.this) {

                if (productMap == null) {
                    RoomProductDataManager.getInstance().onError(drop, t, 2, "no datas");
                }

                // Order matters here. The list is first rebuilt from the pending response, then
                // updateQueue entries newer than syncTime are applied, then mergeQueue entries are
                // applied on top, and only then is productsJson cleared.
                rebuildProductList(drop, t, buildNew);

                if (productList != null) {

                    Set<String> changedKeys = new HashSet<>();

                    mergeUpdatesIntoProducts(changedKeys);
                    applyQueuedUpdates(drop, t, changedKeys);

                    List<String> changedKeyList = new ArrayList<>(changedKeys);

                    // Clearing the consumed response makes later notifies skip the rebuild and
                    // reuse productList.
                    productsJson = null;

                    RoomProductDataManager.getInstance().onDataChanged(drop, t, productList, changedKeyList);
                }
            }
        } catch (Throwable e) {

            RoomProductDataManager.getInstance().onError(drop, t, 2, e.getMessage());
        }
    }

    /**
     * Each room product that also exists in productMap gets its missing fields filled from the
     * static entry and is then converted to an item. Room products missing from productMap are
     * skipped and counted. Item order follows HashSet iteration, not the order of the response.
     */
    public final void rebuildProductList(String drop, int t, boolean buildNew) {

        if (productsJson != null) {

            Map<String, JsonObject> products = new HashMap<>();
            Map<String, JsonObject> static_products = new HashMap<>();
            Set<String> idList = new HashSet<>();

            for (JsonElement e : productsJson.get("products").getAsJsonArray()) {

                String id = e.getAsJsonObject().get("productId").getAsString();

                products.put(id, e.getAsJsonObject());

                idList.add(id);
            }

            for (JsonObject j : productMap.values()) {

                String id = j.get("productId").getAsString();

                static_products.put(id, j);
            }

            List<ProductListItem.ProductItem> itemList = new ArrayList<>();

            int missing_count = 0;

            for (String id : idList) {
                try {
                    JsonObject static_product = products.get(id);
                    JsonObject product = static_products.get(id);

                    // static_product holds the room entry and product holds the cached entry. The
                    // room entry is never null because every id comes from the response itself.
                    if (static_product != null) {

                        if (product == null) {

                            ++missing_count;
                        } else {

                            mergeStaticProduct(drop, t, static_product.get("productId").getAsString(), static_product);

                            ProductListItem.ProductItem p = JsonUtil.getInstance().fromJson(static_product.toString(), ProductListItem.ProductItem.class);

                            itemList.add(p);
                        }

                    }
                } catch (Throwable e) {

                }
            }

            // With buildNew set, any room product missing from the cache triggers a new product
            // list request. For example, 10 room products with 2 not cached give 8 items and one
            // request.
            if (buildNew) {

                if (missing_count > 0) {

                    ProductSettingHelper.getInstance().requestProductList();
                }
            }

            // products is removed so the remaining top-level fields deserialize into
            // ProductListItem. It is then put back because the update steps read it again.
            JsonElement products_element = productsJson.remove("products");

            productList = JsonUtil.getInstance().fromJson(productsJson.toString(), ProductListItem.class);

            productsJson.add("products", products_element);

            productList.setProducts(itemList);
        }
    }


    /**
     * Finds the item whose id matches the update and fills the update's missing fields from that
     * item's current JSON. It then swaps the update in at the same index in productList, and in
     * the parallel JSON list if that list is long enough. Returns whether a match was found.
     */
    public final boolean applyUpdate(String drop, int t, JsonObject update, List<JsonElement> list) {
        boolean r = false;

        String update_id = update.get("productId").getAsString();

        int i = 0;

        for (ProductListItem.ProductItem item : productList.getProducts()) {
            try {

                if (TextUtils.equals(item.getProductId(), update_id)) {

                    String json = JsonUtil.getInstance().toJson(item);
                    JsonObject r2 = new JsonParser().parse(json).getAsJsonObject();

                    mergeJsonObjects(drop, t, update, r2);

                    r = true;

                    if (list.size() > i) {
                        list.remove(i);
                        list.add(i, update);
                    }

                    productList.getProducts().remove(i);
                    productList.getProducts().add(i, JsonUtil.getInstance().fromJson(update.toString(), ProductListItem.ProductItem.class));

                    break;
                }
            } catch (Throwable e) {

            }

            ++i;
        }

        return r;
    }


    /**
     * 异步加载本地数据
     */
    public void ensureLoadedAsync() {
        if (loaded) {
            return;
        }
        runOnWorker(this::ensureLoaded);
    }


    /**
     * 保证不进行重复加载
     */
    public final void ensureLoaded() {
        if (!loaded) {
            loadStatic(true);
        }
    }

    public void onProductUpdated(JsonObject json) {

        String drop = roomId;
        int t = roomType;

        // Updates for any room other than the current one are ignored.
        if (isCurrentRoom(drop, t)) {
            try {

                String update_id = json.get("productId").getAsString();
                long time;

                try {

                    time = json.get("millisecond").getAsLong();

                } catch (Exception e) {

                    time = System.currentTimeMillis();
                }

                synchronized (RoomProductDataManager.this) {

                    JsonObject product = productMap == null ? null : productMap.get(update_id);

                    //获取到的商品信息不是最新的信息
                    if (product == null || product.get("version").getAsInt() < json.get("version").getAsInt()) {

                        PreloadWorkerInstaller.INSTANCE.enqueueProductPreloadOnce();

                        return;
                    }

                    // Fields the update lacks are filled from the static entry, so the queued JSON
                    // describes a whole product.
                    mergeJsonObjects(drop, t, json, productMap.get(update_id));

                    MergeDataQueue.DataEntity entity = new MergeDataQueue.DataEntity(update_id, json, time);

                    // Only the newest update per product id is kept until the next notify drains
                    // the queue.
                    updateQueue.mergeEntity(entity);
                }

                // buildNew is false, so an update alone never requests a new product list.
                scheduleNotify(drop, t, false);
            } catch (Throwable e) {

                onError(drop, t, 3, e.getMessage());
            }
        }
    }

    public final void dispatchDataChanged(ProductListItem product, String drop_id, int t, List keys) {

        // productList is assigned before the room check, so it holds the delivered list even when
        // listeners are skipped.
        this.productList = product;

        //这里再判定room信息是否是发生了变化
        if (isCurrentRoom(drop_id, t)) {
            for (ProductRoomDataListener l : listeners) {
                l.onDataChanged(drop_id, t, product, keys);
            }
        }
    }

    public final void dispatchFetchResult(String drop_id, ProductListItem.ProductItem item, ProductFetchCallback cb, String productId) {
        if (TextUtils.equals(drop_id, roomId)) {
            if (item != null) {
                cb.onSucceed(item);
            } else {
                cb.onError(3, "get static fail, id is" + productId);
            }
        }
    }

    public final void dispatchError(String drop_id, int t, int code, String error) {
        if (TextUtils.equals(drop_id, roomId)) {
            for (ProductRoomDataListener l : listeners) {
                l.onError(drop_id, t, code, error);
            }
        }
    }


    /**
     * Both the id and the type must match. TextUtils.equals treats two nulls as equal.
     */
    public final boolean isCurrentRoom(String drop, int t) {
        return TextUtils.equals(roomId, drop) && roomType == t;
    }


    public final void registerListener(String drop_id, int t, ProductRoomDataListener l) {
        if (isCurrentRoom(drop_id, t)) {
            listeners.add(l);
        }
    }

    /**
     * Returns the version stored by applyResponse. It is 0 when nothing was stored or after
     * resetSyncVersion.
     */
    public long getVersion() {

        String spName = "SP_LIST_ALL_PARAMS";
        return SpKvStorage.open(spName).getLong("iVersion", 0);
    }

    /**
     * 重置版本
     */
    public void resetSyncVersion() {

        String spName = "SP_LIST_ALL_PARAMS";
        SpKvStorage editor = SpKvStorage.open(spName);

        editor.putLong("iVersion", 0).commit();
    }

    /**
     * Uses the same lookup order as fetchProduct but runs synchronously, without the lock or a
     * room check. A missing map entry makes the conversion throw, which is logged and returns
     * null.
     */
    public ProductListItem.ProductItem getProduct(String productId) {
        try {

            if (!loaded) {
                loadStatic(false);
            }

            if (productList != null) {
                for (ProductListItem.ProductItem item : productList.getProducts()) {
                    if (TextUtils.equals(item.getProduct_id(), productId)) {

                        return item;
                    }
                }
            }

            JsonObject object = productMap == null ? null : productMap.get(productId);
            return JsonUtil.getInstance().fromJson(object.toString(), ProductListItem.ProductItem.class);
        } catch (Exception e) {

            HJLOG.instance.logThrowable("GIFT_DATA", "fetchProductData fail " + productId, e);
            return null;
        }
    }

    /**
     * Applies every mergeQueue entry to productList through applyUpdate, since drainSince(0) takes
     * them all, and records the keys that matched. The products JSON is rewritten only while a
     * response is pending. Errors are swallowed, so entries after a failure are already drained
     * but not applied.
     */
    public final void applyQueuedUpdates(String drop, int t, Set<String> changedKeys) {

        try {
            List<JsonElement> list = new ArrayList<>();

            if (productsJson != null) {

                for (JsonElement e : productsJson.get("products").getAsJsonArray()) {

                    list.add(e);
                }
            }

            List<MergeDataQueue.DataEntity> list0 = mergeQueue.drainSince(0);

            for (MergeDataQueue.DataEntity e : list0) {
                if (applyUpdate(drop, t, e.data, list)) {
                    changedKeys.add(e.key);
                }
            }

            if (productsJson != null) {

                JsonArray array = new JsonArray();

                for (JsonElement e : list) {

                    array.add(e);
                }

                productsJson.add("products", array);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Fills the room product's missing fields from the static entry with the same id. Nothing
     * happens for a stale room or an unknown id.
     */
    public final void mergeStaticProduct(String drop, int t, String id, JsonObject product) {

        if (isCurrentRoom(drop, t)) {
            JsonObject s_product = productMap.get(id);

            if (s_product != null) {

                mergeJsonObjects(drop, t, product, s_product);
            }
        }
    }

    /**
     * Fills gaps in dst from src without overwriting. Keys missing or null in dst are copied from
     * src, objects present on both sides are merged recursively, and other existing dst values
     * stay. For example, dst {a:1,b:null,c:{x:1}} with src {a:9,b:2,c:{y:2}} becomes
     * {a:1,b:2,c:{x:1,y:2}}.
     */
    public final void mergeJsonObjects(String drop, int t, JsonElement dst, JsonElement src) {

        if (isCurrentRoom(drop, t)) {

            //补全dst中缺失的字段
            if (dst instanceof JsonObject && src instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> e : src.getAsJsonObject().entrySet()) {
                    String key = e.getKey();
                    JsonElement v = e.getValue();

                    JsonElement dst_v = dst.getAsJsonObject().get(key);

                    if (dst_v == null || dst_v instanceof JsonNull) {

                        //增加到dst
                        dst.getAsJsonObject().add(key, v);
                    } else if (dst_v instanceof JsonObject) {

                        //继续处理
                        mergeJsonObjects(drop, t, dst_v, v);
                    }
                }
            }
        }
    }

    /**
     * 保证不存在重复对象
     *
     * @param changedKeys 存在变化
     */
    public final void mergeUpdatesIntoProducts(Set<String> changedKeys) {

        try {
            List<JsonElement> list = new ArrayList<>();
            if (productsJson != null) {
                for (JsonElement e : productsJson.get("products").getAsJsonArray()) {

                    list.add(e);
                }
            }

            // Only entries stamped at or after syncTime are applied, and the whole queue is
            // emptied. For example, syncTime 1000 with entries at 900 and 1200 applies only the
            // 1200 entry.
            List<MergeDataQueue.DataEntity> list0 = updateQueue.drainSince(syncTime);

            for (MergeDataQueue.DataEntity e : list0) {

                String update_id = e.data.get("productId").getAsString();

                boolean r = false;

                int i = 0;

                for (ProductListItem.ProductItem item : productList.getProducts()) {

                    try {

                        if (TextUtils.equals(item.getProductId(), update_id)) {

                            r = true;
                            if (list.size() > i) {
                                list.remove(i);
                                list.add(i, e.data);
                            }

                            productList.getProducts().remove(i);

                            productList.getProducts().add(i, JsonUtil.getInstance().fromJson(e.data.toString(), ProductListItem.ProductItem.class));

                            break;
                        }
                    } catch (Throwable er) {

                    }

                    ++i;
                }

                // An update for a product not in the list is appended to both lists, so product
                // ids unknown to the room response can still appear.
                if (!r) {

                    try {

                        list.add(e.data);

                        productList.getProducts().add(JsonUtil.getInstance().fromJson(e.data.toString(), ProductListItem.ProductItem.class));

                    } catch (Throwable error) {

                    }
                }

                // The id is recorded whether the replace or append succeeded or failed inside its
                // own catch.
                changedKeys.add(update_id);
            }

            if (productsJson != null) {

                JsonArray array = new JsonArray();

                for (JsonElement e : list) {

                    array.add(e);
                }

                productsJson.add("products", array);
            }
        } catch (Throwable e) {

        }
    }

}
