package com.galviza.func.family.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soldaren.melnorix.R

class TestMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_main)
        FamilyMainActivity.start(this, "123456", null)
    }
}
