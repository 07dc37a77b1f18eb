/*
 * Second step of the driver application: it receives the Car and DriverBean built by
 * ChengWeiActivity, lets the user fill seven photo slots, and submits them. Tapping a slot's
 * select view records a file name and a target ImageView, then opens a dialog offering the camera
 * (result 101) or the gallery (result 102). onActivityResult turns the chosen image into a Base64
 * string, stores it on the matching DriverBean field, and shows a screen-sized copy in the slot.
 * The commit button requires four of the photos before calling submitCar; submitDriver separately
 * posts the driver fields, photos included.
 */
package com.ixrelin.lxgjsj.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.bean.Car;
import com.ixrelin.lxgjsj.bean.User;
import com.ixrelin.lxgjsj.network.ApiConstants;
import com.ixrelin.lxgjsj.network.BitmapHelper;

import java.util.HashMap;
import java.util.Map;

public class ChengWeiNextActivity extends BaseActivity {

    private TextView titleView;
    private Button commitButton;
    /**
     * The seven slots share one pattern: a select view (iv_xuan to iv_xuan6) opens the photo
     * dialog, an image view shows the result, and a tip view (iv1 to iv7) is hidden once that slot
     * has a photo. Each group lists its views in the same slot order.
     */
    private ImageView driveSelect;
    private ImageView operatrionSelect;
    private ImageView drivecarSelect;
    private ImageView carSelect;
    private ImageView insuranceSelect;
    private ImageView waiguanSelect;
    private ImageView neishiSelect;
    private ImageView driveImage;
    private ImageView operatrionImage;
    private ImageView drivecarImage;
    private ImageView carImage;
    private ImageView insuranceImage;
    private ImageView waiguanImage;

    private ImageView insideImage;
    private ImageView driveTip;
    private ImageView operatrionTip;
    private ImageView drivecarTip;
    private ImageView carTip;
    private ImageView insuranceTip;
    private ImageView waiguanTip;
    private ImageView neishiTip;

    /**
     * Both are read from the Intent in initData; driver also collects the Base64 photo strings
     * before it is submitted.
     */
    private Car car;
    private User.DriverBean driver;
    /**
     * Configured in initViews so that neither the back key nor a touch outside it dismisses it.
     */
    ProgressDialog progressDialog;

    /**
     * Holds the file name of the slot being filled and is set by each select click. The camera
     * branch of onActivityResult resets it to null after storing the photo; the gallery branch
     * leaves it as it is.
     */
    String pendingFileName;

    /**
     * Must hold the camera output path when result 101 arrives, because the camera branch chooses
     * the DriverBean field by which slot file name this path contains.
     */
    String imagePath;
    private AlertDialog.Builder photoDialog;
    private BitmapHelper imageHelper;
    /**
     * The slot chosen by the last select click. Both result branches draw into it, and the gallery
     * branch also uses its id to choose the DriverBean field.
     */
    private ImageView currentImageView;
    private int screenWidth;
    /**
     * Sends only the five car fields; the photos are sent by submitDriver. The getter is spelled
     * getSytle, while the key sent is style.
     */
    private void submitCar() {
        String url = ApiConstants.baseUrl + ApiConstants.addCarPath;
        Map<String, Object> params = new HashMap<>();
        params.put("carnumber", this.car.getCarnumber());
        params.put("cid", this.car.getCid());
        params.put("did", this.car.getDid());
        params.put("seating", this.car.getSeating());
        params.put("style", this.car.getSytle());

        this.httpClient.request(url, params, new CommitCarCallback(this));
    }

    /**
     * Posts every driver field. The seven photo fields hold Base64 strings, or whatever the
     * DriverBean carried in for slots never filled, so the three optional slots may be sent unset.
     */
    final void submitDriver() {
        String url = ApiConstants.baseUrl + ApiConstants.applyDriverPath;
        Map<String, Object> params = new HashMap<>();
        params.put("cardnumber", this.driver.getCardnumber());
        params.put("did", this.driver.getDid());
        params.put("dmz", this.driver.getDmz());
        params.put("realname", this.driver.getRealname());
        params.put("phone", this.driver.getPhone());
        params.put("car", this.driver.getCar());
        params.put("drive", this.driver.getDrive());
        params.put("drivecar", this.driver.getDrivecar());
        params.put("operatrion", this.driver.getOperatrion());
        params.put("insure", this.driver.getInsure());
        params.put("col1", this.driver.getCol1());
        params.put("col2", this.driver.getCol2());
        this.httpClient.request(url, params, new CommitDriverCallback(this));
    }

    /**
     * The builder is kept, and each select click calls show() on it, which creates a new dialog
     * from the same settings each time. The negative button takes a photo and the positive button
     * picks one.
     */
    private void initPhotoDialog() {
        photoDialog = new AlertDialog.Builder(this)
                .setTitle("上传照片")
                .setCancelable(true)
                .setNegativeButton("立即拍照", new TakePhotoClickListener(this))
                .setPositiveButton("选择照片", new PickPhotoClickListener(this));
    }

    /**
     * Turns a picked image Uri into a file path. A Uri with no scheme or with the file scheme
     * gives its path directly, and a content Uri is looked up through its MediaStore DATA column.
     * Any other scheme, a null Uri, a missing row or a missing column gives null.
     */
    public String getRealPathFromUri(Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                path = uri.getPath();
            } else if ("file".equals(scheme)) {
                path = uri.getPath();
            } else if ("content".equals(scheme)) {
                String[] filePathColumn = new String[1];
                filePathColumn[0] = MediaStore.Images.ImageColumns.DATA;
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        // getColumnIndex returns -1 when the provider has no DATA column.
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close();
                }
            }
        }
        return path;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cheng_wei_next;
    }

    @Override
    public void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("成为司机");
        commitButton = (Button) findViewById(R.id.bt_commit);
        driveSelect = (ImageView) findViewById(R.id.iv_xuan);
        operatrionSelect = (ImageView) findViewById(R.id.iv_xuan1);
        drivecarSelect = (ImageView) findViewById(R.id.iv_xuan2);
        carSelect = (ImageView) findViewById(R.id.iv_xuan3);
        insuranceSelect = (ImageView) findViewById(R.id.iv_xuan4);
        waiguanSelect = (ImageView) findViewById(R.id.iv_xuan5);
        neishiSelect = (ImageView) findViewById(R.id.iv_xuan6);

        driveImage = (ImageView) findViewById(R.id.iv_drive);
        operatrionImage = (ImageView) findViewById(R.id.iv_operatrion);
        drivecarImage = (ImageView) findViewById(R.id.iv_drivecar);
        carImage = (ImageView) findViewById(R.id.iv_carImage);
        insuranceImage = (ImageView) findViewById(R.id.iv_insuranceImage);
        waiguanImage = (ImageView) findViewById(R.id.iv_waiguanImage);
        insideImage = (ImageView) findViewById(R.id.iv_neishiImage);

        driveTip = (ImageView) findViewById(R.id.iv1);
        operatrionTip = (ImageView) findViewById(R.id.iv2);
        drivecarTip = (ImageView) findViewById(R.id.iv3);
        carTip = (ImageView) findViewById(R.id.iv4);
        insuranceTip = (ImageView) findViewById(R.id.iv5);
        waiguanTip = (ImageView) findViewById(R.id.iv6);
        neishiTip = (ImageView) findViewById(R.id.iv7);
        imageHelper = new BitmapHelper(this.context);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传数据");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The dialog must exist before any select click, since onInnerClick shows it without a
        // null check.
        initPhotoDialog();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The keys match those set by ChengWeiActivity; the two log calls below call methods on
        // both extras, so this screen needs both of them to be present.
        this.car = intent.getParcelableExtra("car");
        this.driver = intent.getParcelableExtra("driver");
        Log.e("driver：：", this.driver.toString());
        Log.e("car：：", this.car.toString());
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void initListeners() {
        // All eight clickable views use this activity as their listener, and onInnerClick handles
        // the clicks by view id.
        commitButton.setOnClickListener(this);
        driveSelect.setOnClickListener(this);
        operatrionSelect.setOnClickListener(this);
        drivecarSelect.setOnClickListener(this);
        carSelect.setOnClickListener(this);
        insuranceSelect.setOnClickListener(this);
        waiguanSelect.setOnClickListener(this);
        neishiSelect.setOnClickListener(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    // The thumbnail is decoded once and used only for the Base64 string, while
                    // decodeToScreen gives a separate bitmap for display.
                    Bitmap bitmap = imageHelper.decodeThumbnail(imagePath);
                    // The branch is chosen by a substring of imagePath, so the order matters:
                    // drivecarImage.jpg also contains carImage.jpg, and the drivecar test must
                    // stay before the car test, or a drivecar photo would be stored with setCar.
                    if (imagePath.contains("driveImage.jpg")) {
                        driveTip.setVisibility(View.GONE);
                        driver.setDrive(imageHelper.encodeBitmapToBase64(bitmap));
                        currentImageView.setImageBitmap(imageHelper.decodeToScreen(imagePath));
                        currentImageView.setBackground(null);
                        pendingFileName = null;
                    } else if (imagePath.contains("operatrionImage.jpg")) {
                        operatrionTip.setVisibility(View.GONE);
                        driver.setOperatrion(imageHelper.encodeBitmapToBase64(bitmap));
                        currentImageView.setImageBitmap(imageHelper.decodeToScreen(imagePath));
                        currentImageView.setBackground(null);
                        pendingFileName = null;
                    } else if (imagePath.contains("drivecarImage.jpg")) {
                        drivecarTip.setVisibility(View.GONE);
                        driver.setDrivecar(imageHelper.encodeBitmapToBase64(bitmap));
                        currentImageView.setImageBitmap(imageHelper.decodeToScreen(imagePath));
                        currentImageView.setBackground(null);
                        pendingFileName = null;
                    } else if (imagePath.contains("carImage.jpg")) {
                        carTip.setVisibility(View.GONE);
                        driver.setCar(imageHelper.encodeBitmapToBase64(bitmap));
                        currentImageView.setImageBitmap(imageHelper.decodeToScreen(imagePath));
                        currentImageView.setBackground(null);
                        pendingFileName = null;
                    } else if (imagePath.contains("insuranceImage.jpg")) {
                        insuranceTip.setVisibility(View.GONE);
                        driver.setInsure(imageHelper.encodeBitmapToBase64(bitmap));
                        currentImageView.setImageBitmap(imageHelper.decodeToScreen(imagePath));
                        currentImageView.setBackground(null);
                        pendingFileName = null;
                    } else if (imagePath.contains("waiguanImage.jpg")) {
                        waiguanTip.setVisibility(View.GONE);
                        driver.setCol1(imageHelper.encodeBitmapToBase64(bitmap));
                        currentImageView.setImageBitmap(imageHelper.decodeToScreen(imagePath));
                        currentImageView.setBackground(null);
                        pendingFileName = null;
                    } else if (imagePath.contains("neishiImage.jpg")) {
                        neishiTip.setVisibility(View.GONE);
                        driver.setCol2(imageHelper.encodeBitmapToBase64(bitmap));
                        currentImageView.setImageBitmap(imageHelper.decodeToScreen(imagePath));
                        currentImageView.setBackground(null);
                        pendingFileName = null;
                    }
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    // A gallery result carries its image as a Uri, and the path is resolved twice:
                    // once for the thumbnail and once for the display bitmap.
                    Uri imageUri = data.getData();
                    Bitmap bitmap = imageHelper.decodeThumbnail(getRealPathFromUri(imageUri));
                    // Unlike the camera branch, this one chooses the field by currentImageView's
                    // id, so it relies on currentImageView still pointing at the slot clicked
                    // before the dialog opened.
                    switch (currentImageView.getId()) {
                        case R.id.iv_drive:
                            driveTip.setVisibility(View.GONE);
                            currentImageView.setImageBitmap(imageHelper.decodeToScreen(getRealPathFromUri(imageUri)));
                            currentImageView.setBackground(null);
                            driver.setDrive(imageHelper.encodeBitmapToBase64(bitmap));
                            break;
                        case R.id.iv_operatrion:
                            operatrionTip.setVisibility(View.GONE);
                            currentImageView.setImageBitmap(imageHelper.decodeToScreen(getRealPathFromUri(imageUri)));
                            currentImageView.setBackground(null);
                            driver.setOperatrion(imageHelper.encodeBitmapToBase64(bitmap));
                            break;
                        case R.id.iv_drivecar:
                            drivecarTip.setVisibility(View.GONE);
                            currentImageView.setImageBitmap(imageHelper.decodeToScreen(getRealPathFromUri(imageUri)));
                            currentImageView.setBackground(null);
                            driver.setDrivecar(imageHelper.encodeBitmapToBase64(bitmap));
                            break;
                        case R.id.iv_carImage:
                            carTip.setVisibility(View.GONE);
                            currentImageView.setImageBitmap(imageHelper.decodeToScreen(getRealPathFromUri(imageUri)));
                            currentImageView.setBackground(null);
                            driver.setCar(imageHelper.encodeBitmapToBase64(bitmap));
                            break;
                        case R.id.iv_insuranceImage:
                            insuranceTip.setVisibility(View.GONE);
                            currentImageView.setImageBitmap(imageHelper.decodeToScreen(getRealPathFromUri(imageUri)));
                            currentImageView.setBackground(null);
                            driver.setInsure(imageHelper.encodeBitmapToBase64(bitmap));
                            break;
                        case R.id.iv_waiguanImage:
                            waiguanTip.setVisibility(View.GONE);
                            currentImageView.setImageBitmap(imageHelper.decodeToScreen(getRealPathFromUri(imageUri)));
                            currentImageView.setBackground(null);
                            driver.setCol1(imageHelper.encodeBitmapToBase64(bitmap));
                            break;
                        case R.id.iv_neishiImage:
                            neishiTip.setVisibility(View.GONE);
                            currentImageView.setImageBitmap(imageHelper.decodeToScreen(getRealPathFromUri(imageUri)));
                            currentImageView.setBackground(null);
                            driver.setCol2(imageHelper.encodeBitmapToBase64(bitmap));
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Reached for every request code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInnerClick(View view) {
        switch (view.getId()) {
            // Only the drive, operatrion, drivecar and car photos are required; insure, col1 and
            // col2 may be left unset. The checks stop at the first missing photo, so with none
            // uploaded only the first toast appears.
            case R.id.bt_commit:
                if (TextUtils.isEmpty(this.driver.getDrive())) {
                    showToast("请上传驾驶证照片");
                    return;
                }
                if (TextUtils.isEmpty(this.driver.getOperatrion())) {
                    showToast("请上传运营证照片");
                    return;
                }
                if (TextUtils.isEmpty(this.driver.getDrivecar())) {
                    showToast("请上传行车证照片");
                    return;
                }
                if (TextUtils.isEmpty(this.driver.getCar())) {
                    showToast("请上传车辆照片");
                    return;
                }
                // Only the car is posted from this click; submitDriver is not called here.
                submitCar();
                break;
            // Each select case sets the file name and the target view before it shows the dialog,
            // since both result branches read them afterwards.
            case R.id.iv_xuan:
                pendingFileName = "driveImage.jpg";
                currentImageView = driveImage;
                this.photoDialog.show();
                break;
            case R.id.iv_xuan1:
                pendingFileName = "operatrionImage.jpg";
                currentImageView = operatrionImage;
                this.photoDialog.show();
                break;
            case R.id.iv_xuan2:
                pendingFileName = "drivecarImage.jpg";
                currentImageView = drivecarImage;
                this.photoDialog.show();
                break;
            case R.id.iv_xuan3:
                pendingFileName = "carImage.jpg";
                currentImageView = carImage;
                this.photoDialog.show();
                break;
            case R.id.iv_xuan4:
                pendingFileName = "insuranceImage.jpg";
                currentImageView = insuranceImage;
                this.photoDialog.show();
                break;
            case R.id.iv_xuan5:
                pendingFileName = "waiguanImage.jpg";
                currentImageView = waiguanImage;
                this.photoDialog.show();
                break;
            // The neishi select view targets insideImage, whose field name differs from that of
            // its select and tip views.
            case R.id.iv_xuan6:
                pendingFileName = "neishiImage.jpg";
                currentImageView = insideImage;
                this.photoDialog.show();
                break;
            default:
                break;
        }
    }
}
