/*
 * Draws one bar, 1/tabCount of the view wide, positioned by a fractional tab index.
 * SliderOnPageChangeListener is registered on a ViewPager: it feeds the pager's scroll position
 * into moveTo and keeps the TabLayout's selection in step with the selected page. Before any
 * moveTo, the bar fills the whole width.
 */
package cn.gardavan.pomelo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar under the selected tab; it follows the pager as it scrolls, and a swipe selects the tab.
 */
public class SliderLayout extends View {
    private final Paint paint = new Paint();
    private int tabCount = 1;
    private float position;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFB300"));
    }

    void moveTo(int count, float position) {
        // Clamped to at least 1, so onDraw never divides by zero while the TabLayout has no tabs.
        this.tabCount = Math.max(count, 1);
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) tabCount;
        // With 4 tabs on a 400px view and position 1.5 (halfway from tab 1 to tab 2), width is 100
        // and the bar spans 150 to 250.
        canvas.drawRect(position * width, 0, (position + 1) * width, getHeight(), paint);
    }

    public static class SliderOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;
        private final SliderLayout slider;

        public SliderOnPageChangeListener(TabLayout tabLayout, SliderLayout slider) {
            this.tabLayout = tabLayout;
            this.slider = slider;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position + positionOffset is fractional during a swipe, e.g. 2 + 0.25 = 2.25 a
            // quarter of the way from page 2 to page 3.
            slider.moveTo(tabLayout.getTabCount(), position + positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            // Skips positions without a tab, and tabs already selected, so select() runs only when
            // the selection actually changes.
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
