/*
 * Inflates a price layout into this view and fills its three text views from an EquityCardEntry: a
 * caption chosen from the entry's explosion flag, a market price with a fixed prefix and yen sign,
 * and the member price. The text view fields are assigned only in init, which the two- and
 * three-argument constructors call, so init must have run before any setter touches the fields.
 * Two private helpers work from the entry's level fields: one formats the saving between the sale
 * price and a level price into a caption, and the other shows either a level price or the plain
 * sale price.
 */
package com.solberen.carlifeuser.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.app.utils.AppUtils;
import com.solberen.carlifeuser.mvp.model.entity.EquityCardEntry;

import java.math.BigDecimal;

public class EquityCardPriceView extends RelativeLayout {

    private TextView tv_men_price;
    private TextView tv_sale_price;
    private TextView tv_card_message;

    public EquityCardPriceView(Context context) {
        super(context);
    }

    public EquityCardPriceView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public EquityCardPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Passing this as the root attaches the inflated children to this layout, so the findViewById
     * calls that follow look them up among those children.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.equity_card_price,this);
        tv_men_price = findViewById(R.id.tv_men_price);
        tv_sale_price = findViewById(R.id.tv_sale_price);
        tv_card_message = findViewById(R.id.tv_card_message);
    }

    /**
     * The caption is the first label only when the flag passes the isValidString check and equals
     * "1"; a flag of "0", or one the check rejects, gives the second label.
     */
    public void setDataValue(EquityCardEntry equityCardEntry){
        //设置文案
        if(AppUtils.isValidString(equityCardEntry.getIsExplosion()) && equityCardEntry.getIsExplosion().equals("1")){
            tv_card_message.setText("惊爆价");
        }else {
            tv_card_message.setText("权益会员价");
        }
        //设置价格
        tv_men_price.setText("门市价¥"+equityCardEntry.getMarketPrice());
        tv_sale_price.setText(equityCardEntry.getMemberPrice());
    }

    /**
     * Picks the level-1 price when the user level is "1" or fails the isValidString check, and the
     * level-2 price otherwise. It then subtracts that price from the sale price and inserts the
     * difference into msgStr through String.format. The BigDecimal constructors throw
     * NumberFormatException on text that is not a number.
     */
    private void setCardMessage(EquityCardEntry equityCardEntry, String msgStr){
        String price  = "";
        BigDecimal salePrice = new BigDecimal(equityCardEntry.getSalePrice());
        if(AppUtils.isValidString(equityCardEntry.getUserInterestLv())){
            if(equityCardEntry.getUserInterestLv().equals("1")){
                price = new BigDecimal(equityCardEntry.getLv1Price()).toString();
            }else {
                price = new BigDecimal(equityCardEntry.getLv2Price()).toString();
            }
        }else {
            price = new BigDecimal(equityCardEntry.getLv1Price()).toString();
        }
        BigDecimal saving = salePrice.subtract(new BigDecimal(price));
        price = saving.toString();
        // Trailing zeros are trimmed only when a decimal point is present, so "100" stays whole.
        // For example, sale 100.00 minus level 80.00 gives "20.00", which becomes "20." and then
        // "20", while 100.50 minus 80.00 gives "20.50", which becomes "20.5".
        if(price.indexOf(".") != -1){
            price = price.replaceAll("0+?$", "");
            price = price.replaceAll("[.]$", "");
        }
        tv_card_message.setText(String.format(msgStr,price));
    }

    /**
     * When isInterest is "1", the market line shows the sale price and the big price shows the
     * level price, chosen by the same rule as setCardMessage. Any other value hides the market
     * line and the caption and shows the sale price alone.
     */
    private void setUpBenefitCard(EquityCardEntry equityCardEntry){
        if(equityCardEntry.getIsInterest().equals("1")){
            tv_men_price.setText("门市价¥" + equityCardEntry.getSalePrice());
            tv_men_price.setVisibility(View.VISIBLE);
            tv_card_message.setVisibility(View.VISIBLE);
            if(AppUtils.isValidString(equityCardEntry.getUserInterestLv())){
                if(equityCardEntry.getUserInterestLv().equals("1")){
                    tv_sale_price.setText(equityCardEntry.getLv1Price());
                }else {
                    tv_sale_price.setText(equityCardEntry.getLv2Price());
                }
            }else {
                tv_sale_price.setText(equityCardEntry.getLv1Price());
            }
        }else {
            tv_men_price.setVisibility(View.GONE);
            tv_card_message.setVisibility(View.GONE);
            tv_sale_price.setText(equityCardEntry.getSalePrice());
        }
    }
}
