/*
 * Contact screen whose only behaviour is closing itself from the back button; it loads no data.
 */
package com.miromex.archive.subwaysurf

import app.fileutil.setClickListener
import com.miromex.archive.subwaysurf.base.BaseActivity
import terraria.gamesave.modapk.mod.R
import ui.binding.ActionBarBinding

/**
 * 联系我们
 */
class ContactUsActivity : BaseActivity<ActionBarBinding>() {

    override fun initView() {
        binding.backButton.setClickListener { finish() }
    }

    override fun initData() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_us
    }
}
