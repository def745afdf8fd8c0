/*
 * Shows the selectable countries in a four-column grid and opens a country's room list when one is
 * tapped. Creating the screen shows the refresh indicator and loads the list at once. Each
 * refresh, including a retry, calls CountryListRequest, and both the success and the error path
 * close the refresh. The list arrives in a single page, so load-more is turned off.
 */
package com.live.honey.module.hot.live.hot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.live.honey.R;
import com.live.honey.base.ktx.KtxBaseRVActivity;
import com.live.honey.bean.BaseApiListBean;
import com.live.honey.bean.CountryListBean;
import com.live.honey.databinding.ActivityCountriesBinding;
import com.live.honey.module.hot.live.adapter.CountryAdapter;
import com.live.honey.module.hot.live.api.CountryListRequest;
import com.live.honey.module.setting.helper.GridSpacingItemDecoration;
import com.live.honey.util.UIUtil;
import com.welvavik.core.api.base.RequestCallback;

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter;

public class CountryActivity extends KtxBaseRVActivity<Object, ActivityCountriesBinding> {

    /**
     * Created lazily by createAdapter; every caller goes through that method, so they all share
     * this one instance.
     */
    public CountryAdapter countryAdapter;
    @Override
    public @NonNull
    ActivityCountriesBinding getViewBinding() {
        return ActivityCountriesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        super.initOnCreate(savedInstanceState);
        setToolbarTitle(R.string.text_living_room_header_country);
        getMBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The spacing decoration is built for four columns, matching the grid's span count.
        getMBinding().recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, UIUtil.dpToPx(22), false));
        setRefreshing(true);
        doRefresh();
    }

    @Override
    public CountryAdapter createAdapter() {
        if (countryAdapter ==null)  countryAdapter = new CountryAdapter(null);
        return countryAdapter;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        // The position indexes the shared adapter's data, which is the list set by the last
        // successful load.
        CountryRoomActivity.launch(this, createAdapter().getData().get(position));
    }

    @Override
    public boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public void doRefresh() {
        loadCountries();
    }

    @Override
    public void doLoadMore() {

    }

    @Override
    public void doRetry() {
        doRefresh();
    }

    /**
     * On success the response list replaces the adapter data. On error the refresh is closed and
     * the error text is shown, and the adapter data is not touched.
     */
    private void loadCountries(){
        new CountryListRequest()
                .holdBy(this)
                .execute(new RequestCallback<BaseApiListBean<CountryListBean>>() {
                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        CountryActivity.this.closeRefresh();
                        CountryActivity.this.showError(error);
                    }

                    @Override
                    public void onSuccess(int code, BaseApiListBean<CountryListBean> response) {
                        super.onSuccess(code, response);
                        CountryActivity.this.createAdapter().setNewData(response.getList());
                        CountryActivity.this.closeRefresh();
                    }
                });
    }

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CountryActivity.class);
        context.startActivity(intent);
    }

}
