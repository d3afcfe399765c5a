/*
 * Shows help entries as list rows, writing each QuestionInfo's question and answer text into the
 * question and answer views of item_help.
 */
package com.qualara.ui.adapter;

import android.content.Context;

import com.qualara.R;
import com.qualara.database.QuestionInfo;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;

public class HelpAdapter extends BaseQuickAdapter<QuestionInfo> {
    public HelpAdapter(Context context) {
        super(context);
    }

    @Override
    protected void a(BaseViewHolder holder, QuestionInfo info) {
        holder.a(R.id.question,info.question);
        holder.a(R.id.answer,info.answer);
    }

    @Override
    protected int b() {
        return R.layout.item_help;
    }
}
