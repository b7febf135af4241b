/*
 * An activity that adds no behavior of its own beyond BaseActivity.
 */
package com.my.app.ui.activity.update;

import com.my.app.ui.base.BaseActivity;

public class UpgradeActivity extends BaseActivity {
}
