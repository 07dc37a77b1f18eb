/*
 * Feedback screen. initData builds the three feedback type labels, and initListeners binds them to
 * the spinner and registers the commit button. A commit with both content and contact filled sends
 * them, with the user's did and the selected type, to the feedback URL. initListeners reads the
 * list made in initData, so initData must run first.
 */
package com.ixrelin.lxgjsj.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.network.ApiConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YiJianActivity extends BaseActivity {


    private TextView titleView;
    private Spinner typeSpinner;
    private ArrayAdapter<String> typeAdapter;
    private List<String> types;
    private EditText contentInput;
    private EditText contactInput;
    private Button commitButton;
    /**
     * Sent as ctype; it starts at 1 before any selection and is package-private, so other classes
     * in this package can change it.
     */
    int feedbackType = 1;
    ProgressDialog progressDialog;


    /**
     * 获取布局layout文件Id
     *
     * @return layout文件Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_yi_jian;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("意见反馈");
        typeSpinner = (Spinner) findViewById(R.id.spinner);
        commitButton = (Button) findViewById(R.id.bt_commit);
        contentInput = (EditText) findViewById(R.id.et_nei_rong);
        contactInput = (EditText) findViewById(R.id.et_lian_xi);


    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // List order gives the spinner positions: 0, 1 and 2 for the three labels in the order
        // added.
        types = new ArrayList<>();
        types.add("软件优化");
        types.add("信息纠错");
        types.add("其他意见");

    }

    /**
     * 页面中控件的单击事件初始化
     */
    @Override
    public void initListeners() {
        // The closed spinner uses the app's item layout, and the open list uses the platform's
        // dropdown layout.
        typeAdapter = new ArrayAdapter<String>(this, R.layout.layout_spinner_item, types);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        // ComplaintTypeSelectListener receives this activity and handles spinner selection events.
        typeSpinner.setOnItemSelectedListener(new ComplaintTypeSelectListener(this));
        commitButton.setOnClickListener(this);

    }

    /**
     * 页面中控件的单击事件处理
     * <p/>
     * 重写此方法来处理控件上的单击事件.
     */
    @Override
    public void onInnerClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                // Content is checked before contact, so only the first missing field is reported.
                if (TextUtils.isEmpty(contentInput.getText().toString())) {
                    showToast("请输入反馈内容");
                } else if (TextUtils.isEmpty(contactInput.getText().toString())) {
                    showToast("请输入您的联系方式");
                } else {
                    submitFeedback();
                }
                break;
        }
    }

    // 提交意见反馈
    public void submitFeedback() {
        String url = ApiConstants.BASE_URL + ApiConstants.FEEDBACK_URL;
        Map<String, Object> params = new HashMap<>();
        // The user's did is sent under the userid key.
        params.put("userid", user.getDriver().getDid());
        params.put("ctype", feedbackType);
        params.put("relation", contactInput.getText().toString());
        params.put("content", contentInput.getText().toString());
        // The params and URL are logged before every feedback request.
        Log.e("map::", params.toString());
        Log.e("url::", url);
        httpClient.request(url, params, new OpinionCallback(this));
    }
}
