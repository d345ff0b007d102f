/*
 * Renders a level record: the total points, the current level with its lower bound and, below
 * level 3, the next level with a progress bar; from level 3 up it shows only a fixed next-level
 * label.
 */
package cn.gardavan.pomelo.mvp.view;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;
import cn.gardavan.pomelo.bean.Level;

public class LevelView extends BaseView {

    @BindView(R.id.tv_total_integral)
    TextView tvTotal;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
    }

    /**
     * levelBean must be non-null, and left and right are the point bounds of the current level.
     */
    public void showLevel(Level levelBean) {
        int level = levelBean.level;
        int total = levelBean.totalIntegral;
        tvTotal.setText(String.valueOf(total));
        tvLevel.setText("LV." + level);
        tvCurrentLevel.setText("LV." + level + "(" + levelBean.left + "社交力)");
        if (level < 3) {
            tvNextLevel.setText("LV." + (level + 1) + "(" + levelBean.right + "社交力)");
            // Whole percentage of the way from left to right, truncated by integer division; for
            // left 100, right 300 and total 150 this is 50*100/200 = 25. right must be greater
            // than left.
            int progress = ((total - levelBean.left) * 100)/(levelBean.right - levelBean.left);
            // The animated two-argument setProgress exists only from API 24, so older devices use
            // the plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(progress, true);
            } else {
                progressBar.setProgress(progress);
            }
        } else {
            // For level 3 and above the progress bar is not touched.
            tvNextLevel.setText("LV." + (level + 1) + "(待开放)");
            tvNextLevel.setTextColor(Color.parseColor("#757575"));
        }
    }
}
