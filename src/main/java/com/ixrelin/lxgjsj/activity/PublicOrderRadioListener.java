/*
 * Maps the three top tabs of PublicOrderActivity to a subclassId value: whichever radio button the
 * group reports as checked writes its own fixed id string to the activity.
 */
package com.ixrelin.lxgjsj.activity;

import android.widget.RadioGroup;

import com.ixrelin.lxgjsj.R;

/**
 * 布局上方级联选择的监听按钮
 */
class PublicOrderRadioListener implements RadioGroup.OnCheckedChangeListener {
    final PublicOrderActivity activity;

    PublicOrderRadioListener(PublicOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The switch reads the group's current checked id rather than checkedId; an id that is
        // none of the three tabs leaves subclassId as it was.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_tab1:
                if (activity.rbTab1.isChecked()) {
                    activity.rbTab1.setChecked(true);
                    // Each tab writes a different string, so subclassId holds the value of the tab
                    // chosen last.
                    activity.subclassId = "986";
                } else {
                    activity.rbTab1.setChecked(false);
                }
                break;
            case R.id.rb_tab2:
                if (activity.rbTab2.isChecked()) {
                    activity.rbTab2.setChecked(true);
                    activity.subclassId = "987";
                } else {
                    activity.rbTab2.setChecked(false);
                }
                break;
            case R.id.rb_tab3:
                if (activity.rbTab3.isChecked()) {
                    activity.rbTab3.setChecked(true);
                    activity.subclassId = "988";
                } else {
                    activity.rbTab3.setChecked(false);
                }
                break;
        }
    }
}
