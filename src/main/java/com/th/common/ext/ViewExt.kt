/*
 * Extension helpers that wire up Android views: a ViewPager gets a fragment adapter and a
 * page-selected callback, clicks are throttled, TextView text is stroked bolder, and an EditText
 * reports its text after each edit. doSelected and afterTextChange add listeners, so calling
 * either twice makes both callbacks fire.
 */
package com.th.common.ext

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

fun ViewPager.initFragment(
    manager: FragmentManager,
    fragments: List<Fragment>,
    tabTitle: MutableList<String>? = null
): ViewPager {
    // Only the visible page is resumed and the others stay started; when tabTitle is given it
    // needs an entry for every fragment position, and when null no titles are shown.
    adapter = object :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitle?.get(position)
        }
    }
    // Keeps every page alive off screen so swiping never destroys a fragment; with three fragments
    // the limit is 3.
    offscreenPageLimit = fragments.size
    return this
}

fun ViewPager.doSelected(selected: (position: Int) -> Unit) {

    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            selected(position)
        }
    })
}

/**
 * 点击事件的高阶函数封装，主要防止连击
 */
var lastTime: Long = 0
/**
 * lastTime is shared by every view using this helper, so a click anywhere within interval of the
 * last accepted one is dropped; with 400 ms, clicks at 1000 and 1300 fire once, and a third at
 * 1450 fires again because it is measured from 1000.
 */
fun View.clickNoRepeat(interval: Long = 400, onClick: (view: View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastTime == 0L || currentTime - lastTime >= interval) {
            lastTime = currentTime
            onClick(it)
        }
    }
}


/**
 * TextView 描边加粗，可自定义粗细度
 */
fun TextView.setBold(width: Float=3f) {
    //获取当前 Paint 对象的样式
    val paint: Paint? = getPaint()
    // FILL_AND_STROKE outlines each glyph with strokeWidth on top of the fill, which thickens the
    // text.
    paint!!.style = Paint.Style.FILL_AND_STROKE
    //设置 Paint 的线宽，产生加粗效果
    paint.strokeWidth = width
}

/**
 * EditText变化监听器
 */
fun EditText.afterTextChange(afterChange: (Editable) -> Unit) {
    val textWatcher = object : TextWatcher{
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(s: Editable) {
            afterChange(s)
        }
    }
    this.addTextChangedListener(textWatcher)
}
