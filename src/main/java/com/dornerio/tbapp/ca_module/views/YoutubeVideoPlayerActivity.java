/*
 * Empty AppCompatActivity subclass that adds no fields, methods or behaviour.
 */
package com.dornerio.tbapp.ca_module.views;

import androidx.appcompat.app.AppCompatActivity;

public class YoutubeVideoPlayerActivity extends AppCompatActivity {
}
