/*
 * Drives the bottom card of a map screen, which switches between a type-selection card and a
 * store-details card. init looks up every view in the layout from getLayoutId and wires the show
 * and back buttons to onClick. bindData fills the details card from a MapEntity and switches to
 * it, while onClick, showCollapsedState and highlightOption move between the other states. The
 * visibility of the two cards and the two buttons is state that every method rewrites, so each
 * state change sets all four of them together.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.ImageUtils;
import com.solberen.carlifeuser.mvp.model.entity.EquityCardEntry;
import com.solberen.carlifeuser.mvp.model.entity.MapEntity;
import com.solberen.carlifeuser.mvp.ui.widget.BenefitCardTitleStyle;
import com.solberen.carlifeuser.mvp.ui.widget.EquityCardPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MapCardHolder extends BaseHolder implements View.OnClickListener {

    public CardView businessInfoCard;
    public CardView typeInfoCard;
    private ImageView showButton;
    private ImageView backButton;
    private BenefitCardTitleStyle benefitTitleStyle;
    public RelativeLayout buyLayout;
    public EquityCardPriceView equityPriceView;
    private TextView addressText;
    private ImageView locationIcon;
    private TextView scoreText;
    private TextView orderCountText;
    private TextView distanceText;
    private TextView productNameText;
    private RoundedImageView storeIcon;
    private TextView memberPriceText;
    /**
     * These text views and the buy and go layouts are public so the owning screen can set text,
     * colors and listeners on them directly.
     */
    public TextView optionOneText;
    public TextView optionThreeText;
    public TextView optionTwoText;
    public TextView resetText;
    public TextView goStoreText;
    public TextView hintText;
    public TextView buyText;
    public FrameLayout goYLayout;

    public MapCardHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Every field used by later methods is null until it is assigned here, so this must run first;
     * the layout must contain each of these ids, because the lookups go through mContentView.
     */
    @Override
    public void init() {
        businessInfoCard = mContentView.findViewById(R.id.card_business_information);
        typeInfoCard = mContentView.findViewById(R.id.card_type_info);
        showButton = mContentView.findViewById(R.id.iv_show);
        backButton = mContentView.findViewById(R.id.iv_back);
        benefitTitleStyle = mContentView.findViewById(R.id.benefit_card_style);
        buyLayout = mContentView.findViewById(R.id.ll_buy);
        equityPriceView = mContentView.findViewById(R.id.equity_map_view);
        addressText = mContentView.findViewById(R.id.tv_address);
        locationIcon = mContentView.findViewById(R.id.iv_location);
        scoreText = mContentView.findViewById(R.id.tv_score);
        orderCountText = mContentView.findViewById(R.id.tv_order_count);
        distanceText = mContentView.findViewById(R.id.tv_distance);
        productNameText = mContentView.findViewById(R.id.tv_product_name);
        storeIcon = mContentView.findViewById(R.id.iv_icon);
        memberPriceText = mContentView.findViewById(R.id.tv_men_price);
        optionOneText = mContentView.findViewById(R.id.tv_go_x);
        optionThreeText = mContentView.findViewById(R.id.tv_go_w);
        optionTwoText = mContentView.findViewById(R.id.tv_go_b);
        resetText = mContentView.findViewById(R.id.tv_reset);
        goStoreText = mContentView.findViewById(R.id.tv_go_sto);
        hintText = mContentView.findViewById(R.id.tv_h);
        buyText = mContentView.findViewById(R.id.tv_buy);
        goYLayout = mContentView.findViewById(R.id.tv_go_y);
        showButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Only the location icon takes a listener from outside; the show and back buttons are handled
     * by this holder's own onClick.
     */
    public void setLocationClickListener(View.OnClickListener listener) {
        locationIcon.setOnClickListener(listener);
    }

    /**
     * Collapsed state: the type card keeps its layout space but is hidden (INVISIBLE), the details
     * card and back button take no space (GONE), and only the show button can be seen.
     */
    public void showCollapsedState() {
        typeInfoCard.setVisibility(View.INVISIBLE);
        businessInfoCard.setVisibility(View.GONE);
        showButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
    }

    /**
     * Resets all three option labels to the default color, then colors the one chosen by index.
     * Index 1 maps to optionOneText, 2 to optionTwoText (tv_go_b) and 3 to optionThreeText
     * (tv_go_w). Any other index, for example 0, leaves all three in the default color, which
     * clears the highlight.
     */
    public void highlightOption(int index) {
        optionOneText.setTextColor(Color.parseColor("#ff1b1b1b"));
        optionThreeText.setTextColor(Color.parseColor("#ff1b1b1b"));
        optionTwoText.setTextColor(Color.parseColor("#ff1b1b1b"));
        switch (index) {
            case 1:
                optionOneText.setTextColor(Color.parseColor("#206CE5"));
                break;
            case 2:
                optionTwoText.setTextColor(Color.parseColor("#206CE5"));
                break;
            case 3:
                optionThreeText.setTextColor(Color.parseColor("#206CE5"));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_map_bottom;
    }

    /**
     * The back button and the show button both lead to the same end state: the type card is
     * visible, the details card and back button are gone, and the show button is invisible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                businessInfoCard.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                typeInfoCard.setVisibility(View.VISIBLE);
                showButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_show:
                showButton.setVisibility(View.INVISIBLE);
                typeInfoCard.setVisibility(View.VISIBLE);
                businessInfoCard.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Switches to the details state before filling the fields; the four visibility calls are the
     * reverse of the end state that onClick sets.
     */
    public void bindData(MapEntity storeData) {
        businessInfoCard.setVisibility(View.VISIBLE);
        typeInfoCard.setVisibility(View.GONE);
        showButton.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.VISIBLE);
        benefitTitleStyle.setTitle(storeData.getStoreName());
        benefitTitleStyle.setData(storeData.getCardType());
        addressText.setText(storeData.getAddress());
        scoreText.setText(storeData.getScore());
        orderCountText.setText(storeData.getOrderCount());
        // The distance is shown as given, with "km" appended, so a distance of 1.5 displays
        // "1.5km".
        distanceText.setText(storeData.getDistance() + "km");
        productNameText.setText(storeData.getProductName());
        ImageUtils.loadAvatar(mContext, storeData.getStoreImg(), storeIcon);
        // Builds the price model from the member and market prices, then copies in the interest
        // flag, the level-one and sale prices and the card type before handing it to the price
        // view.
        EquityCardEntry entry = new EquityCardEntry(storeData.getMemberPrice(), storeData.getMarketPrice());
        entry.setIsInterest(storeData.getIsInterest());
        entry.setLv1Price(storeData.getLv1Price());
        entry.setSalePrice(storeData.getSalePrice());
        entry.setMemberPrice(storeData.getMemberPrice());
        entry.setUserStoreInterest(storeData.getCardType());
        equityPriceView.setDataValue(entry);

    }
}
