/*
 * Screen where the user attaches up to nine report images and types questions, then moves on to
 * choose a doctor. Images come from the Matisse picker after the camera and storage permissions
 * are granted, and a horizontal SelectImageAdapter shows them. Question boxes are inflated into
 * llEditMainRely and tracked in questionEdit. The number of boxes is limited by the image count,
 * because checkVisibility and changeAddViewBtn compare the two sizes after every change. On submit
 * the non-blank questions are joined with "#split#" and passed with the image URI strings in a
 * Bundle to InterpretSelectDoctorActivity. An EventBus subscription hides the submit button while
 * the soft keyboard is shown.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myutil.DeviceUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.adapter.SelectImageAdapter;
import com.welrevel.znzi.business.Interpret.New.custom.Glide4Engine;
import com.welrevel.znzi.business.pay.adapter.GridSpacingItemDecoration;
import com.welrevel.znzi.business.pay.adapter.ServiceExplainAdapter;
import com.welrevel.znzi.business.pay.bean.ServiceExplainBean;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;
import com.welrevel.znzi.layoutManager.MyGridLayoutManager;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.CustomTextWatcher;
import com.welrevel.znzi.utils.KeyboardVisibilityObserver;
import com.welrevel.znzi.utils.SoftBoardScrollViewUtils;
import com.welrevel.znzi.utils.language.LanguageUtil;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class InterpretCheckReportDescribeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.ll_select_image)
    LinearLayout llSelectImage;
    @BindView(R.id.ll_edit_main_rely)
    LinearLayout llEditMainRely;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    @BindView(R.id.btn_select_doctor)
    Button btnSelectDoctor;
    @BindView(R.id.btn_add_view)
    Button btnAddView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rv_service)
    RecyclerView rvService;

    @BindView(R.id.tv_show_case)
    TextView tvShowCase;

    /**
     * Read from ACache in initData. An empty value shows a toast and calls finish(), which does
     * not return, so the rest of initData still runs.
     */
    private String userId;
    private Unbinder unbinder;
    /**
     * Limit on images held by the adapter. openImageSelector lets the picker add only the
     * remainder, so with 4 images held it allows 5 more.
     */
    private static final int MAX_IMAGE_NUM = 9;
    private static final int REQUEST_CODE_CHOOSE = 11;   //图片选择器请求码
    /**
     * Replaced by the picker's result list in onActivityResult before being handed to the adapter.
     */
    private List<Uri> mSelected;
    private SelectImageAdapter adapter;
    private LinkedList<ImageView> imageViews = new LinkedList<ImageView>();
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Question boxes in the order they were added, which is also the order their text appears in
     * the joined question string.
     */
    List<EditText> questionEdit;
    /**
     * Count of non-blank questions. getAllEditTextContent only adds to it, so the submit branch
     * resets it to 0 after each attempt; without that reset, counts would pile up across taps.
     */
    private int contentCount;

    private String[] needShootPermissionPerms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_PHOTO = 33;

    /**
     * Six icon-and-title entries, shown in a three-column grid by initServiceIntroduction.
     */
    private List<ServiceExplainBean> consultancyServicesExplainList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interpret_check_report_describe);
        // Registered here and unregistered in onDestroy, so that onEventMainThread receives
        // keyboard events only while this screen exists.
        EventBus.getDefault().register(this);
        SoftBoardScrollViewUtils.assistActivity(this);

        // Views are bound before setInit runs, so the fields annotated with @BindView are set for
        // any setup it triggers.
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
        centerText.setText(R.string.interpret_check_report_title);
        userId = ACache.get(this).getAsString(Content.userId);
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.invalid_request_hint);
            finish();
        }

        questionEdit = new ArrayList<>();
        mSelected = new ArrayList<>();
        // questionEdit and mSelected are created before initPhotoSelect, because the adapter is
        // built on mSelected and later code reads both.
        initPhotoSelect();

        consultancyServicesExplainList = new ArrayList<>();
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v15, getResources().getString(R.string.consultancy_services_explain_item_01_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v16, getResources().getString(R.string.consultancy_services_explain_item_02_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v17, getResources().getString(R.string.consultancy_services_explain_item_03_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v18, getResources().getString(R.string.consultancy_services_explain_item_04_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v19, getResources().getString(R.string.consultancy_services_explain_item_05_title)));
        consultancyServicesExplainList.add(new ServiceExplainBean(R.mipmap.icon_vip_pic_v20, getResources().getString(R.string.consultancy_services_explain_item_06_title)));


        initServiceIntroduction();
    }

    private void initPhotoSelect() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new SelectImageAdapter(this, mSelected);
        // Tapping an image opens PhotoViewActivity with that image's URI string. Deleting removes
        // the image and calls checkVisibility, so the picker entry and the add-question button
        // follow the new count.
        adapter.setOnDeleteClickListener(new SelectImageAdapter.OnSelectImageListener() {
            @Override
            public void show(int position) {
                Intent intent = new Intent(InterpretCheckReportDescribeActivity.this, PhotoViewActivity.class);
                intent.putExtra("uri", adapter.getUriAllList().get(position).toString());
                startActivity(intent);
            }

            @Override
            public void delete(int position) {
                adapter.deleteItem(position);
                checkVisibility();
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initServiceIntroduction() {
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 3);
        layoutManager.setScrollEnabled(false);
        // The 20 dp grid spacing is converted to pixels for the decoration.
        int margins = DeviceUtils.dip2px(mContext, 20);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, margins, false);
        rvService.setLayoutManager(layoutManager);
        rvService.addItemDecoration(decoration);

        ServiceExplainAdapter adapter = new ServiceExplainAdapter(this, consultancyServicesExplainList);
        rvService.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.back, R.id.tv_show_case, R.id.btn_select_doctor, R.id.btn_add_view, R.id.ll_select_image})
    public void onClick(View view) {
        // Taps that AntiDoubleUtils rejects for this view are ignored, so a fast double tap
        // cannot, for example, open two doctor screens.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_add_view:
                addEditView();
                break;
            case R.id.btn_select_doctor:
                // At least one image is required. The questions are then collected, and the number
                // of filled ones may not exceed the number of images; with 2 images and 3 filled
                // boxes, only the toast is shown.
                if (adapter.getItemCount() == 0) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.check_report_pic_minimum_one_hint);
                } else {
                    String content = getAllEditTextContent();
                    if (contentCount > adapter.getItemCount()) {
                        //问题数量不能大于图片数量
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.check_report_question_num_not_pic_num_hint);
                    } else {
                        selectDoctor(content);
                    }
                    contentCount = 0;

                }
                break;
            case R.id.ll_select_image:
                // The picker opens only when both permissions are already granted. Otherwise they
                // are requested under REQUEST_PHOTO, and a later grant only shows a hint, so the
                // user must tap again.
                if (EasyPermissions.hasPermissions(this, needShootPermissionPerms)) {
                    openImageSelector();
                } else {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_storage_hint), REQUEST_PHOTO, needShootPermissionPerms);
                }
                break;
            case R.id.tv_show_case:
                showCaseDialog();
                break;
        }
    }

    private void showCaseDialog() {
        String value = LanguageUtil.getLanguageResult();

        // The final address is BaseUrl.explainCases + "?type=material&language=" + the current
        // language result.
        String postion = "&language=" + value;

        InterpretShowCaseDialog interpretShowCaseDialog = new InterpretShowCaseDialog(mContext);
        interpretShowCaseDialog.setWebViewData(BaseUrl.explainCases + "?type=material" + postion);
        interpretShowCaseDialog.show();
    }

    /**
     * The adapter's URIs are turned into strings for the Bundle, and a null URI list sends an
     * empty one. The package, save type and order type are fixed strings, and null question text
     * becomes "".
     */
    private void selectDoctor(String content) {
        List<Uri> uris = adapter.getUriAllList();
        ArrayList<String> uriList = new ArrayList<>();
        if (uris != null) {
            for (int i = 0; i < uris.size(); i++) {
                uriList.add(uris.get(i).toString());
            }
        }
        Intent intent = new Intent(InterpretCheckReportDescribeActivity.this, InterpretSelectDoctorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, userId);
        bundle.putStringArrayList("uriList", uriList);
        bundle.putString(Content.packageId, "13001");
        if (content == null) {
            content = "";
        }
        bundle.putString(Content.questions, content);
        bundle.putString(Content.saveType, "1");
        bundle.putString(Content.orderType, "3");
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Multi-select image picker with numbered picks and camera capture through the given
     * FileProvider authority. The remaining slots are nine minus the adapter's current count.
     */
    private void openImageSelector() {
        Matisse.from(InterpretCheckReportDescribeActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welrevel.weikang.fileprovider"))
                .maxSelectable(MAX_IMAGE_NUM - adapter.getItemCount())  //最多9张，需减掉已选的
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.size200))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is forwarded to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_PHOTO) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.permissions_please_select_pic_hint);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showShort(this, R.string.permissions_error_hint);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is used; a cancelled pick leaves the adapter and
        // mSelected as they were.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            adapter.setUris(mSelected);

            checkVisibility();
        }
    }

    /**
     * Adds one question box. It refuses when boxes already exceed images, and changeAddViewBtn
     * hides the add button once boxes equal images.
     */
    private void addEditView() {
        if (questionEdit.size() > adapter.getItemCount()) {
            ToastUtils.showLong(GlobalApp.getContext(), R.string.check_report_question_num_not_pic_num_not_add_hint);
            return;
        }

        // Inflated with attachToRoot false so that the layout parameters come from llEditMainRely,
        // then added explicitly at the end of this method.
        View view = LayoutInflater.from(this).inflate(R.layout.item_edit_view, llEditMainRely, false);
        ImageView ivRemove = view.findViewById(R.id.ivRemove);
        final EditText edit = view.findViewById(R.id.etProblemContent);
        final ImageView ivDelete = view.findViewById(R.id.ivDelete);

        edit.addTextChangedListener(new CustomTextWatcher(edit, ivDelete));
        questionEdit.add(edit);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });

        // A blank box is removed at once; a box with text first asks for confirmation. Both paths
        // drop the box from the layout and from questionEdit, then update the add button.
        ivRemove.setOnClickListener((v) -> {
            if (StringUtils.isEmpty(edit.getText().toString().trim())) {
                llEditMainRely.removeView(view);
                questionEdit.remove(edit);
                changeAddViewBtn();
            } else {
                final CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mContext);
                commonAlertDialog.setCancel(getResources().getString(R.string.hint_cancel));
                commonAlertDialog.setOk(getResources().getString(R.string.hint_delete));
                commonAlertDialog.setContent(getResources().getString(R.string.delete_question_hint));
                commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        llEditMainRely.removeView(view);
                        questionEdit.remove(edit);
                        changeAddViewBtn();
                    }

                    @Override
                    public void CancelClick() {
                    }
                });
                commonAlertDialog.show();
            }
        });
        llEditMainRely.addView(view);

        changeAddViewBtn();
    }

    //获取所有填写的问题
    private String getAllEditTextContent() {
        StringBuilder textContent = new StringBuilder();
        for (int i = 0; i < questionEdit.size(); i++) {
            if (!StringUtils.isEmpty(questionEdit.get(i).getText().toString().trim())) {
                contentCount++;
                if (contentCount > 1) {
                    textContent.append("#split#");
                }
                textContent.append(questionEdit.get(i).getText().toString());
            }
        }
        return textContent.toString();
    }


    /**
     * Three states by image count. With 0 images, only the picker entry shows. With 1 to 8, the
     * list and the picker show, and the add button follows changeAddViewBtn. With 9 or more, the
     * picker entry is hidden and the add button is shown without comparing it to the box count.
     */
    public void checkVisibility() {
        if (adapter.getItemCount() <= 0) {
            btnAddView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llSelectImage.setVisibility(View.VISIBLE);
        } else if (adapter.getItemCount() > 0 && adapter.getItemCount() < MAX_IMAGE_NUM) {
            changeAddViewBtn();
            recyclerView.setVisibility(View.VISIBLE);
            llSelectImage.setVisibility(View.VISIBLE);
        } else {
            btnAddView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            llSelectImage.setVisibility(View.GONE);
        }
    }

    /**
     * The add button shows only when images outnumber question boxes: 3 images and 2 boxes shows
     * it, while 2 and 2 hides it.
     */
    final void changeAddViewBtn() {
        if (adapter.getItemCount() != questionEdit.size() && adapter.getItemCount() >= questionEdit.size()) {
            btnAddView.setVisibility(View.VISIBLE);
        } else {
            btnAddView.setVisibility(View.GONE);
        }
    }


    /**
     * Delivered on the main thread; the submit button is hidden while the keyboard is visible and
     * shown again when it closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibilityObserver.KeyboardVisibleEvent event) {
        Log.e("KeyboardEvent", String.valueOf(event.isVisible));
        btnSelectDoctor.setVisibility(event.isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription and releases the ButterKnife bindings made in onCreate.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}
