// Stand-in for the unserved BRVAH-2 fork (thirdpart.com.chad.library.adapter.base), written from the app's callers.
package thirdpart.com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
