/*
 * View that shows a completed count in one label and reads it back as an int.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;

public class TestView extends BaseView {

    @BindView(R.id.tv_complete_num)
    TextView tvCompleteNum;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);


    }

    public void setNum(Integer s) {
        tvCompleteNum.setText(String.valueOf(s));
    }

    public int getNum(){
        // Reads the trimmed label text. Empty text gives 0; otherwise the text is parsed, so
        // setNum(5) followed by getNum() returns 5. Non-numeric text makes parseInt throw
        // NumberFormatException.
        String num = tvCompleteNum.getText().toString().trim();
        if(TextUtils.isEmpty(num)){
            return 0;
        }else{
            return Integer.parseInt(num);
        }
    }
}
