package com.brinora.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: an AppCompatActivity whose screens set up their own action bars.
 */
public abstract class BaseScreenActivity extends AppCompatActivity {
}
