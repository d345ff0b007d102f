/*
 * Backs a RecyclerView list of tests. getItemLayoutResId gives item_test for every view type, and
 * getViewHolder pairs each row with a TestItemViewHolder. That holder's onBindData writes a
 * TestItem's title, intro and cover into the row. It styles the start button by isTest and
 * forwards the button's clicks, with the bound position, to whatever ItemStartListener is set at
 * click time.
 */
package cn.gardavan.pomelo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.adapter.RvViewHolder;
import cn.gardavan.pomelo.bean.TestItem;
import cn.gardavan.pomelo.listener.ItemStartListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TestItemAdapter extends RvAdapter<TestItem> {

    /**
     * May stay null, in which case start-button clicks do nothing; it is read when a click
     * happens, so setting it after rows are bound still takes effect.
     */
    private ItemStartListener itemStartListener;

    public TestItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_test;
    }

    @Override
    protected RvViewHolder<TestItem> getViewHolder(int viewType, View view) {
        return new TestItemViewHolder(view);
    }

    public void setItemStartListener(ItemStartListener itemStartListener) {
        this.itemStartListener = itemStartListener;
    }

    /**
     * Non-static inner class, so its click handler reads the outer adapter's current
     * itemStartListener rather than a copy.
     */
    class TestItemViewHolder extends RvViewHolder<TestItem>{

        /**
         * These four fields are filled by TestItemAdapter$TestItemViewHolder_ViewBinding from the
         * matching ids.
         */
        @BindView(R.id.btn_start_test)
        Button btnStart;

        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_note)
        TextView tvNote;

        public TestItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final int position, TestItem bean, List<Object> payloads) {
            tvTitle.setText(bean.title);

            tvNote.setText(bean.intro);


            // A null or empty cover skips the image load and shows ic_exam_default, which is also
            // passed in the display options as the fallback image.
            if (!TextUtils.isEmpty(bean.cover))
                ImageLoader.getInstance().displayImage(bean.cover, ivCover, BaseApplication
                        .getDisplayImageOptions(R.mipmap.ic_exam_default));
            else
                ivCover.setImageResource(R.mipmap.ic_exam_default);

            // Both branches set text, background and text color, so a recycled row never keeps the
            // other state's look; a set isTest gives ic_text_white_bg with text color #387985,
            // otherwise ic_text_yellow_bg with white text.
            if (bean.isTest){
                btnStart.setText("查看结果");
                btnStart.setBackgroundResource(R.mipmap.ic_text_white_bg);
                btnStart.setTextColor(Color.parseColor("#387985"));
            }else {
                btnStart.setText("开始测试");
                btnStart.setBackgroundResource(R.mipmap.ic_text_yellow_bg);
                btnStart.setTextColor(Color.parseColor("#ffffff"));
            }



            // Each bind replaces the previous listener, so a reused row reports the position it
            // was most recently bound at, captured in the final parameter.
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemStartListener!=null)
                        itemStartListener.start(v,position);
                }
            });

        }
    }
}
