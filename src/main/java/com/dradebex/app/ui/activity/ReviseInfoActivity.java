/*
 * Profile editing screen for the avatar, nickname, birthday, country and Google binding, with
 * current values read from the user data held by MyApp. Each edit that differs from the stored
 * value sends the whole profile through updateUserInfo, which builds a JSON body from the
 * on-screen labels, dateTime and the stored gender and avatar. A new avatar takes a longer path:
 * the gallery result from pickMedia is resolved to a file path, then reviseInfo requests an upload
 * URL, compresses the file with Luban, uploads it and finally calls updateUserInfo with the
 * returned object key. One ProgressDialog field stays open across these steps. The country list is
 * cached in a static field, so it is fetched once per process, and the country row only responds
 * to clicks once that list is available.
 */
package com.dradebex.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.dradebex.app.R;
import com.dradebex.app.bean.CountryListBean;
import com.dradebex.app.bean.UploadUrlBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.databinding.ActivityReviseInfoBinding;
import com.dradebex.app.databinding.DialogReviseNameBinding;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.dialog.ProgressDialog;
import com.dradebex.app.ui.view.NumberPicker;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.FileUtils;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.UpLoadImgUtils;
import com.dradebex.app.utils.UriUtils;
import com.dradebex.app.utils.google.GoogleLoginManager;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.loper7.date_time_picker.DateTimePicker;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReviseInfoActivity extends BaseActivity {

    /**
     * Shared by every instance and kept for the life of the process. Once set, getCountryList
     * reuses it without a request, and updateUserInfo sends country_id only while it is non-null.
     */
    public static CountryListBean countryBean;
    private ActivityReviseInfoBinding binding;
    private ProgressDialog dialog;
    private static final int CAMERA_REQUEST_CODE = 0x10;
    /**
     * Titles from countryBean.getTile, shown by the country picker. The picker's value indexes
     * this array.
     */
    private String[] countryNames;
    /**
     * Index into countryNames of the selected country. It stays -1 until an index is assigned.
     */
    private int countryIndex = -1;
    /**
     * File path resolved from the picked image URI. When null or empty, reviseInfo skips the
     * upload and sends the profile with the current avatar key.
     */
    private String avatarPath;
    /**
     * Snapshot of the stored user, taken again from MyApp on each onStart.
     */
    private UserData.Data userData;
    private ActivityResultLauncher<Intent> pickMedia;
    /**
     * Birthday in epoch milliseconds. It is parsed from the stored user in initView, replaced when
     * the birthday picker is confirmed, and always sent as the birthday field.
     */
    private long dateTime;
    /**
     * Birthday as last stored, formatted by day. A picked date only triggers an update when its
     * formatted day differs from this.
     */
    private String birth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReviseInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initText runs only here, so the Google bound/unbound label is not refreshed by onStart.
        // A bind made from this screen updates the label from its own callback.
        initText();
    }

    private void initText() {
        binding.tvAvatarTitle.setText(LangKey.avatar, getString(R.string.avatar), "");
        binding.tvNameTitle.setText(LangKey.name_caps, getString(R.string.name_caps), "");
        binding.tvBirthTitle.setText(LangKey.date_of_birth_caps, getString(R.string.date_of_birth_caps), "");
        binding.tvCountryTitle.setText(LangKey.country_caps, getString(R.string.country_caps), "");
        binding.tvGoogleAccountTitle.setText(LangKey.google_account, getString(R.string.google_account), "");
        binding.tvGenderTitle.setText(LangKey.gender_caps, getString(R.string.gender_caps), "");
        if (MyApp.getInstance().getUserData().getData().getUser().isBind_google()) {
            binding.tvUserAccount.setText(LangKey.bound_caps, getString(R.string.bound_caps), "");
        } else {
            binding.tvUserAccount.setText(LangKey.unbound_caps, getString(R.string.unbound_caps), "");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView runs on every onStart, so the labels are reloaded from the stored user and the
        // listeners are attached again each time the screen comes back. The country list is also
        // requested again while the cache is still empty.
        initView();
    }

    private void initView() {
        // The null check keeps launcher registration to the first onStart of this instance,
        // although initView itself runs on every onStart.
        if (pickMedia == null) pickMedia =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A cancelled pick, or one with no data, leaves the avatar, its preview
                        // and avatarPath unchanged.
                        if (result.getResultCode() == RESULT_OK) {
                            if (result.getData() != null) {
                                Uri uri = result.getData().getData();
                                // Path resolution tries four strategies in order and keeps the
                                // first non-null result. All four may fail, leaving avatarPath null.
                                ReviseInfoActivity.this.avatarPath = UriUtils.getPathForUri(ReviseInfoActivity.this, uri);
                                if (ReviseInfoActivity.this.avatarPath == null) {
                                    ReviseInfoActivity.this.avatarPath = UriUtils.getFilePathFromContentUri(uri, getContentResolver());
                                }
                                if (ReviseInfoActivity.this.avatarPath == null) {
                                    ReviseInfoActivity.this.avatarPath = UriUtils.getImagePathFromUri(ReviseInfoActivity.this, uri);
                                }
                                if (ReviseInfoActivity.this.avatarPath == null) {
                                    ReviseInfoActivity.this.avatarPath = UriUtils.getImageStreamFromExternal(ReviseInfoActivity.this, String.valueOf(uri));
                                }
                                MyLog.d("file uri-->" + ReviseInfoActivity.this.avatarPath);
                                // The preview is loaded from the URI itself, so it appears even
                                // when every path lookup failed. reviseInfo then chooses between
                                // uploading and a plain update.
                                ImageLoadUtil.loadImage(ReviseInfoActivity.this, binding.sivUserAvatar, uri, true, true);
                                reviseInfo();
                            }
                        }
                    }
                });
        binding.actionBar.setOnLeftImageClickListener(this::finish);
        userData = MyApp.getInstance().getUserData().getData();
        ImageLoadUtil.loadImage(this, binding.sivUserAvatar, userData.getUser().getShowAvatar(), true, true);
        binding.tvUserName.setText(userData.getUser().getNickname());
        binding.clReviseName.setOnClickListener(v -> {
            // A new sheet is built on each click and prefilled with the name currently on the
            // label.
            BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
            DialogReviseNameBinding dialogBinding = DialogReviseNameBinding.inflate(getLayoutInflater());
            dialogBinding.etReviseName.setText(binding.tvUserName.getText().toString().trim());
            dialogBinding.btBirthDialogCancel.setOnClickListener(vi -> sheetDialog.dismiss());
            dialogBinding.btBirthDialogConfirm.setOnClickListener(vi -> {
                if (dialogBinding.etReviseName.getText() != null) {
                    binding.tvUserName.setText(dialogBinding.etReviseName.getText().toString().trim());
                    // The comparison is against the stored nickname, not the label. Confirming the
                    // same trimmed name still rewrites the label, but no request is sent.
                    if (!dialogBinding.etReviseName.getText().toString().trim().equals(MyApp.getInstance().getUserData().getData().getUser().getNickname())) {
                        updateUserInfo(null);
                    }
                }
                sheetDialog.dismiss();
            });
            // Back presses and outside touches do not close the sheet, so only the two buttons end
            // it.
            sheetDialog.setCancelable(false);
            sheetDialog.setContentView(dialogBinding.getRoot());
            sheetDialog.show();
        });
        // One formatter is used for the birthday label and for the picker's day comparison, so
        // both work at day precision in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        // getBirthdayAt must hold a decimal millisecond count; otherwise Long.parseLong throws and
        // initView stops here.
        dateTime = Long.parseLong(userData.getUser().getBirthdayAt());
        // maxDate becomes the picker's latest selectable date and minDate its earliest.
        Date maxDate = CoreMisc.GetYears(-18);
        Date minDate = CoreMisc.GetYears(-60);
        // Example: 946684800000 formats as "2000/01/01" in a UTC time zone, and zones west of UTC
        // give the previous day.
        birth = sdf.format(new Date(dateTime));
        binding.tvUserBirth.setText(birth);
        binding.clReviseAvatar.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Above S_V2 the picker opens without a storage permission check. Up to S_V2 it
                // opens only if requestExternalPermission returns true, and otherwise this click
                // does nothing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    pickMedia.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                } else if (PermissionUtil.requestExternalPermission(ReviseInfoActivity.this)) {
                    pickMedia.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                }
            }
        });
        binding.clReviseBirth.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showBirthSelectDialog(sdf, minDate, maxDate);
            }
        });
        binding.tvUserCountry.setText(userData.getUser().getUserCountry().getTitle());
        binding.tvUserSex.setText(userData.getUser().isMale() ? "Male" : "Female");
        binding.clReviseAccount.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The bound flag is read from stored data at click time, so an account that is
                // already bound does nothing.
                if (!MyApp.getInstance().getUserData().getData().getUser().isBind_google()) {
                    GoogleLoginManager.getManager().googleLogin(ReviseInfoActivity.this, (account, idToken) -> G.bindGoogle(account, idToken, new NoDataCallBack() {
                        @Override
                        public void onSuccess() {
                            // post queues the label change on the view's UI thread, so it runs
                            // there whichever thread calls onSuccess.
                            binding.tvUserAccount.post(() -> binding.tvUserAccount.setText(LangKey.bound_caps, getString(R.string.bound_caps), ""));
                        }
                    }));
                }
            }
        });
        // This comes last, after the listeners above are set. The country row gets its own
        // listener only when initCountryPicker runs.
        getCountryList();
    }

    private void reviseInfo() {
        // The dialog is created once and shared with updateUserInfo. updateUserInfo shows it only
        // if it is not already showing, so it stays open from here until the final response.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
        MyLog.d(this, "uri : " + avatarPath);
        // With no usable path, the profile is still sent, carrying the stored avatar key. The
        // dialog stays up until that response arrives.
        if (avatarPath == null || avatarPath.isEmpty()) {
            updateUserInfo(null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        String[] split = avatarPath.split("\\.");
        MyLog.d(this, Arrays.toString(split));
        // Example: "/storage/DCIM/a.jpg" splits on dots, and the last piece gives an ext of
        // ".jpg".
        map.put("ext", "." + split[split.length - 1]);
        map.put("bizType", 0);
        map.put("uid", MyApp.userId);
        File avatarFile = new File(avatarPath);
        // If the file is missing or unreadable, processing stops before any request. The dialog is
        // dismissed and no profile update is sent.
        if (!avatarFile.exists() || !avatarFile.canRead()) {
            MyLog.e("ImageCompress", "File not found or not readable: " + avatarPath);
            dialog.dismiss();
            return;
        }
        NetworkUtils.getUploadUrlResult(map).safeSubscribe(new MyObserver<UploadUrlBean>() {
            @Override
            public void onNext(UploadUrlBean data) {
                // When isNull rejects the upload-URL response, no compression or upload starts.
                if (isNull(data)) {
                    dialog.dismiss();
                    return;
                }
                try {
                    // ignoreBy(100) sets Luban's 100 KB threshold, below which a file is passed on
                    // without compression. launch runs the work and reports through the listener
                    // below.
                    Luban.with(ReviseInfoActivity.this).load(avatarFile).ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return (FileUtils.isImage(path) && !FileUtils.isHttp(path)) || !FileUtils.isGif(path);
                                }
                            }).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file goes to the upload URL from the
                                    // response, under the object key issued with it.
                                    UpLoadImgUtils.uploadImage(file, data.getData().getUploadURL(), data.getData().getObjectKey(), new UpLoadImgUtils.onUpdateCall() {
                                        @Override
                                        public void onSuccess(String url) {
                                            // The object key becomes the new avatar value in the
                                            // profile request. The dialog stays open until that
                                            // request answers, and the file.delete() result is
                                            // only logged.
                                            updateUserInfo(data.getData().getObjectKey());
                                            MyLog.d("压缩头像删除是否成功 = " + file.delete());
                                        }

                                        @Override
                                        public void onFailed(String msg) {
                                            // A failed upload dismisses the dialog, and the
                                            // profile is not updated.
                                            dialog.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {
                                    MyLog.d(this, "Luban onError-->" + e);
                                    dialog.dismiss();
                                }
                            }).launch();
                } catch (Exception e) {
                    MyLog.d(this, "Luban error-->" + e);
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the full profile: nickname from the label, birthday from dateTime, gender unchanged,
     * the country shown, and the new avatar key or the current one when avatar is null.
     */
    private void updateUserInfo(String avatar) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Copying NetworkUtils.map keeps the uid added below out of the shared map.
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        Map<String, Object> requestBodyMap = new HashMap<>();
        Gson gson = new Gson();
        // The label is the source for the nickname. The name sheet writes to it before calling
        // this, so the confirmed text is what gets sent.
        requestBodyMap.put("nickname", binding.tvUserName.getText().toString().trim());
        // Sent as a decimal string, for example "946684800000".
        requestBodyMap.put("birthday", String.valueOf(dateTime));
        if (avatar != null) {
            requestBodyMap.put("avatar", avatar);
        } else {
            // With no new key, the stored avatar is resent.
            requestBodyMap.put("avatar", MyApp.getInstance().getUserData().getData().getUser().getAvatar());
        }
        requestBodyMap.put("gender", MyApp.getInstance().getUserData().getData().getUser().getGender());
        if (countryBean != null)
            requestBodyMap.put("country_id", countryBean.getID(binding.tvUserCountry.getText().toString().trim()));
        requestBodyMap.put("updateType", 0);
        String json = gson.toJson(requestBodyMap);
        // The access token and query map travel with a JSON body built from requestBodyMap.
        NetworkUtils.updateUserInfoResult(MyApp.accessToken, map, RequestBody.create(NetworkUtils.mediaType, json))
                .safeSubscribe(new MyObserver<UserData>() {
                    @Override
                    public void onNext(UserData data) {
                        // The dialog is dismissed before the null check, so it closes whether or
                        // not the response is usable.
                        dialog.dismiss();
                        if (isNull(data)) {
                            return;
                        }
                        // The success message is shown only after a non-null response has been
                        // passed to G.saveUserData.
                        G.saveUserData(data);
                        MyLog.show(LanguageManager.getText(LangKey.revise_success, R.string.revise_success));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    private void getCountryList() {
        // Only the first visit in a process makes the request. Later visits reuse the cached list.
        if (countryBean == null) {
            NetworkUtils.getCountryListResult(NetworkUtils.map).safeSubscribe(new DisposableObserver<CountryListBean>() {
                @Override
                public void onNext(CountryListBean data) {
                    // Only a response with data is cached. Errors are ignored, which leaves the
                    // country row without a click listener until a later onStart succeeds.
                    if (data != null && data.getData() != null) {
                        countryBean = data;
                        // Starts the picker at the stored user's country, found by its title.
                        countryIndex = data.getIndex(userData.getUser().getUserCountry().getTitle());
                        initCountryPicker(data);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            countryIndex = countryBean.getIndex(userData.getUser().getUserCountry().getTitle());
            initCountryPicker(countryBean);
        }

    }

    private void initCountryPicker(CountryListBean data) {
        if (data == null) {
            return;
        }
        // countryNames is replaced from the given data on each call, and the click listener below
        // reads it when it opens.
        countryNames = data.getTile();
        binding.clReviseCountry.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A new sheet is built on each click from the layout shared with the birthday
                // picker, with the date picker hidden.
                BottomSheetDialog dialog = new BottomSheetDialog(ReviseInfoActivity.this);
                @SuppressLint("InflateParams") View inflate = View.inflate(ReviseInfoActivity.this, R.layout.dialog_guest_birth_picker, null);
                NumberPicker numberPicker = inflate.findViewById(R.id.np_country);
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                TextView dialogTitle = inflate.findViewById(R.id.tv_dialog_title);
                dialogTitle.setText(R.string.country_caps);
                numberPicker.setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.dp_birth).setVisibility(View.GONE);
                numberPicker.setDisplayedValues(countryNames);
                // The range is 0..countryNames.length-1, so each index maps to one title. Three titles
                // give 0..2.
                numberPicker.setMaxValue(countryNames.length - 1);
                numberPicker.setMinValue(0);
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BEFORE_DESCENDANTS);
                numberPicker.setValue(countryIndex);
                inflate.findViewById(R.id.bt_birth_dialog_cancel).setOnClickListener(v1 -> dialog.dismiss());
                inflate.findViewById(R.id.bt_birth_dialog_confirm).setOnClickListener(v1 -> {
                    // The choice persists in countryIndex, so the next opening starts at it.
                    countryIndex = numberPicker.getValue();
                    // The picker range keeps the value in bounds. With three titles, a value of 2
                    // selects the third title.
                    String country = countryNames[countryIndex];
                    binding.tvUserCountry.setText(country);
                    // Only a title that differs from the stored country triggers a request. The
                    // label is updated either way.
                    if (!country.equals(MyApp.getInstance().getUserData().getData().getUser().getUserCountry().getTitle())) {
                        updateUserInfo(null);
                    }
                    dialog.dismiss();
                });
                dialog.setContentView(inflate);
                dialog.show();
            }
        });
        MyLog.d(this, Arrays.toString(countryNames));
    }

    /**
     * Birthday picker limited to the minDate..maxDate range, reusing the same layout as the
     * country picker with the number picker hidden.
     */
    private void showBirthSelectDialog(SimpleDateFormat sdf, Date minDate, Date maxDate) {
        // A new sheet is built on each click, so the starting date is read again from dateTime
        // every time.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams") View inflate = View.inflate(this, R.layout.dialog_guest_birth_picker, null);
        DateTimePicker datePicker = inflate.findViewById(R.id.dp_birth);
        TextView dialogTitle = inflate.findViewById(R.id.tv_dialog_title);
        dialogTitle.setText(R.string.date_of_birth_caps);
        inflate.findViewById(R.id.np_country).setVisibility(View.GONE);
        datePicker.setVisibility(View.VISIBLE);
        datePicker.showLabel(false);
        // year, month, day
        datePicker.setDisplayType(new int[]{0, 1, 2});
        datePicker.getPicker(1).setPadding(0, 0, 300, 0);
        datePicker.setMaxMillisecond(maxDate.getTime());
        datePicker.setMinMillisecond(minDate.getTime());
        // A zero birthday starts the picker at maxDate, the latest allowed date.
        if (dateTime == 0) {
            datePicker.setDefaultMillisecond(maxDate.getTime());
        } else {
            datePicker.setDefaultMillisecond(dateTime);
        }
        inflate.findViewById(R.id.bt_birth_dialog_cancel).setOnClickListener(v1 -> dialog.dismiss());
        inflate.findViewById(R.id.bt_birth_dialog_confirm).setOnClickListener(v1 -> {
            // dateTime and the label take the picked value even when no request follows.
            dateTime = datePicker.getMillisecond();
            String pickedBirth = sdf.format(dateTime);
            binding.tvUserBirth.setText(pickedBirth);
            // birth is read again from the stored user at confirm time, so the comparison uses the
            // latest saved birthday, not the one from onStart.
            birth = sdf.format(new Date(Long.parseLong(MyApp.getInstance().getUserData().getData().getUser().getBirthdayAt())));
            // The comparison is by formatted day. Picking a different time on the stored day gives
            // equal strings, so no request is sent.
            if (!pickedBirth.equals(birth)) {
                updateUserInfo(null);
            }
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        // Only the cancel and confirm buttons close this sheet.
        dialog.setCancelable(false);
        dialog.show();
    }
}
