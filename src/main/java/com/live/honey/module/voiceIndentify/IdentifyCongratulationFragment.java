/*
 * Success page of identification: shows its layout, and the close button finishes the hosting
 * activity.
 */
package com.live.honey.module.voiceIndentify;

import android.view.View;

import com.live.honey.R;
import com.live.honey.base.BaseFragment;

public class IdentifyCongratulationFragment extends BaseFragment {

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_identify_success;
    }

    @Override public void initOnCreateView() {
        super.initOnCreateView();
        mView.findViewById(R.id.close_view)
            .setOnClickListener(v -> finishActivity(v));
    }

    private void finishActivity(View v) {
        // Ends the whole activity, not just this fragment.
        getActivity().finish();
    }
}
