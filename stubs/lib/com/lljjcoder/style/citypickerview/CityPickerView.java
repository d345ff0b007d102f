// Stand-in for com.lljjcoder.style.citypickerview.CityPickerView (the citypicker library, not served by any registry here).
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.Arrays;

/**
 * A dialog with a province wheel and a city wheel over CityData; confirm reports the pair to the
 * listener, cancel or back calls its onCancel.
 */
public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // Only the fifteen provinces of CityData can be offered, each with at most four cities,
        // unlike the citypicker library, which loads a full list of China's provinces, cities and
        // districts.
        int count = CityData.PROVINCES.length - (config.isShowGAT() ? 0 : CityData.GAT_ROWS);
        final String[][] rows = Arrays.copyOf(CityData.PROVINCES, count);
        String[] provinces = new String[count];
        for (int i = 0; i < count; i++) {
            provinces[i] = rows[i][0];
        }
        final NumberPicker provincePicker = wheel(provinces);
        final NumberPicker cityPicker = wheel(Arrays.copyOfRange(rows[0], 1, rows[0].length));
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String[] cities = Arrays.copyOfRange(rows[newVal], 1, rows[newVal].length);
                cityPicker.setDisplayedValues(null);
                cityPicker.setValue(0);
                cityPicker.setMaxValue(cities.length - 1);
                cityPicker.setDisplayedValues(cities);
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(provincePicker, lp);
        layout.addView(cityPicker, lp);

        // A plain AlertDialog holding two NumberPicker wheels is shown here, unlike the citypicker
        // library, which shows its own wheel views in a popup at the bottom of the screen.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] row = rows[provincePicker.getValue()];
                        listener.onSelected(new ProvinceBean(row[0]),
                                new CityBean(row[cityPicker.getValue() + 1]), null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
        if (!TextUtils.isEmpty(config.getConfirmTextColorStr())) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
        }
    }

    private NumberPicker wheel(String[] values) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }
}
