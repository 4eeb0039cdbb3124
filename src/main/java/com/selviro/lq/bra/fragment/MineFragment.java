/*
 * Shows the stored account's age, gender, nickname and head photo on a profile screen, and routes
 * taps on its rows to other screens or to edit flows. init registers the tappable views with
 * setClick, which sends each tap to click. onResume calls setData, which rereads the account from
 * shared preferences and fills the labels. Each edit (birthday, gender, head photo) sends one
 * field through getHttp().updateInfo with the other arguments null. On success it saves the
 * returned account to shared preferences and then calls setData, so the screen shows what was
 * stored.
 */
package com.selviro.lq.bra.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ys.module.Config;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.CustomDialog;
import com.ys.module.utils.DateUtilsYs;
import com.ys.module.utils.StringUtils;
import com.selviro.lq.bra.MyApp;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.DirectionsForUseActivity;
import com.selviro.lq.bra.activity.LoginActivity;
import com.selviro.lq.bra.activity.NicknameActivity;
import com.selviro.lq.bra.activity.PhysiologicalPeriodCalculatedActivity;
import com.selviro.lq.bra.activity.PrivacyPolicyActivity;
import com.selviro.lq.bra.activity.SettingActivity;
import com.selviro.lq.bra.activity.StepGaugeActivity;
import com.selviro.lq.bra.activity.SystemInfoActivity;
import com.selviro.lq.bra.activity.UserfulProtocolActivity;
import com.selviro.lq.bra.databinding.FragmentMineBinding;
import com.selviro.lq.bra.dto.UsrAccountDTO;
import com.selviro.lq.bra.sdk.DataMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;
import com.selviro.lq.bra.share.SharePreferenceUserInfo;
import com.selviro.lq.bra.widget.wheel2.OptionPicker;

import java.util.Date;

public class MineFragment extends ImageSelResoureFragment<FragmentMineBinding> {

    @Override
    protected FragmentMineBinding initViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is false because the view is returned from onCreateView and added to the
        // container by the framework.
        return FragmentMineBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected void init() {

        // Each listed view gets a listener that forwards the tap to click, where the view id
        // selects the action.
        setClick(binding.ageRl, binding.genderRl, binding.pedometerRl, binding.physiologicalPeriodRl,
                binding.systemInfoRl, binding.headFreIv, binding.settingRl, binding.myNickNameLl,
                binding.directionsForUseRl, binding.rlUserfulProtocol, binding.rlPrivacyPolicy);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets changes written to shared preferences while another
        // screen was in front appear when this fragment returns.
        setData();
    }

    /**
     * Starts from logged-out defaults: empty age and gender, and the unlogged nickname text. Each
     * value is replaced only when the stored account has a non-empty token and that field is
     * present, so a missing account or token leaves every default in place.
     */
    public void setData() {


        UsrAccountDTO dto = SharePreferenceUserInfo.readShareMember(MyApp.getInstance());
        String age = "";
        String gender = "";
        String nickName = getString(R.string.unlogin_text);
        // The default head shows unless the account's photo replaces it below.
        binding.headFreIv.loadLocalImage("", R.mipmap.default_head);

        if (dto != null && !StringUtils.isEmpty(dto.getToken())) {
            if (!StringUtils.isEmpty(dto.getBirthday())) {
                // An empty birthday leaves the age label blank.
                age = DateUtilsYs.getAge(dto.getBirthday());
            }

            if (dto.getSex() != null) {
                // Any non-null sex value is shown in its string form through concatenation,
                // without mapping it to the gender list.
                gender = dto.getSex() + "";
            }

            if (!StringUtils.isEmpty(dto.getName())) {
                nickName = dto.getName();
            }

            if (!StringUtils.isEmpty(dto.getPhoto())) {
                // The photo is a path relative to Config.RESOURCE_URL: a stored "head.png" loads
                // from RESOURCE_URL + "/head.png", with the default head as fallback.
                binding.headFreIv.loadView(Config.RESOURCE_URL + "/" + dto.getPhoto(), R.mipmap.default_head);

            }
        }
        binding.ageTv.setText(age);
        binding.genderTv.setText(gender);
        binding.myNickNameTv.setText(nickName);
    }

    @Override
    public void click(View v) {

        // The account is reread on every tap. A null result sends the age, gender, head photo and
        // nickname rows to LoginActivity, while the other rows open without a check.
        UsrAccountDTO dto = SharePreferenceUserInfo.readShareMember(MyApp.getInstance());

        switch (v.getId()) {
            case R.id.age_rl:
                if (dto == null) {
                    showActivity(LoginActivity.class);
                } else {
                    CustomDialog.showYearMonthDayDialog(mActivity, new Date(), new CustomDialog.LongCallBack() {
                        @Override
                        public void passValue(String year, String month, String day) {
                            // If the dialog passes "1990", "05" and "12", format becomes
                            // "1990-05-12", which is sent as the sixth updateInfo argument with
                            // all others null.
                            String format = year + "-" + month + "-" + day;
                            DateUtilsYs.parseDate(format, "yyyy-MM-dd");
                            getHttp().updateInfo(null, null, null, null, null, format, null, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
                                @Override
                                public void onSuccess(DataMessageDTO<UsrAccountDTO> dataMessageDTO) {
                                    // Saving must come before setData, since setData reads the
                                    // account from shared preferences rather than from this
                                    // response.
                                    SharePreferenceUserInfo.saveShareMember(mActivity, dataMessageDTO.getData());
                                    ToastTool.showNormalShort(mActivity, R.string.update_success_text);

                                    setData();
                                }
                            });
                        }
                    });

                }
                break;
            case R.id.physiological_period_rl:
                mActivity.showActivity(PhysiologicalPeriodCalculatedActivity.class);
                break;
            case R.id.gender_rl:
                if (dto == null) {
                    showActivity(LoginActivity.class);
                    break;
                }
                // The choices come from the gender_list string array, and the picked item's text,
                // not its index, is sent as the fourth updateInfo argument.
                String[] gender = getResources().getStringArray(R.array.gender_list);
                OptionPicker picker = new com.selviro.lq.bra.widget.wheel2.OptionPicker(mActivity, gender);
                picker.setOffset(1);
                picker.setSelectedIndex(1);
                picker.setTextSize(16);
                picker.setTextColor(getResources().getColor(R.color.black_one_color));
                picker.setOnOptionPickListener(new com.selviro.lq.bra.widget.wheel2.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {

                        getHttp().updateInfo(null, null, null, item, null, null, null, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
                            @Override
                            public void onSuccess(DataMessageDTO<UsrAccountDTO> dataMessageDTO) {
                                SharePreferenceUserInfo.saveShareMember(mActivity, dataMessageDTO.getData());
                                ToastTool.showNormalShort(mActivity, R.string.update_success_text);

                                setData();
                            }
                        });
                    }
                });
                picker.show();
                break;
            case R.id.pedometer_rl:
                mActivity.showActivity(StepGaugeActivity.class);
                break;
            case R.id.system_info_rl:
                mActivity.showActivity(SystemInfoActivity.class);
                break;
            case R.id.head_fre_iv:
                if (dto == null) {
                    showActivity(LoginActivity.class);
                    break;
                }
                // This is only reached with a stored account; choosing the image is left to the
                // parent class's showSelectImage.
                showSelectImage(true);
                break;
            case R.id.setting_rl:
                mActivity.showActivity(SettingActivity.class);
                break;
            case R.id.my_nick_name_ll:
                if (dto == null) {
                    showActivity(LoginActivity.class);
                    break;
                }
                mActivity.showActivity(NicknameActivity.class);
                break;
            case R.id.directions_for_use_rl:
                mActivity.showActivity(DirectionsForUseActivity.class);
                break;
            case R.id.rl_userful_protocol:
                // The Integer 1 goes as the Serializable extra through BaseFragment.showActivity
                // to the host activity.
                showActivity(UserfulProtocolActivity.class, 1);
                break;
            case R.id.rl_privacy_policy:

                showActivity(PrivacyPolicyActivity.class, 1);

                break;
        }
    }

    @Override
    public void updataSuccess(String url) {
        getHttp().updateInfo(null, url, null, null, null, null, null, new RequestListener<DataMessageDTO<UsrAccountDTO>>() {
            @Override
            public void onSuccess(DataMessageDTO<UsrAccountDTO> dataMessageDTO) {
                SharePreferenceUserInfo.saveShareMember(mActivity, dataMessageDTO.getData());
                ToastTool.showNormalShort(mActivity, R.string.update_success_text);

                setData();
            }
        });
    }

}
