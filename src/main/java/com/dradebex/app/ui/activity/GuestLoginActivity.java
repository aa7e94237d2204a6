/*
 * Collects a guest's profile (name, gender, avatar, birth date and country) and sends it as a user
 * update before opening MainActivity. onCreate fills in defaults, loads the country and avatar
 * lists over the network and wires the click handlers. The field index tracks the chosen avatar
 * slot: 0 to 2 are server avatars and 3 is an image picked from the gallery. On submit, checkInfo
 * validates the form. A gallery image is compressed, uploaded to a URL from getUploadUrlResult,
 * and its object key is passed to updateUserInfo; a server avatar's value is passed directly. The
 * login button stays unclickable during a submit and is re-enabled when a step fails.
 */
package com.dradebex.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.dradebex.app.R;
import com.dradebex.app.bean.AvatarBean;
import com.dradebex.app.bean.CountryListBean;
import com.dradebex.app.bean.Name;
import com.dradebex.app.bean.UploadUrlBean;
import com.dradebex.app.bean.UserData;
import com.dradebex.app.databinding.ActivityGuestLoginBinding;
import com.dradebex.app.net.MyObserver;
import com.dradebex.app.net.NetworkUtils;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.ui.view.MyTextView;
import com.dradebex.app.ui.view.NumberPicker;
import com.dradebex.app.utils.CoreMisc;
import com.dradebex.app.utils.FileUtils;
import com.dradebex.app.utils.G;
import com.dradebex.app.utils.MyLog;
import com.dradebex.app.utils.OnMultiClickListener;
import com.dradebex.app.utils.PermissionUtil;
import com.dradebex.app.utils.UpLoadImgUtils;
import com.dradebex.app.utils.UriUtils;
import com.dradebex.app.utils.image.ImageLoadUtil;
import com.dradebex.app.utils.language.LangKey;
import com.dradebex.app.utils.language.LanguageManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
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

public class GuestLoginActivity extends BaseActivity {
    private ActivityGuestLoginBinding binding;
    /**
     * Filesystem path of the gallery image, resolved in selectAvatar; it stays null until an image
     * is picked or when no resolver finds a path, and submit then refuses to upload.
     */
    private String avatarPath;
    /**
     * Position 0 is the male button; avatarChange compares against radioButtonId[0] to choose
     * between the male and female avatar lists.
     */
    private final int[] radioButtonId = new int[]{R.id.rb_sex_male, R.id.rb_sex_female};
    /**
     * Same slot order as avatarSelectedId: the first three show server avatars and the last, slot
     * 3, shows the gallery image, which is why the loading loops stop at length - 1.
     */
    private final int[] avatarId = new int[]{R.id.iv_default_avatar1, R.id.iv_default_avatar2, R.id.iv_default_avatar3, R.id.iv_local_avatar};
    private final int[] avatarSelectedId = new int[]{R.id.iv_avatar_selected1, R.id.iv_avatar_selected2, R.id.iv_avatar_selected3, R.id.iv_avatar_selected4};
    /**
     * Birth date in epoch milliseconds, sent as a string in the "birthday" field; it starts at
     * maxDate and is replaced when the date dialog is confirmed.
     */
    private long dateTime;
    /**
     * Selected avatar slot: -1 means none, 0 to 2 a server avatar and 3 the gallery image.
     */
    private int index = -1;
    public AvatarBean avatarBean;
    private String[] countryNames;
    private static final int CAMERA_REQUEST_CODE = 16;
    /**
     * Position in countryNames, used to preselect the picker; it is set from the default country
     * ID, then from each confirmed choice.
     */
    private int countryIndex = -1;
    /**
     * Static, so it outlives this activity instance; updateUserInfo uses it to turn the displayed
     * country name back into an ID.
     */
    public static CountryListBean countryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuestLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The two dates bound the birth picker to ages 18 through 60. The default birth date is
        // the upper bound, so the field shows the youngest allowed date before the user picks one.
        Date maxDate = CoreMisc.GetYears(-18);
        Date minDate = CoreMisc.GetYears(-60);
        dateTime = maxDate.getTime();
        binding.tvGuestBirth.setText(dateFormat.format(dateTime));
        // The male button is checked before the rgSex listener is attached at the end of onCreate,
        // so this does not trigger avatarChange; initAvatar loads the male list itself.
        binding.rbSexMale.setChecked(true);
        // The length filter caps the name at 18 characters. The watcher shows the limit message
        // whenever a change begins while the field already holds 18, and that includes deleting a
        // character.
        binding.etGuestName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        binding.etGuestName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() >= 18) {
                    MyLog.show(LanguageManager.getText(LangKey.name_max_length, R.string.name_max_length));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // setText passes through the length filter set above, so a stored name longer than 18
        // characters is cut to 18.
        binding.etGuestName.setText(Name.getName());
        // registerForActivityResult inside selectAvatar must run before the activity is started,
        // so this call has to stay in onCreate.
        selectAvatar();

        // initText writes a placeholder into the country field; the country list callback below
        // replaces it with the default country once the list arrives.
        initText();
        NetworkUtils.getCountryListResult(NetworkUtils.map).safeSubscribe(new DisposableObserver<CountryListBean>() {
            @Override
            public void onNext(@NonNull CountryListBean countryBean) {
                // A reply without data leaves the placeholder in place, leaves countryBean null
                // and attaches no picker handler, so the country field stays unclickable.
                if (countryBean == null || countryBean.getData() == null) return;
                GuestLoginActivity.countryBean = countryBean;
                countryNames = countryBean.getTile();
                // Posted to the view's queue, so the text is set on the UI thread.
                binding.tvGuestCountry.post(() -> binding.tvGuestCountry.setText(countryBean.getName(countryBean.getData().getDefault_country_id())));
                countryIndex = countryBean.getIndex(countryBean.getData().getDefault_country_id());

                // The picker click handler is only attached after the list has loaded, so countryNames is
                // never null when the dialog opens.
                binding.tvGuestCountry.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        BottomSheetDialog dialog = new BottomSheetDialog(GuestLoginActivity.this);
                        View inflate = View.inflate(GuestLoginActivity.this, R.layout.dialog_guest_birth_picker, null);
                        NumberPicker numberPicker = inflate.findViewById(R.id.np_country);
                        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                        MyTextView titleText = inflate.findViewById(R.id.tv_dialog_title);
                        titleText.setText(LangKey.country_caps);
                        numberPicker.setVisibility(View.VISIBLE);
                        inflate.findViewById(R.id.dp_birth).setVisibility(View.GONE);
                        numberPicker.setDisplayedValues(countryNames);
                        numberPicker.setMaxValue(countryNames.length - 1);
                        numberPicker.setMinValue(0);
                        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BEFORE_DESCENDANTS);
                        numberPicker.setValue(countryIndex);
                        inflate.findViewById(R.id.bt_birth_dialog_cancel).setOnClickListener(v1 -> dialog.dismiss());
                        inflate.findViewById(R.id.bt_birth_dialog_confirm).setOnClickListener(v1 -> {
                            // Only the displayed name is kept; updateUserInfo later maps that text
                            // back to an ID through countryBean.getID.
                            countryIndex = numberPicker.getValue();
                            String text = countryNames[countryIndex];
                            binding.tvGuestCountry.setText(text);
                            dialog.dismiss();
                        });
                        dialog.setContentView(inflate);
                        dialog.show();
                    }
                });
                MyLog.d(this, Arrays.toString(countryNames));

            }

            @Override
            public void onError(@NonNull Throwable e) {
                MyLog.show(LanguageManager.getText(LangKey.network_error, R.string.network_error));
            }

            @Override
            public void onComplete() {

            }
        });

        NetworkUtils.getAvatarListResult(NetworkUtils.map).safeSubscribe(new MyObserver<AvatarBean>() {
            @Override
            public void onNext(@NonNull AvatarBean avatarBean) {

                // On an empty reply the three server slots stay unloaded and no slot is
                // preselected, so index remains -1 until the user picks a gallery image.
                if (isNull(avatarBean)) return;
                GuestLoginActivity.this.avatarBean = avatarBean;
                initAvatar();
            }


            @Override
            public void onComplete() {

            }
        });
        // Restyles both gender buttons and reloads the server avatars for the chosen gender. index
        // is not reset, so the same slot now reads from the other gender's list at submit.
        binding.rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i : radioButtonId) {
                if (i == checkedId) {
                    binding.getRoot().findViewById(i).setBackgroundResource(R.drawable.rectangle_guest_sex_selected_bg);
                    ((RadioButton) binding.getRoot().findViewById(i)).setTextColor(Color.parseColor("#000000"));
                    avatarChange(i);
                } else {
                    binding.getRoot().findViewById(i).setBackgroundResource(R.drawable.rectangle_guest_sex_unselected_bg);
                    ((RadioButton) binding.getRoot().findViewById(i)).setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
        binding.tvGuestBirth.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                showBirthSelectDialog(dateFormat, minDate, maxDate);
            }
        });
        binding.btGuestLogin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Blocks repeat taps while the requests below are in flight.
                binding.btGuestLogin.setClickable(false);

                if (!checkInfo()) {
                    binding.btGuestLogin.setClickable(true);
                    return;
                }
                // Slot 3 is the gallery image and goes through the upload path; checkInfo has
                // already returned for index -1.
                if (index == -1 || index == 3) {
                    if (avatarPath == null) {
                        binding.btGuestLogin.setClickable(true);
                        MyLog.show("image upload failed");
                        return;
                    }
                    File file = new File(avatarPath);
                    if (!file.exists()) {
                        MyLog.d("图片地址不存在");
                        binding.btGuestLogin.setClickable(true);
                        MyLog.show("image upload failed");
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    // The extension is the text after the last dot, for example
                    // "/sdcard/DCIM/a.b.jpg" gives ".jpg".
                    String[] split = avatarPath.split("\\.");
                    map.put("ext", "." + split[split.length - 1]);
                    map.put("bizType", 0);
                    map.put("uid", MyApp.userId);
                    NetworkUtils.getUploadUrlResult(map).safeSubscribe(new MyObserver<UploadUrlBean>() {
                        @Override
                        public void onNext(@NonNull UploadUrlBean uploadUrlBean) {

                            if (isNull(uploadUrlBean)) {
                                binding.btGuestLogin.setClickable(true);
                                return;
                            }
                            try {

                                // Luban leaves files under 100 KB uncompressed (ignoreBy(100)) and
                                // hands the result to onSuccess.
                                Luban.with(GuestLoginActivity.this)
                                        .load(avatarPath)
                                        .ignoreBy(100)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return (FileUtils.isImage(path) && !FileUtils.isHttp(path)) || !FileUtils.isGif(path);

                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {


                                                // The compressed file is uploaded to the given URL
                                                // under the object key. On success the object key,
                                                // not the returned url, is sent as the avatar, and
                                                // the compressed copy is then deleted.
                                                UpLoadImgUtils.uploadImage(file, uploadUrlBean.getData().getUploadURL(), uploadUrlBean.getData().getObjectKey(), new UpLoadImgUtils.onUpdateCall() {
                                                    @Override
                                                    public void onSuccess(String url) {
                                                        updateUserInfo(uploadUrlBean.getData().getObjectKey());
                                                        boolean delete = file.delete();
                                                        MyLog.d("压缩头像删除是否成功 = " + delete);
                                                    }

                                                    @Override
                                                    public void onFailed(String error) {
                                                        binding.btGuestLogin.setClickable(true);
                                                    }
                                                });


                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                                MyLog.show("upload failed");
                                                binding.btGuestLogin.setClickable(true);
                                            }
                                        }).launch();

                            } catch (Exception e) {

                                binding.btGuestLogin.setClickable(true);
                                MyLog.d(this, "Luban error-->" + e);
                            }
                        }


                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            binding.btGuestLogin.setClickable(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    // Server avatar: the entry at index 0 to 2 is read from the male or female
                    // list, whichever gender button is checked now.
                    updateUserInfo(binding.rgSex.getCheckedRadioButtonId() == R.id.rb_sex_male ? avatarBean.getData().getMale_avatar_list().get(index) : avatarBean.getData().getFemale_avatar_list().get(index));
                }
            }
        });
    }

    /**
     * The gender buttons go through LanguageManager with string-resource fallbacks; the other
     * views get their language keys directly.
     */
    private void initText() {

        LanguageManager.setText(binding.rbSexMale, getString(R.string.male), LangKey.male);
        LanguageManager.setText(binding.rbSexFemale, getString(R.string.female), LangKey.female);
        binding.tvTitleAvatar.setText(LangKey.avatar);
        binding.tvTitleBirth.setText(LangKey.date_of_birth_caps);
        binding.tvGuestCountry.setText(LangKey.country_caps);
        binding.tvGuestWarning.setText(LangKey.register_warning);
    }

    /**
     * The dialog layout is shared with the country picker, so the number picker is hidden and the
     * date picker shown. The picker is limited to the min and max dates, opens on the current
     * dateTime (or maxDate when it is 0), and writes a confirmed value back to dateTime and the
     * birth field.
     */
    private void showBirthSelectDialog(SimpleDateFormat dateFormat, Date minDate, Date maxDate) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View inflate = View.inflate(this, R.layout.dialog_guest_birth_picker, null);
        DateTimePicker dp = inflate.findViewById(R.id.dp_birth);
        MyTextView titleText = inflate.findViewById(R.id.tv_dialog_title);
        titleText.setText(LangKey.date_of_birth_caps);
        inflate.findViewById(R.id.np_country).setVisibility(View.GONE);
        dp.setVisibility(View.VISIBLE);
        dp.showLabel(false);
        // year, month, day
        dp.setDisplayType(new int[]{0, 1, 2});
        dp.getPicker(1).setPadding(0, 0, 300, 0);
        dp.setMaxMillisecond(maxDate.getTime());
        dp.setMinMillisecond(minDate.getTime());
        if (dateTime == 0) {
            dp.setDefaultMillisecond(maxDate.getTime());
        } else {
            dp.setDefaultMillisecond(dateTime);
        }
        inflate.findViewById(R.id.bt_birth_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        inflate.findViewById(R.id.bt_birth_dialog_confirm).setOnClickListener(v -> {
            dateTime = dp.getMillisecond();
            binding.tvGuestBirth.setText(dateFormat.format(dateTime));
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        dialog.show();
    }

    private void avatarChange(int id) {
        // Only the three server slots are reloaded; slot 3 keeps the gallery image. Until the
        // avatar list arrives, avatarBean is null and nothing is loaded.
        for (int i = 0; i < avatarId.length - 1; i++) {
            ShapeableImageView avatar = binding.getRoot().findViewById(avatarId[i]);
            if (avatarBean == null) continue;
            ImageLoadUtil.loadImage(this, avatar, id == radioButtonId[0] ? avatarBean.getAvatar(true, i) : avatarBean.getAvatar(false, i), true, true);
        }
    }

    private void selectAvatar() {
        // After a pick, up to four resolvers are tried in order and the search stops at the first
        // non-null path. The preview is loaded from the Uri itself, so it shows even when
        // avatarPath stays null, and submit then fails with "image upload failed".
        ActivityResultLauncher<Intent> pickMedia = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() != RESULT_OK) return;
                if (result.getData() == null) return;
                Uri data = result.getData().getData();
                avatarPath = UriUtils.getPathForUri(GuestLoginActivity.this, data);
                if (avatarPath == null) {

                    avatarPath = UriUtils.getFilePathFromContentUri(data, getContentResolver());
                }
                if (avatarPath == null) {

                    avatarPath = UriUtils.getImagePathFromUri(GuestLoginActivity.this, data);
                }
                if (avatarPath == null) {

                    avatarPath = UriUtils.getImageStreamFromExternal(GuestLoginActivity.this, String.valueOf(data));
                }
                MyLog.d("file uri-->" + avatarPath);
                ImageLoadUtil.loadImage(GuestLoginActivity.this, binding.ivLocalAvatar, data, true, false);
                selected(3);
            }

        });
        // Slot 3 gets its click handler here, while slots 0 to 2 get theirs in initAvatar once the
        // server list has loaded.
        binding.getRoot().findViewById(avatarId[3]).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Above API 32 the picker opens without a storage permission request. Up to API 32
                // it opens only when requestExternalPermission returns true.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    pickMedia.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                } else {

                    if (PermissionUtil.requestExternalPermission(GuestLoginActivity.this)) {
                        pickMedia.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    }
                }

            }
        });
    }

    private void initAvatar() {
        // Loads the male list into slots 0 to 2 to match the preset male button, gives each slot a
        // click handler that selects it, then preselects slot 0.
        for (int i = 0; i < this.avatarId.length - 1; i++) {
            ShapeableImageView avatar = binding.getRoot().findViewById(avatarId[i]);
            ImageLoadUtil.loadImage(this, avatar, avatarBean.getAvatar(true, i), true, true);
            int finalI = i;
            avatar.setOnClickListener(v -> selected(finalI));
        }
        selected(0);
    }

    private void updateUserInfo(String avatar) {
        MyLog.d(this, "更新头像url-->" + avatar);
        // The shared NetworkUtils.map is copied so that adding uid does not change it for other
        // requests.
        Map<String, Object> map = new HashMap<>(NetworkUtils.map);
        map.put("uid", MyApp.userId);
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("nickname", binding.etGuestName.getText().toString().trim());
        json.put("birthday", String.valueOf(dateTime));
        json.put("avatar", avatar);
        // gender is 1 when the male button is checked and 2 otherwise.
        json.put("gender", binding.rbSexMale.isChecked() ? 1 : 2);
        // country_id is sent only when the country list has loaded; otherwise the field is left
        // out of the body.
        if (countryBean != null)
            json.put("country_id", countryBean.getID(binding.tvGuestCountry.getText().toString().trim()));
        json.put("updateType", 0);
        String jsonString = gson.toJson(json);
        NetworkUtils.updateUserInfoResult(MyApp.accessToken, map, RequestBody.create(NetworkUtils.mediaType, jsonString)).safeSubscribe(new MyObserver<UserData>() {
            @Override
            public void onNext(@NonNull UserData userData) {

                // On success the user data is saved, MainActivity opens with new_user set to true
                // and this screen finishes.
                if (isNull(userData)) return;
                G.saveUserData(userData);
                Intent intent = new Intent(GuestLoginActivity.this, MainActivity.class);
                intent.putExtra("new_user", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                MyLog.show(LanguageManager.getText(LangKey.network_error, R.string.network_error));
                binding.btGuestLogin.setClickable(true);
            }

            @Override
            public void onComplete() {

                // The button is also re-enabled here, since an empty reply returns early from
                // onNext without doing so.
                binding.btGuestLogin.setClickable(true);
            }
        });
    }

    private void selected(int id) {
        // Records the slot, then gives only that slot a 2-pixel stroke and a visible check mark;
        // any other value, such as -1, clears all four.
        index = id;
        for (int i = 0; i < avatarSelectedId.length; i++) {
            if (i == id) {
                ShapeableImageView avatar = binding.getRoot().findViewById(avatarId[i]);
                avatar.setStrokeWidth(2.0F);
                binding.getRoot().findViewById(avatarSelectedId[i]).setVisibility(View.VISIBLE);
            } else {
                ShapeableImageView avatar = binding.getRoot().findViewById(avatarId[i]);
                avatar.setStrokeWidth(0.0F);
                binding.getRoot().findViewById(avatarSelectedId[i]).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }


    /**
     * Checks run in a fixed order (gender, avatar, name, birth date, country), and only the first
     * failure's message is shown.
     */
    private boolean checkInfo() {
        if (binding.rgSex.getCheckedRadioButtonId() == -1) {
            MyLog.show(getString(R.string.please_select_a_gender));
            return false;
        }
        if (index == -1) {
            MyLog.show(getString(R.string.please_select_your_avatar));
            return false;
        }
        // The name is trimmed first, so a name of only spaces counts as empty.
        if (binding.etGuestName.getText() == null || binding.etGuestName.getText().toString().trim().isEmpty()) {
            MyLog.show(getString(R.string.please_input_your_name));
            return false;
        }
        if (binding.tvGuestBirth.getText().toString().trim().isEmpty()) {
            MyLog.show(getString(R.string.please_select_your_birth));
            return false;
        }
        if (binding.tvGuestCountry.getText().toString().trim().isEmpty()) {
            MyLog.show(getString(R.string.please_select_your_country));
            return false;
        }
        return true;
    }

}
