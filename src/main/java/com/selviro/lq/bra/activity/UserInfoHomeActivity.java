/*
 * Profile home screen. onResume reads the stored account from SharePreferenceUserInfo and fills in
 * age, gender, nickname and head image. click sends each row either to another activity or to an
 * edit flow. The birthday, gender and head image edits call updateInfo with one slot filled, save
 * the returned account to preferences, toast success and call setData again, so the views are
 * redrawn from the stored copy. The head image flow picks and crops a picture, uploads it, then
 * sends the returned path through updateInfo.
 */
package com.selviro.lq.bra.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.module.Config;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.CustomDialog;
import com.ys.module.utils.DateUtilsYs;
import com.ys.module.utils.StringUtils;
import com.selviro.lq.bra.MyApp;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.FragmentMineBinding;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.lq.bra.utils.ImageUtils;
import com.selviro.lq.bra.utils.PictureUtils;
import com.selviro.lq.bra.widget.wheel2.OptionPicker;

import java.util.ArrayList;
import java.util.Date;

public class UserInfoHomeActivity extends BaseActivity<FragmentMineBinding> {

    @Override
    protected FragmentMineBinding initViewBinding(LayoutInflater inflater) {
        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        setClick(binding.ageRl, binding.genderRl, binding.pedometerRl, binding.physiologicalPeriodRl,
                binding.systemInfoRl, binding.headFreIv, binding.settingRl, binding.myNickNameLl,
                binding.directionsForUseRl, binding.rlUserfulProtocol, binding.rlPrivacyPolicy);
    }

    /**
     * Refreshing on every resume shows any account changes saved to preferences while another
     * activity was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    /**
     * Fields are filled only when a stored account has a non-empty token. Otherwise the screen
     * shows empty age and gender and the unlogin text, even if an account object is stored.
     */
    public void setData() {
        UsrAccountDTO data = SharePreferenceUserInfo.readShareMember(MyApp.getInstance());
        String age = "";
        String gender = "";
        String nickName = getString(R.string.unlogin_text);
        // The default head shows unless the account's photo replaces it below.
        binding.headFreIv.loadLocalImage("", R.mipmap.default_head);
        if (data != null && !StringUtils.isEmpty(data.getToken())) {
            if (!StringUtils.isEmpty(data.getBirthday())) {
                age = DateUtilsYs.getAge(data.getBirthday());
            }
            if (data.getSex() != null) {
                gender = data.getSex().toString();
            }

            if (!StringUtils.isEmpty(data.getName())) {
                nickName = data.getName();
            }
            if (!StringUtils.isEmpty(data.getPhoto())) {
                // The stored photo is a path relative to Config.RESOURCE_URL, joined with a slash;
                // the default head is the fallback.
                binding.headFreIv.loadView(Config.RESOURCE_URL + "/" + data.getPhoto(),
                        R.mipmap.default_head);
            }
        }
        binding.ageTv.setText(age);
        binding.genderTv.setText(gender);
        binding.myNickNameTv.setText(nickName);
    }


    @Override
    public void click(View v) {
        // The account is re-read on each click, so the login checks below see the stored account
        // as it is now. They test only for null, while setData also requires a token.
        UsrAccountDTO data = SharePreferenceUserInfo.readShareMember(MyApp.getInstance());
        switch (v.getId()) {
            case R.id.age_rl:
                if (data == null) {
                    showActivity(LoginActivity.class);
                    return;
                }
                // The picker starts at today's date. The chosen parts are joined as year-month-day
                // and sent in the sixth updateInfo slot.
                CustomDialog.showYearMonthDayDialog(UserInfoHomeActivity.this, new Date(), new CustomDialog.LongCallBack() {
                    @Override
                    public void passValue(String year, String month, String day) {
                        String date = year + "-" + month + "-" + day;
                        DateUtilsYs.parseDate(date, "yyyy-MM-dd");
                        getHttp().updateInfo(null, null, null, null, null, date, null, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
                            @Override
                            public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                                // This data is the server response and shadows the outer account.
                                // Saving it replaces the stored account before setData re-reads
                                // it.
                                SharePreferenceUserInfo.saveShareMember(UserInfoHomeActivity.this, data.getData());
                                ToastTool.showNormalShort(UserInfoHomeActivity.this, R.string.update_success_text);
                                setData();
                            }
                        });
                    }
                });

                break;
            case R.id.directions_for_use_rl:
                showActivity(DirectionsForUseActivity.class);
                break;
            case R.id.gender_rl:
                if (data == null) {
                    showActivity(LoginActivity.class);
                    return;
                }
                // Options come from R.array.gender_list, and the picked text is sent as-is in the
                // fourth updateInfo slot.
                String[] gender = getResources().getStringArray(R.array.gender_list);
                OptionPicker picker = new OptionPicker(UserInfoHomeActivity.this, gender);
                // Index 1 is preselected, which is the second entry of the gender list.
                picker.setOffset(1);
                picker.setSelectedIndex(1);
                picker.setTextSize(16);
                picker.setTextColor(getResources().getColor(R.color.black_one_color));
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String item) {
                        getHttp().updateInfo(null, null, null, item, null, null, null, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
                            @Override
                            public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                                SharePreferenceUserInfo.saveShareMember(UserInfoHomeActivity.this, data.getData());
                                ToastTool.showNormalShort(UserInfoHomeActivity.this, R.string.update_success_text);
                                setData();
                            }
                        });
                    }
                });
                picker.show();
                break;

            case R.id.head_fre_iv:
                if (data == null) {
                    showActivity(LoginActivity.class);
                    return;
                }
                showSelectImage();
                break;

            case R.id.my_nick_name_ll:
                if (data == null) {
                    showActivity(LoginActivity.class);
                    return;
                }
                showActivity(NicknameActivity.class);
                break;

            // The rows from here down open their screens without the null-account login check used
            // above.
            case R.id.pedometer_rl:
                showActivity(StepGaugeActivity.class);
                break;

            case R.id.physiological_period_rl:
                showActivity(PhysiologicalPeriodCalculatedActivity.class);
                break;

            case R.id.rl_privacy_policy:
                showActivity(PrivacyPolicyActivity.class,1);
                break;

            case R.id.rl_userful_protocol:
                showActivity(UserfulProtocolActivity.class,1);
                break;

            case R.id.setting_rl:
                showActivity(SettingActivity.class);
                break;

            case R.id.system_info_rl:
                showActivity(SystemInfoActivity.class);
                break;
        }

    }


    protected void showSelectImage() {
        // Only the first picked item's crop path is used. A null list, an empty list or an empty
        // crop path ends the flow with no upload.
        PictureUtils.create(UserInfoHomeActivity.this, SelectMimeType.ofImage(), null, 0, 1, true, new PictureUtils.OnPictureSelectorResultListener() {
            @Override
            public void onResult(ArrayList<LocalMedia> localMediaList) {
                if (localMediaList == null || localMediaList.size() <= 0 || TextUtils.isEmpty(localMediaList.get(0).getCutPath())) {
                    return;
                }
                uploadImage(localMediaList.get(0).getCutPath());
            }
        });
    }

    private void uploadImage(String cutString) {
        // The cropped file is shown at once, before the upload finishes, with mine_default_bg as
        // the placeholder.
        ImageUtils.loadHead(UserInfoHomeActivity.this, cutString, binding.headFreIv, R.mipmap.mine_default_bg);
        getHttp().uploadImg(cutString, new RequestListener<DataMessageDTO<String>>() {
            @Override
            public void onSuccess(DataMessageDTO<String> data) {
                updataSuccess(data.getData());
            }
        });
    }

    /**
     * The path returned by uploadImg goes in the second updateInfo slot. On success the account is
     * saved and setData runs, which reloads the head image from the stored photo.
     */
    public void updataSuccess(String filePath) {
        getHttp().updateInfo(null, filePath, null, null,
                null, null, null, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
                    @Override
                    public void onSuccess(DataMessageDTO<UsrAccountDTO> data) {
                        SharePreferenceUserInfo.saveShareMember(UserInfoHomeActivity.this, data.getData());
                        ToastTool.showNormalShort(UserInfoHomeActivity.this, R.string.update_success_text);
                        setData();
                    }
                });
    }
}
