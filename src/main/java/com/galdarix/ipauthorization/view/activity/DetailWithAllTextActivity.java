package com.galdarix.ipauthorization.view.activity;

import android.support.v7.app.AppCompatActivity;

/** PLACEHOLDER: replaced by its issue's screen. */
public class DetailWithAllTextActivity extends AppCompatActivity {
}
