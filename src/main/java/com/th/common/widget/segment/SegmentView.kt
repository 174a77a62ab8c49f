/*
 * Shows a row of twenty toggleable segments, numbered 1 to 20, and tracks which of them are
 * selected. Each tap flips one segment, updates a sorted list of selected numbers, recomputes the
 * all-selected flag and then reports the list to a single registered listener. Callers can also
 * select or clear every segment at once, and can set a color filter or text on the selected
 * segments or on one segment by number. The selected list and the all-selected flag are shared
 * state that every path keeps in step with the segments' own states.
 */
package com.th.common.widget.segment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.th.common.R

/**
 * Works only with the layout it inflates itself, so the segment views exist as soon as
 * construction finishes and every public method can be called right away.
 */
class SegmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val segment1: SegmentItemView
    private val segment2: SegmentItemView
    private val segment3: SegmentItemView
    private val segment4: SegmentItemView
    /**
     * Positions 5 and 15 use SegmentRightItemView, 10 uses SegmentLeftItemView and 20 uses
     * SegmentEndView. All of them are driven through the same getState, setState, setColorFilter
     * and setNumText calls as the plain items.
     */
    private val segment5: SegmentRightItemView
    private val segment6: SegmentItemView
    private val segment7: SegmentItemView
    private val segment8: SegmentItemView
    private val segment9: SegmentItemView
    private val segment10: SegmentLeftItemView
    private val segment11: SegmentItemView
    private val segment12: SegmentItemView
    private val segment13: SegmentItemView
    private val segment14: SegmentItemView
    private val segment15: SegmentRightItemView
    private val segment16: SegmentItemView
    private val segment17: SegmentItemView
    private val segment18: SegmentItemView
    private val segment19: SegmentItemView
    private val segment20: SegmentEndView
    /**
     * True only when all twenty segments are selected. It changes only in checkSelectAllState and
     * selectAllOrNot, not when a segment's state is set some other way.
     */
    private var selectAll = false

    // Selected segment indices (1-based), kept in ascending order
    private val mSelectIndex = mutableListOf<Int>()

    /**
     * Holds at most one listener; a later registration replaces the earlier one.
     */
    private var mSelectChangedListener: SelectChangedListener? = null

    init {
        // The layout is inflated with this view as its parent, so the lookups below search that
        // layout. Each of the twenty ids must exist there, with a view of the declared type.
        LayoutInflater.from(context).inflate(R.layout.layout_segment, this)
        segment1 = findViewById(R.id.segment1)
        segment2 = findViewById(R.id.segment2)
        segment3 = findViewById(R.id.segment3)
        segment4 = findViewById(R.id.segment4)
        segment5 = findViewById(R.id.segment5)
        segment6 = findViewById(R.id.segment6)
        segment7 = findViewById(R.id.segment7)
        segment8 = findViewById(R.id.segment8)
        segment9 = findViewById(R.id.segment9)
        segment10 = findViewById(R.id.segment10)
        segment11 = findViewById(R.id.segment11)
        segment12 = findViewById(R.id.segment12)
        segment13 = findViewById(R.id.segment13)
        segment14 = findViewById(R.id.segment14)
        segment15 = findViewById(R.id.segment15)
        segment16 = findViewById(R.id.segment16)
        segment17 = findViewById(R.id.segment17)
        segment18 = findViewById(R.id.segment18)
        segment19 = findViewById(R.id.segment19)
        segment20 = findViewById(R.id.segment20)
        // Handlers are attached last, after every segment field has been assigned, because each
        // handler reads its own field.
        addListener()
    }

    /**
     * Every handler flips its own segment first and then passes the new state on, so segmentClick
     * gets the state after the tap. For example, tapping an unselected segment 7 sets it on and
     * calls segmentClick(7, true).
     */
    private fun addListener() {
        segment1.clickNoRepeat {
            segment1.setState(!segment1.getState())
            segmentClick(1, segment1.getState())
        }
        segment2.clickNoRepeat {
            segment2.setState(!segment2.getState())
            segmentClick(2, segment2.getState())
        }
        segment3.clickNoRepeat {
            segment3.setState(!segment3.getState())
            segmentClick(3, segment3.getState())
        }
        segment4.clickNoRepeat {
            segment4.setState(!segment4.getState())
            segmentClick(4, segment4.getState())
        }
        segment5.clickNoRepeat {
            segment5.setState(!segment5.getState())
            segmentClick(5, segment5.getState())
        }
        segment6.clickNoRepeat {
            segment6.setState(!segment6.getState())
            segmentClick(6, segment6.getState())
        }
        segment7.clickNoRepeat {
            segment7.setState(!segment7.getState())
            segmentClick(7, segment7.getState())
        }
        segment8.clickNoRepeat {
            segment8.setState(!segment8.getState())
            segmentClick(8, segment8.getState())
        }
        segment9.clickNoRepeat {
            segment9.setState(!segment9.getState())
            segmentClick(9, segment9.getState())
        }
        segment10.clickNoRepeat {
            segment10.setState(!segment10.getState())
            segmentClick(10, segment10.getState())
        }
        segment11.clickNoRepeat {
            segment11.setState(!segment11.getState())
            segmentClick(11, segment11.getState())
        }
        segment12.clickNoRepeat {
            segment12.setState(!segment12.getState())
            segmentClick(12, segment12.getState())
        }
        segment13.clickNoRepeat {
            segment13.setState(!segment13.getState())
            segmentClick(13, segment13.getState())
        }
        segment14.clickNoRepeat {
            segment14.setState(!segment14.getState())
            segmentClick(14, segment14.getState())
        }
        segment15.clickNoRepeat {
            segment15.setState(!segment15.getState())
            segmentClick(15, segment15.getState())
        }
        segment16.clickNoRepeat {
            segment16.setState(!segment16.getState())
            segmentClick(16, segment16.getState())
        }
        segment17.clickNoRepeat {
            segment17.setState(!segment17.getState())
            segmentClick(17, segment17.getState())
        }
        segment18.clickNoRepeat {
            segment18.setState(!segment18.getState())
            segmentClick(18, segment18.getState())
        }
        segment19.clickNoRepeat {
            segment19.setState(!segment19.getState())
            segmentClick(19, segment19.getState())
        }
        segment20.clickNoRepeat {
            segment20.setState(!segment20.getState())
            segmentClick(20, segment20.getState())
        }
    }

    /**
     * The order matters. The list is updated first and the flag is recomputed next, so a listener
     * that reads getSelectIndex or isSelectAll during the callback sees the result of this tap.
     */
    private fun segmentClick(index: Int, state: Boolean) {
        sortSelectIndex(index, state)
        checkSelectAllState()
        // The listener gets the live list itself, not a snapshot, so a listener that keeps it will
        // see later changes.
        mSelectChangedListener?.onSelectChangedListener(mSelectIndex)
    }

    /**
     * Passing null stops all further callbacks.
     */
    fun setOnSelectChangedListener(listener: SelectChangedListener?) {
        mSelectChangedListener = listener
    }

    /**
     * Checks the segments in order and stops at the first one that is off. For example, if segment
     * 3 is off, it returns with the flag false without reading segments 4 to 20. The flag becomes
     * true only when all twenty states are on.
     */
    private fun checkSelectAllState() {
        if (!segment1.getState()) {
            selectAll = false
            return
        }
        if (!segment2.getState()) {
            selectAll = false
            return
        }
        if (!segment3.getState()) {
            selectAll = false
            return
        }
        if (!segment4.getState()) {
            selectAll = false
            return
        }
        if (!segment5.getState()) {
            selectAll = false
            return
        }
        if (!segment6.getState()) {
            selectAll = false
            return
        }
        if (!segment7.getState()) {
            selectAll = false
            return
        }
        if (!segment8.getState()) {
            selectAll = false
            return
        }
        if (!segment9.getState()) {
            selectAll = false
            return
        }
        if (!segment10.getState()) {
            selectAll = false
            return
        }
        if (!segment11.getState()) {
            selectAll = false
            return
        }
        if (!segment12.getState()) {
            selectAll = false
            return
        }
        if (!segment13.getState()) {
            selectAll = false
            return
        }
        if (!segment14.getState()) {
            selectAll = false
            return
        }
        if (!segment15.getState()) {
            selectAll = false
            return
        }
        if (!segment16.getState()) {
            selectAll = false
            return
        }
        if (!segment17.getState()) {
            selectAll = false
            return
        }
        if (!segment18.getState()) {
            selectAll = false
            return
        }
        if (!segment19.getState()) {
            selectAll = false
            return
        }
        if (!segment20.getState()) {
            selectAll = false
            return
        }
        selectAll = true
    }

    /**
     * Sets every segment's state directly rather than through the tap handlers, then rebuilds the
     * list. This leaves [1, 2, ..., 20] when selecting and an empty list when clearing.
     */
    fun selectAllOrNot(select: Boolean) {
        segment1.setState(select)
        segment2.setState(select)
        segment3.setState(select)
        segment4.setState(select)
        segment5.setState(select)
        segment6.setState(select)
        segment7.setState(select)
        segment8.setState(select)
        segment9.setState(select)
        segment10.setState(select)
        segment11.setState(select)
        segment12.setState(select)
        segment13.setState(select)
        segment14.setState(select)
        segment15.setState(select)
        segment16.setState(select)
        segment17.setState(select)
        segment18.setState(select)
        segment19.setState(select)
        segment20.setState(select)
        for (i in 1..20) {
            sortSelectIndex(i, select)
        }
        // The flag is set directly instead of being recomputed, since all twenty states were just
        // set to the same value.
        selectAll = select
        // The listener is notified once for the whole change, not once per segment.
        mSelectChangedListener?.onSelectChangedListener(mSelectIndex)
    }

    /**
     * Adds or removes the segment number and keeps the list free of duplicates and in ascending
     * order. For example, with [2, 5], selecting 3 gives [2, 5, 3], which sorts to [2, 3, 5];
     * deselecting 5 then gives [2, 3].
     */
    private fun sortSelectIndex(index: Int, state: Boolean) {
        if (state) {
            // The contains check means a repeat selection does not add the number a second time,
            // and that matters during selectAllOrNot, which passes every index whatever its
            // current state.
            if (!mSelectIndex.contains(index)) {
                mSelectIndex.add(index)
            }
        } else {
            if (mSelectIndex.contains(index)) {
                // On a MutableList<Int>, remove(index) removes the element equal to this number,
                // not the item at this position; the positional form in Kotlin is removeAt.
                mSelectIndex.remove(index)
            }
        }
        if (mSelectIndex.isNotEmpty()) {
            mSelectIndex.sort()
        }
    }

    /**
     * Returns the same mutable list the view keeps updating, in ascending order.
     */
    fun getSelectIndex() = mSelectIndex

    /**
     * Applies the color only to segments that are selected when this is called. Unselected
     * segments keep whatever filter they had before, so the result depends on calling this after
     * the selection is final.
     */
    fun setSegmentColor(color: Int) {
        if (segment1.getState()) {
            segment1.setColorFilter(color)
        }
        if (segment2.getState()) {
            segment2.setColorFilter(color)
        }
        if (segment3.getState()) {
            segment3.setColorFilter(color)
        }
        if (segment4.getState()) {
            segment4.setColorFilter(color)
        }
        if (segment5.getState()) {
            segment5.setColorFilter(color)
        }
        if (segment6.getState()) {
            segment6.setColorFilter(color)
        }
        if (segment7.getState()) {
            segment7.setColorFilter(color)
        }
        if (segment8.getState()) {
            segment8.setColorFilter(color)
        }
        if (segment9.getState()) {
            segment9.setColorFilter(color)
        }
        if (segment10.getState()) {
            segment10.setColorFilter(color)
        }
        if (segment11.getState()) {
            segment11.setColorFilter(color)
        }
        if (segment12.getState()) {
            segment12.setColorFilter(color)
        }
        if (segment13.getState()) {
            segment13.setColorFilter(color)
        }
        if (segment14.getState()) {
            segment14.setColorFilter(color)
        }
        if (segment15.getState()) {
            segment15.setColorFilter(color)
        }
        if (segment16.getState()) {
            segment16.setColorFilter(color)
        }
        if (segment17.getState()) {
            segment17.setColorFilter(color)
        }
        if (segment18.getState()) {
            segment18.setColorFilter(color)
        }
        if (segment19.getState()) {
            segment19.setColorFilter(color)
        }
        if (segment20.getState()) {
            segment20.setColorFilter(color)
        }
    }

    /**
     * Colors one segment whether it is selected or not. Numbers outside 1 to 20 match no branch
     * and do nothing.
     */
    fun setSegmentIndexColor(index: Int, color: Int) {
        when (index) {
            1 -> segment1.setColorFilter(color)
            2 -> segment2.setColorFilter(color)
            3 -> segment3.setColorFilter(color)
            4 -> segment4.setColorFilter(color)
            5 -> segment5.setColorFilter(color)
            6 -> segment6.setColorFilter(color)
            7 -> segment7.setColorFilter(color)
            8 -> segment8.setColorFilter(color)
            9 -> segment9.setColorFilter(color)
            10 -> segment10.setColorFilter(color)
            11 -> segment11.setColorFilter(color)
            12 -> segment12.setColorFilter(color)
            13 -> segment13.setColorFilter(color)
            14 -> segment14.setColorFilter(color)
            15 -> segment15.setColorFilter(color)
            16 -> segment16.setColorFilter(color)
            17 -> segment17.setColorFilter(color)
            18 -> segment18.setColorFilter(color)
            19 -> segment19.setColorFilter(color)
            20 -> segment20.setColorFilter(color)
        }
    }

    /**
     * Reflects the state after the last tap or selectAllOrNot call.
     */
    fun isSelectAll() = selectAll

    /**
     * Like setSegmentColor, this changes only the segments that are selected right now. The others
     * keep the text they had.
     */
    fun setSegmentNumText(txt: String) {
        if (segment1.getState()) {
            segment1.setNumText(txt)
        }
        if (segment2.getState()) {
            segment2.setNumText(txt)
        }
        if (segment3.getState()) {
            segment3.setNumText(txt)
        }
        if (segment4.getState()) {
            segment4.setNumText(txt)
        }
        if (segment5.getState()) {
            segment5.setNumText(txt)
        }
        if (segment6.getState()) {
            segment6.setNumText(txt)
        }
        if (segment7.getState()) {
            segment7.setNumText(txt)
        }
        if (segment8.getState()) {
            segment8.setNumText(txt)
        }
        if (segment9.getState()) {
            segment9.setNumText(txt)
        }
        if (segment10.getState()) {
            segment10.setNumText(txt)
        }
        if (segment11.getState()) {
            segment11.setNumText(txt)
        }
        if (segment12.getState()) {
            segment12.setNumText(txt)
        }
        if (segment13.getState()) {
            segment13.setNumText(txt)
        }
        if (segment14.getState()) {
            segment14.setNumText(txt)
        }
        if (segment15.getState()) {
            segment15.setNumText(txt)
        }
        if (segment16.getState()) {
            segment16.setNumText(txt)
        }
        if (segment17.getState()) {
            segment17.setNumText(txt)
        }
        if (segment18.getState()) {
            segment18.setNumText(txt)
        }
        if (segment19.getState()) {
            segment19.setNumText(txt)
        }
        if (segment20.getState()) {
            segment20.setNumText(txt)
        }
    }

    /**
     * Sets the text on one segment whether or not it is selected. Any number outside 1 to 20 is
     * ignored without error.
     */
    fun setSegmentIndexText(index: Int, txt: String) {
        when (index) {
            1 -> segment1.setNumText(txt)
            2 -> segment2.setNumText(txt)
            3 -> segment3.setNumText(txt)
            4 -> segment4.setNumText(txt)
            5 -> segment5.setNumText(txt)
            6 -> segment6.setNumText(txt)
            7 -> segment7.setNumText(txt)
            8 -> segment8.setNumText(txt)
            9 -> segment9.setNumText(txt)
            10 -> segment10.setNumText(txt)
            11 -> segment11.setNumText(txt)
            12 -> segment12.setNumText(txt)
            13 -> segment13.setNumText(txt)
            14 -> segment14.setNumText(txt)
            15 -> segment15.setNumText(txt)
            16 -> segment16.setNumText(txt)
            17 -> segment17.setNumText(txt)
            18 -> segment18.setNumText(txt)
            19 -> segment19.setNumText(txt)
            20 -> segment20.setNumText(txt)
        }
    }

    /**
     * The callback gets the selected numbers (1 to 20, ascending), or an empty list when nothing
     * is selected.
     */
    interface SelectChangedListener {
        fun onSelectChangedListener(selectIndexList: List<Int>)
    }
}

/*
 * Sets a click listener that drops taps arriving within interval milliseconds of the last accepted
 * tap.
 */
/**
 * This timestamp is shared by every view using clickNoRepeat. With interval 400, a tap at 1300
 * after one accepted at 1000 is dropped.
 */
private var lastTime: Long = 0
private fun View.clickNoRepeat(interval: Long = 400, onClick: (View) -> Unit) {
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastTime == 0L || currentTime - lastTime >= interval) {
            lastTime = currentTime
            onClick(it)
        }
    }
}
