/*
 * Shows a cycling ticker of information headlines from a Category3Bean in a ViewFlipper, hiding
 * the section when there are none. Each line's TextView carries its Information object as a tag. A
 * shared static listener reads that tag and opens the item's H5 address in the web view.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.HomeData;
import com.solberen.carlifeuser.mvp.model.entity.Information;
import com.solberen.carlifeuser.mvp.ui.activity.WebViewActivity;

public class SixHolder extends BaseHolder {
    private ViewFlipper flipper;

    public SixHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void init() {
        flipper = findViewById(R.id.viewFlipper);
        // Flipping starts in init, before any lines exist. Lines added later by setData join the
        // already running rotation.
        flipper.startFlipping();
    }

    public void setData(HomeData.Category3Bean data) {
        // The flipper is cleared before the empty check, so an empty update also removes the
        // previous headlines.
        flipper.removeAllViews();
        if (data == null || data.getChilds() == null || data.getChilds().size() == 0) {
            getContentView().setVisibility(View.GONE);
        } else {
            for (int i = 0; i < data.getChilds().size(); i++) {
                Information item = data.getChilds().get(i);
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.viewflipper_item,null);
                TextView tv = itemView.findViewById(R.id.tv1);
                tv.setText(item.getAdvisoryTitle());
                // The tag and the click listener sit on the inner TextView, not the inflated item,
                // so only taps on the text open the article.
                tv.setTag(item);
                tv.setOnClickListener(onClickListener);
                flipper.addView(itemView);
            }
        }
    }

    private static void openInformation(View view){
        Information information = (Information) view.getTag();
        WebViewActivity.show(com.jess.arms.integration.AppManager.getAppManager().getCurrentActivity(),information.getH5(),0);
    }

    /**
     * One static listener serves every line. openInformation gets the article only from the
     * clicked view's tag.
     */
    private final static View.OnClickListener onClickListener = v -> openInformation(v);

    @Override
    protected int getLayoutId() {
        return R.layout.home_six;
    }
}
