/*
 * Edit screen for the signed-in user's profile. onAttach builds the location client, date picker,
 * city pickers, photo sheet and rename dialog, then fetches the user and hands it to the view.
 * Each click handler edits one field on the view only, and save() reads the whole UserBean back
 * from the view and sends it in a single model.editUserInfo call. Two changes bypass save: a
 * picked head photo is uploaded at once, and a successful GPS fix is sent at once through
 * model.updateLocation. Gender may be changed once, which is tracked by the "gender" preference
 * flag that is written only after a successful save.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.LocationBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.PersonInfoDetailView;
import cn.gardavan.pomelo.util.DialogUtil;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.TimeUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.TimePickerView;
import com.hss01248.lib.MyItemDialogListener;
import com.hss01248.lib.StytledDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.trello.rxlifecycle.ActivityEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/****************************
 *
 * 编辑个人信息页
 */
public class PersonInfoDetailActivity extends PresenterActivity<PersonInfoDetailView, PersonModel> implements TimePickerView.OnTimeSelectListener {
    /**
     * Request codes for startActivityForResult, GalleryFinal and runtime permission requests.
     * REQUEST_CODE_CAMERA serves as both the GalleryFinal camera code and the camera permission
     * request code.
     */
    private static final int REQUEST_CODE_GALLERY = 18;//从相册选择
    private static final int REQUEST_CODE_CAMERA = 19;//拍照选择
    private static final int OPEN_GPS = 20;//打开GPS
    private static final int UPDATE_INTRODUCE = 21;//打开编辑简介界面
    private static final int REQUEST_LOCATION = 22;//申请定位权限
    @BindView(R.id.toolbar)
    Toolbar toolbar;//工具栏
    @BindView(R.id.civ_head_photo)
    CircleImageView civHeadPhoto;//头像图标
    /**
     * Null until the getPersonInfo response arrives, so the click handlers check it before use.
     */
    private UserBean user;//个人信息
    /**
     * Last introduction returned by EditInfoActivity under the "result" extra.
     */
    private String intro;
    /**
     * Set by GPSisopen from the GPS provider state, and read straight after it to decide whether
     * to start locating.
     */
    private boolean isOpenGps;//是否打开了GPS
    //底部弹出对话框
    private BottomSheetDialog bottomSheetDialog;
    //性别选项
    private List<String> genders;
    //命名dialog
    private AlertDialog renameDialog;
    /**
     * Nickname input inside the rename dialog; the update button reads and trims it.
     */
    private EditText etNicname;
    //定位器
    private LocationManager locationManager;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //性别
    private int gender;
    //性别是否更新了
    private boolean isUpdate;
    //当前居住地
    private LocationBean location;
    //家乡地址
    private LocationBean hometown;
    //当前居住地城市三级联动选择
    private CityPickerView cpLocation;
    //家乡地址城市三级联动选择
    private CityPickerView cpHomeTown;
    //时间选择器
    private TimePickerView pvTime;
    /**
     * Bounds of the birthday picker; endDate is the moment the picker was built.
     */
    private Calendar endDate, startDate;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_info_detail;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // Must run before getSupportActionBar on the next line, which needs the toolbar installed
        // as the action bar.
        setSupportActionBar(toolbar);
        //设置默认的Title不显示
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        genders = new ArrayList<String>();
        genders.add("男");
        genders.add("女");
        initLocation();
        initTimerPicker();
        initCityPicker();
        initBottomDialog();
        initRenameDialog();
        getPersonInfo();
        // addListener dereferences cpLocation and cpHomeTown, so it must run after initCityPicker
        // has created them.
        addListener();

    }

    /**
     * 初始化命名弹出窗
     */
    private void initRenameDialog() {
        View textEntryView = LayoutInflater.from(this)
                .inflate(R.layout.pop_rename, null);
        Button btnUpdate = (Button) textEntryView.findViewById(R.id.btn_update);
        Button btnCancel = (Button) textEntryView
                .findViewById(R.id.btn_cancel);
        etNicname = (EditText) textEntryView
                .findViewById(R.id.et_input_nickname);
        if (user != null) {
            etNicname.setText(user.nickname);
        }
        ImageView ivClose = (ImageView) textEntryView
                .findViewById(R.id.iv_close_dialog);

        renameDialog = new AlertDialog.Builder(this).create();
        // Not cancelable, so back presses and outside taps leave it open; only the three buttons
        // close it.
        renameDialog.setCancelable(false);
        renameDialog.setView(textEntryView);
        renameDialog.setContentView(textEntryView);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDialog.dismiss();
                if (user != null) {
                    // Cancel puts the fetched nickname back on the view, undoing any name shown
                    // earlier.
                    view.setName(user.nickname);
                }
            }

        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDialog.dismiss();
                if (user != null) {
                    String name = etNicname.getText().toString().trim();
                    // The name is only shown on the view here; it reaches the server when save()
                    // reads the view's user.
                    view.setName(name);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only dismisses and leaves the view's name unchanged.
                renameDialog.dismiss();
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //获取系统的定位service
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mLocationListener = new MyAMapLocationListener();
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //单次定位
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //需要动态检查权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Shown only when both location permissions are missing; holding either one skips
            // straight to the GPS check.
            DialogUtil.showDialog(this, "", "请开启定位权限", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 申请两个定位权限，结果在onRequestPermissionsResult里处理
                    ActivityCompat.requestPermissions(PersonInfoDetailActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
                }
            }, "取消", null);
        } else {
            //检查是否开启了GPS，如果没有开启，则提示用户去开启GPS
            GPSisopen(locationManager);
            // When GPS is off, GPSisopen has already shown the settings dialog, and the OPEN_GPS
            // result starts locating later.
            if (isOpenGps == true) {
                mLocationClient.startLocation();// 启动定位
            }
        }
    }

    private void GPSisopen(LocationManager locationManager) {
        // Only the GPS provider is checked, so network location alone still counts as off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            isOpenGps = false;
            DialogUtil.showDialog(this, "请打开GPS连接", "为了获取定位服务，请先打开GPS", "设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 注意：这里要开启两个权限，如果没有获得权限，这里可能还要去设置里面重新开启相应的权限
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Its result reaches onActivityResult as OPEN_GPS, which then starts a
                    // location request.
                    startActivityForResult(intent, OPEN_GPS);
                }
            }, "取消", null);
        } else {
            isOpenGps = true;
        }
    }

    private void getPersonInfo() {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not touch the view.
        model.getUserInfo(userId, this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<UserBean>(mContext, false) {
            @Override
            public void onNext(UserBean userBean) {
                super.onNext(userBean);
                if (userBean != null) {
                    user = userBean;
                    if (userBean != null) {
                        view.setUser(userBean);
                        // Seeds the gender field so save() has the stored value when the user
                        // never opens the gender dialog.
                        gender = user.gender;
                    }
                }
            }
        });
    }

    private void upPhoto(String photoPath) {
        // Uploads the local file; on success the sheet closes and the returned URL, not the local
        // path, goes to the view for saving.
        model.putFile(photoPath, this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                bottomSheetDialog.dismiss();
                try {
                    // The response is expected to be a JSON object with a "url" field; parse
                    // errors are printed and the view keeps its old photo URL.
                    JSONObject data = JSON.parseObject(s);
                    if (data != null) {
                        String headphoto = data.getString("url");
                        view.setHeadPhoto(headphoto);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化拍照bottomDialog
    private void initBottomDialog() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        @SuppressLint("InflateParams") View content =
                LayoutInflater.from(mContext)
                        .inflate(R.layout.bottom_anim_dialog_layout, null);
        bottomSheetDialog.setContentView(content);
        //按钮
        TextView tvChoosePic = (TextView) content.findViewById(R.id.tv_choose_pic);
        TextView tvTakePic = (TextView) content.findViewById(R.id.tv_take_pic);
        TextView tvCancel = (TextView) content.findViewById(R.id.tv_cancel);
        //监听
        tvChoosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single selection; the result arrives in mOnHanlderResultCallback, which uses the
                // first photo.
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
            }
        });
        tvTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 23 and up, a missing camera permission leads to a permission request
                // only, and the camera opens on a later tap once it has been granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //如果 API level 是大于等于 23(Android 6.0) 时
                    //判断是否具有权限
                    if (checkSelfPermission(Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请相机权限
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
                    } else {
                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                    }
                } else {
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 添加监听器
     */
    private void addListener() {
        // Each picker writes its pick into its own LocationBean, created in initCityPicker and
        // reused across picks, then shows "province city" and passes the same bean to the view.
        cpLocation.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (province != null) {
                    location.province = province.getName();
                }
                if (city != null) {
                    location.city = city.getName();
                }
                view.showLocation(province.getName() + " " + city.getName());
                view.setLocation(location);
            }

            @Override
            public void onCancel() {
            }
        });

        cpHomeTown.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                if (province != null) {
                    hometown.province = province.getName();
                }
                if (city != null) {
                    hometown.city = city.getName();
                }
                view.showHometown(province.getName() + " " + city.getName());
                view.setHomeTown(hometown);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 初始化三级联动类型的选择器
     */
    private void initCityPicker() {
        // Created here because the picker callbacks in addListener write into these objects.
        location = new LocationBean();
        hometown = new LocationBean();
        cpLocation = new CityPickerView();
        cpHomeTown = new CityPickerView();
        //预先加载仿iOS滚轮实现的全部数据
        cpLocation.init(mContext);
        // Both pickers load their full region data up front, before setConfig and before any show.
        cpHomeTown.init(mContext);

        //配置信息
        CityConfig.Builder builder = new CityConfig.Builder();
        //显示隐藏港澳台, 默认是不显示
        builder.setShowGAT(true);
        //显示市, 默认是不显示区
        builder.setCityWheelType(CityConfig.WheelType.PRO_CITY);

        //配置信息
        CityConfig cityConfig = builder.build();

        //设置确认 按钮颜色
        cityConfig.setConfirmTextColorStr("#000000");

        // Both pickers share one config: province and city wheels with 港澳台 included, so a pick
        // yields no district level.
        cpLocation.setConfig(cityConfig);
        cpHomeTown.setConfig(cityConfig);
    }

    /**
     * 初始化时间选择器
     */
    private void initTimerPicker() {
        //控制时间范围
        endDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 is February and the earliest selectable date is 1
        // February 1900.
        startDate.set(1900, 1, 1);
        // The second argument registers this activity as the listener, so a confirmed date arrives
        // in onTimeSelect.
        pvTime = new TimePickerView.Builder(this, this)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(endDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")//年月日的标签文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    @OnClick({R.id.tv_save, R.id.et_name,
            R.id.tv_update_intro, R.id.rl_gender, R.id.rl_birth, R.id.rl_location, R.id.rl_hometown, R.id.civ_head_photo, R.id.ll_emotion_state})
    public void doClick(View v) {
        // Each case opens the matching dialog or screen; none of them sends data to the server
        // apart from save().
        switch (v.getId()) {
            case R.id.civ_head_photo:
                bottomSheetDialog.show();
                break;
            //保存
            case R.id.tv_save:
                save();
                break;
            //昵称
            case R.id.et_name:
                renameDialog.show();
                break;
            //编辑简介
            case R.id.tv_update_intro:
                Intent intent = new Intent(mContext, EditInfoActivity.class);
                //传原来的简介
                if (user != null && !TextUtils.isEmpty(user.intro)) {
                    intent.putExtra("introduce", user.intro);
                }
                startActivityForResult(intent, UPDATE_INTRODUCE);
                break;
            case R.id.rl_gender:
                // Re-read from preferences on every tap, so before saving the user may pick again,
                // since the stored flag is still false.
                isUpdate = PreferenceHelper.getBoolean("gender", false);
                if (!isUpdate) {
                    StytledDialog.showIosSingleChoose(mContext, genders, true, true, new MyItemDialogListener() {
                        @Override
                        public void onItemClick(String text, int position) {
                            // Maps the list index to the gender code: tapping "女" at position 1
                            // stores 2.
                            if (position == 0) {
                                gender = 1;
                            } else if (position == 1) {
                                gender = 2;
                            }
                            // Both the numeric code and the chosen label are passed to the view.
                            view.setGender(gender);
                            view.setGender(text);
                            isUpdate = true;
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    });
                } else {
                    ToastUtil.showToast(mContext, "性别只能修改一次，不能再修改");
                }

                break;
            case R.id.rl_birth:
                pvTime.show();
                break;
            //定位
            case R.id.rl_location:
                ToastUtil.showToast(mContext, "定位中...");
                // Starts a one-shot location request; the result goes to MyAMapLocationListener
                // and not to cpLocation.
                mLocationClient.startLocation();
                break;
            case R.id.rl_hometown:
                cpHomeTown.showCityPicker();
                break;
            //情感状态
            case R.id.ll_emotion_state:
                List<String> states = new ArrayList<String>();
                states.add("保密");
                states.add("单身");
                states.add("恋爱中");
                states.add("已婚");
                states.add("同性");
                // The chosen label and its index in states (0 for 保密 through 4 for 同性) are both
                // passed to the view.
                StytledDialog.showIosSingleChoose(mContext, states, true, true, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        view.setEmotionState(text);
                        view.setEmotionState(position);
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 保存数据
     */
    private void save() {
        // Everything edited on this screen, apart from the uploaded photo and the GPS location,
        // travels in this one bean.
        UserBean userBean = view.getUser();
        model.editUserInfo(userBean, this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                // The one-time gender flag is written only after the server accepts the update, so
                // a failed save leaves gender editable.
                if (isUpdate) {
                    PreferenceHelper.commitBoolean("gender", isUpdate);
                }
                ToastUtil.showToast(mContext, getString(R.string.toast_success_update));
                // RESULT_OK tells the caller that the profile changed before this screen closes.
                setResult(RESULT_OK);
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        mLocationListener = null;
        mLocationClient = null;
        locationManager = null;
    }


    @Override
    public void onTimeSelect(Date date, View v) {
        // Only the text from TimeUtil.getTime goes to the view, which holds it until save().
        view.setBirth(TimeUtil.getTime(date));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar's home button acts the same as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * 监听系统键盘
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 监听返回键
                // Back is routed to onBackPressed, and the key event is still passed on to super.
                onBackPressed();
                break;
            default:

                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调成功时
        if (resultCode == RESULT_OK) {
            //编辑简介
            if (requestCode == UPDATE_INTRODUCE) {
                if (data != null) {
                    // The intro comes from the "result" extra of EditInfoActivity.
                    intro = data.getExtras().getString(
                            "result");
                    view.setIntro(intro);
                }
            } else if (requestCode == REQUEST_CODE_GALLERY) {
                data.getData();
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                data.getData();
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
            } else if (requestCode == OPEN_GPS) {
                // Returning from location settings starts a single location request.
                mLocationClient.startLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // One granted location permission is enough: the loop runs the GPS check at most once
            // and then breaks.
            for (int result : grantResults) {
                // Either location permission is enough, as in initLocation.
                if (result == PackageManager.PERMISSION_GRANTED) {
                    GPSisopen(locationManager);
                    if (isOpenGps == true) {
                        mLocationClient.startLocation();// 启动定位
                    }
                    break;
                }
            }
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used: the sheet closes, the local file is shown as a
            // preview, and then the upload starts.
            if (resultList != null && !ListUtil.isEmpty(resultList)) {
                bottomSheetDialog.dismiss();
                PhotoInfo photoInfo = resultList.get(0);
                Uri uri = Uri.fromFile(new File(photoInfo.getPhotoPath()));
                civHeadPhoto.setImageURI(uri);
                upPhoto(photoInfo.getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * 声明定位回调监听器
     */
    private class MyAMapLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 is AMap's success value; any other code counts as a failed fix.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    final String provice = aMapLocation.getProvince();//获取省信息
                    final String city = aMapLocation.getCity();//获取城市信息
                    ToastUtil.showToast(mContext, "定位成功：" + provice + " " + city);
                    final LocationBean locationBean = new LocationBean();
                    locationBean.city = city;
                    locationBean.province = provice;
                    // The view gets the location at once, and it is also sent to the server right
                    // away, separately from save(); that response is ignored.
                    view.setLocation(locationBean);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            model.updateLocation(locationBean, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, false) {
                                @Override
                                public void onNext(String s) {

                                }
                            });
                        }
                    });
                } else {
                    //定位失败
                    ToastUtil.showToast(mContext, "定位失败");
                    // Logs the AMap error code and info so a failed fix can be diagnosed.
                    Log.d("vera", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
