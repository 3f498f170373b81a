/*
 * Builds a feedback form: a vertical list of Opinion options, a free-text box with a live "n/100"
 * character counter, and a settable title and hint. The selectedIndex field decides how option
 * taps behave. At -1 each tap toggles that Opinion's own select flag, so several rows can be on at
 * once. At zero or more, exactly one position is highlighted and taps move it. The owning screen
 * calls setOptions and setSelectedIndex after init has run, then reads the result back through
 * getContent and getSelectedOption.
 */
package com.solberen.carlifeuser.mvp.ui.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solberen.carlifeuser.R;
import com.solberen.carlifeuser.mvp.model.entity.Opinion;

import java.util.ArrayList;
import java.util.Collection;

public class FeedbackHolder extends BaseHolder {



    private EditText etContent;
    private TextView tvNumber;

    public BaseQuickAdapter<Opinion, BaseViewHolder> optionAdapter;
    public RecyclerView optionList;
    private TextView tvInTitle;

    /**
     * -1 means toggle mode; any other value is the single highlighted position. onOptionClick only
     * ever moves it to a tapped position and never back to -1, so the mode depends on whether
     * setSelectedIndex was called before the user starts tapping.
     */
    private int selectedIndex = -1;

    public FeedbackHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void init() {
        // The views must be looked up before initOption, because initOption installs the layout
        // manager and adapter on optionList straight away.
        optionList = findViewById(R.id.recyclerView1);
        etContent = findViewById(R.id.et_content);
        tvNumber = findViewById(R.id.tv_number);
        tvInTitle = findViewById(R.id.tv_in_title);
        initOption();
        addTextChangedListener();
    }

    private void initOption() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        optionList.setLayoutManager(manager);

        // convert reads selectedIndex on every bind, so changing the field and refreshing the
        // adapter is enough to move the icons. In toggle mode the icon follows the item's own
        // select flag. In single mode it follows the row position.
        optionAdapter = new BaseQuickAdapter<Opinion, BaseViewHolder>(R.layout.ad_feed_back_list) {

            @Override
            protected void convert(BaseViewHolder helper, Opinion item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(item.getText());
                if (selectedIndex == -1){
                    if (item.isSelect()){
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.xuanzhong,0);
                    }else{
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.weixuan,0);
                    }
                }else {
                    // With selectedIndex 2, only the row whose adapter position is 2 gets the
                    // xuanzhong icon and every other row gets weixuan.
                    if (selectedIndex == helper.getAdapterPosition()){
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.xuanzhong,0);
                    }else {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.weixuan,0);
                    }
                }
            }
        };
        optionAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseAdapter, view, position) -> {
            onOptionClick(baseAdapter, view, position);
        });
        optionList.setAdapter(optionAdapter);
    }

    private void onOptionClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // In toggle mode the flag is flipped on the Opinion object in the adapter's own data list,
        // so the choice survives rebinding. In single mode only the index moves and the Opinion
        // flags stay untouched.
        if (selectedIndex == -1) {
            Opinion opinion = optionAdapter.getData().get(position);
            if (opinion.isSelect()) {
                opinion.setSelect(false);
            } else {
                opinion.setSelect(true);
            }
        }else{
            selectedIndex = position;
        }
        // A full refresh is used because in single mode two rows change at once: the old highlight
        // must be cleared and the new one drawn.
        baseAdapter.notifyDataSetChanged();
    }

    private void addTextChangedListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is the current text length. For 37 characters the label reads
                // "37/100". Once the length passes 100 the label is no longer updated and keeps
                // its last value.
                int currentData = etContent.getText().length();
                if (currentData <= 100){
                    tvNumber.setText(String.format("%s/100",currentData));
                }
            }
        });
    }

    public void setOptions(ArrayList<Opinion> options) {
        // addData appends rather than replaces, so calling this twice lists the options twice.
        // optionAdapter only exists after init has run.
        optionAdapter.addData((Collection<Opinion>) options);
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void setTitle(String title){
        tvInTitle.setText(title);
    }

    public void setHint(String hint){
        etContent.setHint(hint);
    }

    /**
     * Calling setSelectedIndex(0) before display preselects the first row. If the user then taps
     * row 3, getSelectedOption returns row 3's text.
     */
    public void setSelectedIndex(int index){
        selectedIndex = index;
    }

    public String getSelectedOption(){
        // Returns an empty string when there is no adapter yet, no options or no single selection.
        if (optionAdapter == null || optionAdapter.getData().size() == 0)return "";
        Opinion item = optionAdapter.getItem(selectedIndex);
        return item == null ? "" : item.getText();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_list_item;
    }
}
