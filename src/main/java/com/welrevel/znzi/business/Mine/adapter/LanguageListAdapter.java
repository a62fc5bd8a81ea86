/*
 * Fills each row of the given layout from a LanguageItem by putting its languageName into
 * tv_language_name. BaseQuickAdapter handles inflation, holders and the data list, and calls
 * convert for each bound row.
 */
package com.welrevel.znzi.business.Mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.bean.LanguageItem;

import java.util.List;

/**
 * 语言列表适配器：one row per language, showing its display name.
 */
public class LanguageListAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    public LanguageListAdapter(int layoutResId, List<LanguageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageItem item) {
        helper.setText(R.id.tv_language_name, item.getLanguageName());
    }
}
