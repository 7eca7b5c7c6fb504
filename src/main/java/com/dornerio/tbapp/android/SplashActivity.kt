/*
 * Shows no UI of its own and forwards at once to RouterActivity, finishing within the same
 * onCreate call.
 */
package com.dornerio.tbapp.android

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dornerio.tbapp.android.router.RouterActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = Intent(this, RouterActivity::class.java)
        startActivity(intent)
        finish() // Clear from backstack
    }
}
