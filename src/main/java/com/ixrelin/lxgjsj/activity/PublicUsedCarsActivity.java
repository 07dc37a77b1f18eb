/*
 * Collects a used-car listing (city, title, plate, car type, contact, mileage, price, registration
 * date, description and five photos), validates it on the commit click and posts it as a parameter
 * map through httpClient. Each photo area records a file suffix and a target view, then opens the
 * photo dialog. The result comes back through onActivityResult: request 102 reads the file at
 * imagePath and 103 reads the returned URI. Either way the photo is shown in one of five pager
 * pages and Base64-encoded into the matching image field. Request 101 returns a city, which sets
 * cityId and triggers loadCarLicenses. The helper listener, adapter and callback classes all
 * receive the activity itself, so they share its package-visible fields.
 */
package com.ixrelin.lxgjsj.activity;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.BitmapHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布二手车
 */

public class PublicUsedCarsActivity extends BaseActivity {
	/**
	 * Stays null until a city comes back under request 101. The commit check refuses to submit
	 * while it is empty, and it is sent both as "city" and as "Cityid".
	 */
	private String cityId;
	private TextView cityText;
	private EditText titleEdit, plateEdit, contactNameEdit, contactPhoneEdit, mileageEdit, priceEdit, descriptionEdit;
	private Button commitButton;
	private RelativeLayout cityLayout;
	/**
	 * Shows the date as yyyy-MM-dd; submit appends a fixed time to this text.
	 */
	TextView registerDateText;
	
	private DatePickerDialog datePickerDialog;
	
	/**
	 * Base64 strings for the five photo slots, each null until a photo is picked for it. All five
	 * must be non-empty before submit; bodyImage also doubles as the listing picture "img".
	 */
	private String bodyImage, exteriorImage, interiorImage, insuranceImage, drivingImage;
	
	private LinearLayout topNewsPagerLayout, 
		dotsLayout, 
		addExteriorLayout, 
		addInteriorLayout, 
		addInsuranceLayout, 
		addBodyLayout, 
		addDrivingLayout;
	private ViewPager photoPager;
	/**
	 * Fixed order body, exterior, interior, insurance, driving. Index i here is the page that
	 * onActivityResult selects with setCurrentItem(i).
	 */
	List<ImageView> pageViews;
	private int screenWidth;
	/**
	 * One dot per entry of pageViews, rebuilt by refreshDots.
	 */
	List<ImageView> dotViews;
	private BitmapHelper photoUtils;	// 图片处理工具类
	AlertDialog.Builder photoDialog;	// 图片选择对话框
	ProgressDialog progressDialog;	// 进度对话框
	private PublicUsedCarsPagerAdapter photoPagerAdapter;
	
	/**
	 * currentPhotoView is set by onInnerClick to the view of the slot whose add area was clicked,
	 * just before the photo dialog opens.
	 */
	ImageView bodyView, exteriorView, interiorView, insuranceView, drivingView, currentPhotoView;	// 车辆图片框
	private TextView titleView;
	
	private Spinner carTypeSpinner;	// 车型下拉列表
	/**
	 * carTypes and carTypeCodes are built in the same order with 18 entries each, e.g. "卧铺车" sits
	 * at index 0 beside "3761".
	 */
	private List<String> carTypes;
	ArrayAdapter<String> seatAdapter;

	private ArrayAdapter<String> carTypeAdapter;
	
	List<String> seatNames, carTypeCodes;
	/**
	 * photoSuffix names the slot being filled. Result 102 matches it inside imagePath, and result
	 * 103 compares it directly. carType is sent as col3 and starts as ApiConstants.supportCode.
	 */
	String photoSuffix, // 车辆图片后缀
		imagePath, // 图片路径
		carType = ApiConstants.supportCode; // 车型

	/**
	 * Formats today's date for the initial registration-date text, e.g. "yyyy-MM-dd".
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	Calendar calendar = Calendar.getInstance(Locale.CHINA);

	/** 日期选择对话框回调 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new PublicUsedCarsDateListener(this);
	

	
	/**
	 * Called only after every check in onInnerClick has passed. The map keys are the server's
	 * field names, and the plate is upper-cased so "ab12" is sent as "AB12".
	 */
	private void submit() {
		String url = ApiConstants.baseUrl + ApiConstants.addCardPath;
		Map<String, Object> params = new HashMap<String, Object>();
		// The author is the driver id of the user held by the base class.
		params.put("wauthor", user.getDriver().getDid());
		// 标题
		params.put("wname", titleEdit.getText());
		// 二手车列表的图片，此处是车辆整体的图片编码
		params.put("img", bodyImage);
		// 车辆所在城市
		params.put("city", cityId);
		// 车辆车牌号
		params.put("platenumber", plateEdit.getText().toString().toUpperCase());
		// 出售价格
		params.put("cardPrice", priceEdit.getText());
		// 车辆的公里数
		params.put("col2", mileageEdit.getText());
		// 车辆类型
		params.put("col3", carType);
		// 上牌时间
		params.put("col4", registerDateText.getText() + " 08:00:00");
		// 二手车联系人
		params.put("col6", contactNameEdit.getText());
		// 车辆的联系方式
		params.put("col7", contactPhoneEdit.getText());
		// 车辆外观的图片编码
		params.put("col9", exteriorImage);
		// 车内饰
		params.put("col10", interiorImage);
		// 车保单
		params.put("col11", insuranceImage);
		// 行驶证
		params.put("col12", drivingImage);
		// 车辆介绍
		params.put("briefing", descriptionEdit.getText().toString());
		// The server reply is handled by PublicUsedCarsCallback, which is given this activity.
		httpClient.request(url, params, new PublicUsedCarsCallback(this));
	}
	
	/** 创建选择照片对话框 */
	private void createPhotoDialog() {
		// The builder is kept and shown again on every add-photo click, so one dialog serves all
		// five slots. The negative button goes to the camera listener and the positive button to
		// the choose-photo listener.
		photoDialog = 
				new AlertDialog.Builder(this)
						.setTitle("上传照片").setCancelable(true)
						.setNegativeButton("立即拍照", new PublicUsedCarsCameraClickListener(this))
						.setPositiveButton("选择照片", new ChoosePhotoClickListener(this));
	}
	
	/** 填充轮播图下方的小圆点 */
	static void refreshDots(Context context, LinearLayout dotsLayout, List<ImageView> dotViews,
			List<?> pageViews) {
		// Clearing the layout and the list first means a repeated call rebuilds the dots instead
		// of appending a second set.
		dotsLayout.removeAllViews();
		dotViews.clear();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView dot = new ImageView(context);
			dot.setImageResource(R.drawable.dot_selector);
			// Only the dot for page 0 starts disabled; every other dot stays enabled.
			if (i == 0) {
				dot.setEnabled(false);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// leftMargin is in raw pixels, not dp.
			params.leftMargin = 5;
			dotsLayout.addView(dot, params);
			dotViews.add(dot);
		}
	}
	
	/**
	 * Returns the path for a null scheme or a "file" URI. A "content" URI is resolved through the
	 * MediaStore DATA column of the first row, giving null when the query returns no cursor, no
	 * row or no such column. A null URI or any other scheme yields null.
	 */
	public String getPathFromUri(Uri uri) {
	    String filePath = null;
	    if(uri != null) {
		    String scheme = uri.getScheme();
		    if (scheme == null)
		    	filePath = uri.getPath();
		    else if ("file".equals(scheme)) {
		    	filePath = uri.getPath();
		    	
		    }
		    else if ("content".equals(scheme)) {
		        String[] filePathColumn = {MediaStore.Images.Media.DATA};
		        ContentResolver contentResolver = getContentResolver();
		        Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
		        if (cursor != null) {
		            if (cursor.moveToFirst()) {
		                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
		                if (columnIndex > -1) {
		                    filePath = cursor.getString(columnIndex);
		                }
		            }
		            // The cursor is closed whether or not a row was found.
		            cursor.close();
		        }
		    }
	    }
	    return filePath;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_public_used_cars;
	}

	@Override
	public void initViews() {
		// Must run before initData, because refreshDots there uses dotsLayout found here.
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("发布二手车");
		carTypeSpinner = (Spinner) findViewById(R.id.spinner);
		cityText = (TextView) findViewById(R.id.tv_get_cs);
		titleEdit = (EditText) findViewById(R.id.et_biao_ti);
		plateEdit = (EditText) findViewById(R.id.et_che_pai);
		contactNameEdit = (EditText) findViewById(R.id.et_lian_xi_ren);
		contactPhoneEdit = (EditText) findViewById(R.id.et_lian_xi_dh);
		mileageEdit = (EditText) findViewById(R.id.et_gong_li);
		priceEdit = (EditText) findViewById(R.id.et_jia_ge);
		descriptionEdit = (EditText) findViewById(R.id.et_jie_shao);
		commitButton = (Button) findViewById(R.id.bt_commit);
		cityLayout = (RelativeLayout) findViewById(R.id.rl_huo_qu_cs);
		registerDateText = (TextView) findViewById(R.id.tv_shang_pai);
		addExteriorLayout = (LinearLayout) findViewById(R.id.ll_add_wai_guan);
		addInteriorLayout = (LinearLayout) findViewById(R.id.ll_add_nei_shi);
		addInsuranceLayout = (LinearLayout) findViewById(R.id.ll_add_bao_xian);
		addBodyLayout = (LinearLayout) findViewById(R.id.ll_add_zheng_ti);
		addDrivingLayout = (LinearLayout) findViewById(R.id.ll_add_xing_shi);
		topNewsPagerLayout = (LinearLayout) findViewById(R.id.ll_top_news_viewpager);
		dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
		// The pager is created in code and placed inside the layout's container rather than
		// inflated.
		photoPager = new ViewPager(context);
		topNewsPagerLayout.addView(photoPager);
		photoUtils = new BitmapHelper(context);
		createPhotoDialog();
        // The date dialog opens on today, and the label shows today until a date is picked.
        datePickerDialog = new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
		registerDateText.setText(dateFormat.format(calendar.getTime()));
	}

	@Override
	public void initData() {
		// Must run before initListeners, which builds adapters on these lists and attaches
		// listeners to the five image views created here.
		carTypes = new ArrayList<String>();
		carTypes.add("卧铺车");
		carTypes.add("半卧车");
		carTypes.add("硬座车|5座");
		carTypes.add("硬座车|7座");
		carTypes.add("硬座车|11座");
		carTypes.add("硬座车|14座");
		carTypes.add("硬座车|18座");
		carTypes.add("硬座车|22座");
		carTypes.add("硬座车|35座");
		carTypes.add("硬座车|39座");
		carTypes.add("硬座车|47座");
		carTypes.add("硬座车|51座");
		carTypes.add("硬座车|55座");
		carTypes.add("硬座车|59座");
		carTypes.add("硬座车|61座");
		carTypes.add("硬座车|63座");
		carTypes.add("硬座车|65座");
		carTypes.add("硬座车|69座");
		
		carTypeCodes = new ArrayList<String>();
		carTypeCodes.add("3761");
		carTypeCodes.add("3762");
		carTypeCodes.add("3763");
		carTypeCodes.add("3764");
		carTypeCodes.add("3765");
		carTypeCodes.add("3766");
		carTypeCodes.add("3767");
		carTypeCodes.add("3768");
		carTypeCodes.add("3769");
		carTypeCodes.add("3770");
		carTypeCodes.add("3771");
		carTypeCodes.add("3772");
		carTypeCodes.add("3773");
		carTypeCodes.add("3774");
		carTypeCodes.add("3775");
		carTypeCodes.add("3776");
		carTypeCodes.add("3777");
		carTypeCodes.add("3778");
		
		seatNames = new ArrayList<String>();
		
		// 获得Window对象，进而获得其中的Display对象
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Pixel width of the default display.
		screenWidth = display.getWidth(); // 计算屏幕的宽度
		
		pageViews = new ArrayList<ImageView>();
		bodyView = new ImageView(context);
		exteriorView = new ImageView(context);
		interiorView = new ImageView(context);
		insuranceView = new ImageView(context);
		drivingView = new ImageView(context);
		

		// All five pages start with the same placeholder until a photo replaces it.
		bodyView.setImageResource(R.mipmap.pro_pic1);
		exteriorView.setImageResource(R.mipmap.pro_pic1);
		interiorView.setImageResource(R.mipmap.pro_pic1);
		insuranceView.setImageResource(R.mipmap.pro_pic1);
		drivingView.setImageResource(R.mipmap.pro_pic1);
		
		bodyView.setScaleType(ScaleType.FIT_XY);
		exteriorView.setScaleType(ScaleType.FIT_XY);
		interiorView.setScaleType(ScaleType.FIT_XY);
		insuranceView.setScaleType(ScaleType.FIT_XY);
		drivingView.setScaleType(ScaleType.FIT_XY);
		
		// Adding in this order fixes the page index of each slot (0 body … 4 driving license).
		pageViews.add(bodyView);
		pageViews.add(exteriorView);
		pageViews.add(interiorView);
		pageViews.add(insuranceView);
		pageViews.add(drivingView);

		dotViews = new ArrayList<ImageView>();
		// Produces five dots, one per page.
		refreshDots(context, dotsLayout, dotViews, pageViews);
	}

	@Override
	public void initListeners() {
		// The spinner shows carTypes; PublicUsedCarsSpinnerListener receives the activity to react
		// to the choice.
		carTypeAdapter = new ArrayAdapter<String>(PublicUsedCarsActivity.this,
                R.layout.layout_spinner_item, carTypes);
		carTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		carTypeSpinner.setAdapter(carTypeAdapter);
		carTypeSpinner.setOnItemSelectedListener(new PublicUsedCarsSpinnerListener(this));
		
		// seatAdapter is built over seatNames, which is still empty at this point.
		seatAdapter = new ArrayAdapter<String>(PublicUsedCarsActivity.this,
                R.layout.layout_spinner_item, seatNames);
		seatAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// The ids registered with the activity as click listener here are the ones onInnerClick
		// switches on.
		cityLayout.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		registerDateText.setOnClickListener(this);
		addExteriorLayout.setOnClickListener(this);
		addInteriorLayout.setOnClickListener(this);
		addInsuranceLayout.setOnClickListener(this);
		addBodyLayout.setOnClickListener(this);
		addDrivingLayout.setOnClickListener(this);
		// The adapter gets this activity; onActivityResult calls notifyDataSetChanged on it after
		// each new photo so the pager redraws.
		photoPagerAdapter = new PublicUsedCarsPagerAdapter(this);
		photoPager.setAdapter(photoPagerAdapter);
		photoPager.addOnPageChangeListener(new PublicUsedCarsPageListener(this));
		// Tapping a page image opens that slot's own listener, separate from the add-area clicks.
		bodyView.setOnClickListener(new PublicUsedCarsWholeCarClickListener(this));
		exteriorView.setOnClickListener(new PublicUsedCarsExteriorClickListener(this));
		interiorView.setOnClickListener(new PublicUsedCarsInteriorClickListener(this));
		insuranceView.setOnClickListener(new PublicUsedCarsInsuranceClickListener(this));
		drivingView.setOnClickListener(new PublicUsedCarsLicenseClickListener(this));
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK leave all fields unchanged, and super is called for every
		// request code after the switch.
		switch (requestCode) {
		case 101:
			if (resultCode == RESULT_OK) {
				// Only a successful return updates the city; the new cityId then drives the
				// follow-up query in loadCarLicenses.
				cityId = data.getExtras().getString("cityDmz");
				String cityName = data.getExtras().getString("cityDmsm");
				cityText.setText(cityName);
				loadCarLicenses();
			}
			break;
		case 102:
			if (resultCode == RESULT_OK) {
				// 返回内存卡图片
				Bitmap bitmap = photoUtils.decodeThumbnail(imagePath);
				// 显示大图
				if (imagePath.contains("_zheng_ti.jpg")) {
					bodyView.setImageBitmap(photoUtils.decodeToScreen(imagePath));
					bodyImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(0);
				} else if (imagePath.contains("_wai_guan.jpg")) {
					exteriorView.setImageBitmap(photoUtils.decodeToScreen(imagePath));
					exteriorImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(1);
				} else if (imagePath.contains("_nei_shi.jpg")) {
					interiorView.setImageBitmap(photoUtils.decodeToScreen(imagePath));
					interiorImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(2);
				} else if (imagePath.contains("_bao_xian.jpg")) {
					insuranceView.setImageBitmap(photoUtils.decodeToScreen(imagePath));
					insuranceImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(3);
				} else if (imagePath.contains("_xing_shi.jpg")) {
					drivingView.setImageBitmap(photoUtils.decodeToScreen(imagePath));
					drivingImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(4);
				}
				photoPagerAdapter.notifyDataSetChanged();
			}
			break;
		case 103:
			if (resultCode == RESULT_OK) {
				// Here the slot comes from photoSuffix set by the last add-area click, not from
				// the file name, and the path is resolved through getPathFromUri.
				Uri uri = data.getData();
				// 返回内存卡图片
				Bitmap bitmap = photoUtils.decodeThumbnail(getPathFromUri(uri));
				// 显示大图
				if (photoSuffix.equals("_zheng_ti.jpg")) {
					bodyView.setImageBitmap(photoUtils.decodeToScreen(getPathFromUri(uri)));
					bodyImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(0);
				} else if (photoSuffix.equals("_wai_guan.jpg")) {
					exteriorView.setImageBitmap(photoUtils.decodeToScreen(getPathFromUri(uri)));
					exteriorImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(1);
				} else if (photoSuffix.equals("_nei_shi.jpg")) {
					interiorView.setImageBitmap(photoUtils.decodeToScreen(getPathFromUri(uri)));
					interiorImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(2);
				} else if (photoSuffix.equals("_bao_xian.jpg")) {
					insuranceView.setImageBitmap(photoUtils.decodeToScreen(getPathFromUri(uri)));
					insuranceImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(3);
				} else if (photoSuffix.equals("_xing_shi.jpg")) {
					drivingView.setImageBitmap(photoUtils.decodeToScreen(getPathFromUri(uri)));
					drivingImage = BitmapHelper.encodeBitmapToBase64(bitmap);
					photoPager.setCurrentItem(4);
				}
				photoPagerAdapter.notifyDataSetChanged();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onInnerClick(View view) {
		// Commit runs the checks in a fixed order. The first failure shows its toast and breaks
		// out, so only one message appears and submit is skipped. For example, with a city chosen
		// but an empty title, only "请填写标题" is shown.
		switch (view.getId()) {
		// 提交
		case R.id.bt_commit:
			if (TextUtils.isEmpty(cityId)) {
				showToast("请选择城市");
				break;
			}
			if (TextUtils.isEmpty(titleEdit.getText().toString())) {
				showToast("请填写标题");
				break;
			}
			if (TextUtils.isEmpty(plateEdit.getText().toString())) {
				showToast("请填写车牌号");
				break;
			}
			// The plate must match ApiConstants.carPlateRegex in full, as String.matches requires.
			if (!plateEdit.getText().toString().matches(ApiConstants.carPlateRegex)) {
				showToast("您输入的车牌号有误");
				break;
			}
			if (TextUtils.isEmpty(carType)) {
				showToast("请选择车型");
				break;
			}
			if (TextUtils.isEmpty(contactNameEdit.getText().toString())) {
				showToast("请填写联系人");
				break;
			}
			if (TextUtils.isEmpty(contactPhoneEdit.getText().toString())) {
				showToast("请填写手机号");
				break;
			}
			// The phone must match ApiConstants.phoneRegex in full.
			if (!contactPhoneEdit.getText().toString().matches(ApiConstants.phoneRegex)) {
				showToast("您输入的手机号有误");
				break;
			}
			if (TextUtils.isEmpty(registerDateText.getText().toString())) {
				showToast("请选择上牌时间");
				break;
			}
			if (TextUtils.isEmpty(mileageEdit.getText().toString())) {
				showToast("请填写公里数");
				break;
			}
			if (TextUtils.isEmpty(priceEdit.getText().toString())) {
				showToast("请填写意向价格");
				break;
			}
			// All five photo fields are checked in slot order, so the first missing slot is the
			// one reported.
			if (TextUtils.isEmpty(bodyImage)) {
				showToast("请上传车辆整体照片");
				break;
			}
			if (TextUtils.isEmpty(exteriorImage)) {
				showToast("请上传车辆外观照片");
				break;
			}
			if (TextUtils.isEmpty(interiorImage)) {
				showToast("请上传车内饰辆照片");
				break;
			}
			if (TextUtils.isEmpty(insuranceImage)) {
				showToast("请上传车保单辆照片");
				break;
			}
			if (TextUtils.isEmpty(drivingImage)) {
				showToast("请上传行驶证照片");
				break;
			}
			if (TextUtils.isEmpty(descriptionEdit.getText().toString())) {
				showToast("请填写车辆介绍");
				break;
			}
			submit();
			break;
		// 上牌时间
		case R.id.tv_shang_pai:
			datePickerDialog.show();
			break;
		// 获取城市
		case R.id.rl_huo_qu_cs:
			// Request code 101 is the one onActivityResult reads the returned city under.
			startActivityForResult(new Intent(context, GetCityActivity.class),
					101);
			break;
		// 添加整体照片
		case R.id.ll_add_zheng_ti:
			// The suffix and target view are set before the dialog opens, so the later result can
			// tell which slot it belongs to. The other four add areas follow the same pattern.
			photoSuffix = "_zheng_ti.jpg";
			currentPhotoView = bodyView;
			photoDialog.show();
			break;
		// 添加外观照片
		case R.id.ll_add_wai_guan:
			photoSuffix = "_wai_guan.jpg";
			currentPhotoView = exteriorView;
			photoDialog.show();
			break;
		// 添加内饰照片
		case R.id.ll_add_nei_shi:
			photoSuffix = "_nei_shi.jpg";
			currentPhotoView = interiorView;
			photoDialog.show();
			break;
		// 添加保险单照片
		case R.id.ll_add_bao_xian:
			photoSuffix = "_bao_xian.jpg";
			currentPhotoView = insuranceView;
			photoDialog.show();
			break;
		// 添加行驶证照片
		case R.id.ll_add_xing_shi:
			photoSuffix = "_xing_shi.jpg";
			currentPhotoView = drivingView;
			photoDialog.show();
			break;
		}
	}
	
	/** 根据所选城市请求数据 */
	public void loadCarLicenses() {
		// Called after a city is chosen; it sends the new cityId as "Cityid", and
		// PublicUsedCarsLicenseCallback handles the reply.
		String url = ApiConstants.baseUrl + ApiConstants.queryCarLicensePath;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Cityid", cityId);
		httpClient.request(url, params, new PublicUsedCarsLicenseCallback(this));
	}
}
