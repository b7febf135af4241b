/*
 * A common activity base that extends AppCompatActivity and adds no members.
 */
package com.my.app.ui.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

}
