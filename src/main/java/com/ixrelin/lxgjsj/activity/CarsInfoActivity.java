/*
 * Shows the details of one used car passed in the launching Intent as a parcelable under
 * "usedCarDatas". initData builds a table from car type codes to labels and loads the car's five
 * photos with Picasso from baseUrl plus each relative path. It then fills the text fields, cutting
 * dates to their first ten characters and turning the type code into its label. Nothing on the
 * screen reacts to input beyond the inherited back button.
 */
package com.ixrelin.lxgjsj.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.UsedCar;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class CarsInfoActivity
        extends BaseActivity {


    private TextView titleView;

    private TextView mileageText;
    private TextView registrationDateText;
    private TextView contactNameText;
    private TextView contactPhoneText;
    private TextView plateNumberText;
    private TextView modelText;
    private TextView listingDateText;
    private TextView briefingText;
    private TextView priceText;
    private TextView titleText;


    //车辆图片
    private ImageView carImage;
    private ImageView exteriorImage;
    //内视图片
    private ImageView interiorImage;
    //保险证明
    private ImageView insuranceImage;
    //行驶证
    private ImageView licenseImage;


    /**
     * Maps the car type code held in col3 to the label shown as the model; filled in initData.
     */
    private Map<String, String> carTypeNames;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cars_info;
    }


    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("车辆信息");
        carImage = (ImageView) findViewById(R.id.iv_img);
        titleText = (TextView) findViewById(R.id.tv_biao_ti);
        priceText = (TextView) findViewById(R.id.tv_jin_e);
        mileageText = (TextView) findViewById(R.id.tv_gong_li);
        registrationDateText = (TextView) findViewById(R.id.tv_shang_pai);
        contactNameText = (TextView) findViewById(R.id.tv_lian_xi_ren);
        contactPhoneText = (TextView) findViewById(R.id.tv_lian_xi_dh);
        plateNumberText = (TextView) findViewById(R.id.tv_che_pai);
        modelText = (TextView) findViewById(R.id.tv_che_xing);
        briefingText = (TextView) findViewById(R.id.tv_jie_shao);
        listingDateText = (TextView) findViewById(R.id.tv_shang_jia);
        exteriorImage = (ImageView) findViewById(R.id.iv_wang_guan);
        interiorImage = (ImageView) findViewById(R.id.iv_nei_shi);
        insuranceImage = (ImageView) findViewById(R.id.iv_bao_xian);
        licenseImage = (ImageView) findViewById(R.id.iv_xing_shi);
    }

    @Override
    public void initData() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used below as both sides of every photo.
        int width = windowManager.getDefaultDisplay().getWidth();

        carTypeNames = new HashMap<>();
        carTypeNames.put("3761", "卧铺车");
        carTypeNames.put("3761", "卧铺车");
        carTypeNames.put("3762", "半卧车");
        carTypeNames.put("3763", "硬座车|5座");
        carTypeNames.put("3764", "硬座车|7座");
        carTypeNames.put("3765", "硬座车|11座");
        carTypeNames.put("3766", "硬座车|14座");
        carTypeNames.put("3767", "硬座车|18座");
        carTypeNames.put("3768", "硬座车|22座");
        carTypeNames.put("3769", "硬座车|35座");
        carTypeNames.put("3770", "硬座车|39座");
        carTypeNames.put("3771", "硬座车|47座");
        carTypeNames.put("3772", "硬座车|51座");
        carTypeNames.put("3773", "硬座车|55座");
        carTypeNames.put("3774", "硬座车|59座");
        carTypeNames.put("3775", "硬座车|61座");
        carTypeNames.put("3776", "硬座车|63座");
        carTypeNames.put("3777", "硬座车|65座");
        carTypeNames.put("3778", "硬座车|69座");
        // The extra must be present, since every field below is read from carData.
        UsedCar.DataBean carData = getIntent().getParcelableExtra("usedCarDatas");
        // Image fields are joined to baseUrl as relative paths; these local strings reuse the
        // image view field names, so the Picasso calls use this. to reach the views.
        String carImage = ApiConstants.baseUrl
                + carData.getWare().getImg();
        String exteriorImage = ApiConstants.baseUrl
                + carData.getCol9();
        String interiorImage = ApiConstants.baseUrl
                + carData.getCol10();
        String insuranceImage = ApiConstants.baseUrl
                + carData.getCol11();
        String licenseImage = ApiConstants.baseUrl
                + carData.getCol12();
        LogUtil.log(exteriorImage);
        LogUtil.log(interiorImage);
        LogUtil.log(insuranceImage);

        // Each photo is scaled so its shorter side fills a width by width square and the overflow
        // is cut evenly from both ends: on a 1080-pixel-wide screen a 1600×1200 photo becomes
        // 1440×1080 and is cropped to 1080×1080; centerCrop depends on the resize call before it.
        Picasso.with(context)
                .load(carImage)
                .resize(width, width)
                .centerCrop()
                .into(this.carImage);
        Picasso.with(context)
                .load(exteriorImage)
                .resize(width, width)
                .centerCrop()
                .into(this.exteriorImage);
        Picasso.with(context)
                .load(interiorImage)
                .resize(width, width)
                .centerCrop()
                .into(this.interiorImage);
        Picasso.with(context)
                .load(insuranceImage)
                .resize(width, width)
                .centerCrop()
                .into(this.insuranceImage);
        Picasso.with(context)
                .load(licenseImage)
                .resize(width, width)
                .centerCrop()
                .into(this.licenseImage);
        // 标题金额
        priceText.setText("￥" + carData.getWdprice());

        titleText.setText(carData.getWare().getWname());
        // 公里数
        mileageText.setText(carData.getCol2() + "万公里");
        //上牌时间
        if (!TextUtils.isEmpty(carData.getCol4())) {
            // substring(0, 10) keeps the date part of a timestamp, so "2015-06-01 09:30:00"
            // becomes "2015-06-01"; a non-empty value shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            registrationDateText.setText(carData.getCol4().substring(0, 10));
        } else {
            // An empty or null col4 shows a fixed placeholder date instead.
            registrationDateText.setText("2016-08-08");
        }

        //联系人
        contactNameText.setText(carData.getCol6());
        //联系电话
        contactPhoneText.setText(carData.getCol7());
        //车牌
        plateNumberText.setText(carData.getCol8());
        //车型
        String modelStr = carTypeNames.get(carData.getCol3());
        // carTypeNames.get returns null for a code not in the table, and that null is what reaches
        // setText.
        modelText.setText(modelStr);

        //上架时间
        if (!TextUtils.isEmpty(carData.getWare().getWdate())) {
            // Same ten-character cut as the registration date, applied to the listing time.
            listingDateText.setText(carData.getWare().getWdate().substring(0, 10));
        } else {
            listingDateText.setText("2016-08-08 08:08");
        }
        //简介
        briefingText.setText(carData.getWare().getBriefing());

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onInnerClick(View v) {
        super.onInnerClick(v);

    }


}
