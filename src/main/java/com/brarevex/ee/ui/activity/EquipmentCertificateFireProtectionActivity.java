package com.brarevex.ee.ui.activity;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.fragment.SpecialFragment;

/**
 * 设备证照到期预警: the enterprise's special equipment with its certificates (SpecialFragment type
 * 1, searchable by certificate name), each row opening SpecialEquDetailActivity.
 */
public class EquipmentCertificateFireProtectionActivity extends BaseActivity {

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_equipment_certificate_fire_protection;
    }

    @Override
    public void initView() {
        setTitleStr("设备证照到期预警");
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, SpecialFragment.getInstance(1))
                    .commit();
        }
    }
}
