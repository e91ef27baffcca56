/*
 * Abstract base for the framework's activities. It adds nothing to AppCompatActivity.
 */
package com.galviza.framework.base

import androidx.appcompat.app.AppCompatActivity

abstract class FwBaseActivity : AppCompatActivity() {

}
