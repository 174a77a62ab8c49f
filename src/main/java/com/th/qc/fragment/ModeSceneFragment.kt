/*
 * Shows a three-column grid of scene modes built from resource arrays and marks the one that
 * equals the shared GlobalLight.instance.sceneMode. Tapping an item writes that mode and redraws
 * the grid. Ordinary items also send a light-mode command, while the ninth item opens
 * CustomSceneDialog and changes the mode only when the dialog calls back. A read-light event
 * redraws the grid so the marks follow changes made elsewhere.
 */
package com.th.qc.fragment

import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.EventBusMessage
import com.th.common.bean.SceneMode
import com.th.common.protocol.qc.model.GlobalLight
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcModeSecenBinding
import com.th.qc.databinding.ItemModeSceneBinding
import com.th.qc.dialog.CustomSceneDialog

class ModeSceneFragment : BaseBindingLifeFragment<FragmentQcModeSecenBinding>() {
    /**
     * fillData appends to this list on every initView call, and the adapter is built from it.
     */
    val sceneList: MutableList<SceneMode> = mutableListOf()
    override fun initViewBinding(inflater: LayoutInflater): FragmentQcModeSecenBinding {
        return FragmentQcModeSecenBinding.inflate(inflater)
    }

    /**
     * Builds a fresh fragment with position in its arguments and never reads the receiver's own
     * state.
     */
    fun newInstance(position: Int): ModeSceneFragment {
        val fragment = ModeSceneFragment()
        val b = Bundle()
        b.putInt("position", position)
        fragment.arguments = b
        return fragment
    }

    /**
     * Created in initView before the adapter exists, so item clicks can always reach it.
     */
    lateinit var customSceneDialog: CustomSceneDialog

    override fun onVisible() {
        super.onVisible()
        GlobalLight.instance.recordSceneIndex = 1
    }

    override fun onEvent(message: EventBusMessage) {
        when (message.message) {
            "MSG_EVENT_READ_LIGHT" -> {
                // Rebinds every item so the marks match the current scene mode.
                mBinding.listScene.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        fillData()
        customSceneDialog = CustomSceneDialog()
        mBinding.listScene.run {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = object :
                CommonAdapter<SceneMode, ItemModeSceneBinding>(context, sceneList) {
                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemModeSceneBinding {
                    return ItemModeSceneBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                }

                override fun convert(
                    v: ItemModeSceneBinding,
                    t: SceneMode,
                    position: Int
                ) {
                    v.tvScene.text = t.title
                    v.ivScene.setImageResource(t.src)
                    // An item is marked only when its sceneValue equals the shared mode; for
                    // example, mode 194 marks the ninth item, and a value missing from the table
                    // marks none.
                    if (GlobalLight.instance.sceneMode == t.sceneValue) {
                        v.ivSelect.visibility = View.VISIBLE
                        v.tvScene.setTextColor(getResColor(R.color.color_00A3F8))
                    } else {
                        v.ivSelect.visibility = View.INVISIBLE
                        v.tvScene.setTextColor(getResColor(R.color.color_ABC4D1))
                    }
                    v.layout_2.setOnClickListener {
                        // Position 8 is the ninth entry, whose value is 194; its callback is set
                        // after show and captures this item.
                        if (position == 8) {
                            customSceneDialog.show(childFragmentManager, "")
                            customSceneDialog.callback = {
                                GlobalLight.instance.sceneMode = t.sceneValue
                                notifyDataSetChanged()
                            }
                        } else {
                            GlobalLight.instance.sceneMode = t.sceneValue
                            notifyDataSetChanged()
                            CommandUtil.sendLightMode(t.sceneValue, 255)
                        }
                    }
                }
            }
        }

    }

    /**
     * 填充场景列表数据
     */
    private fun fillData() {
        // The loop runs over scene_text, so that array must have at most nine entries to stay
        // inside sceneValue; an index with no scene_img entry gets resource id 0.
        val sceneText = resources.getTextArray(R.array.scene_text)
        val sceneImg: TypedArray = resources.obtainTypedArray(R.array.scene_img)
        var sceneValue: IntArray = intArrayOf(
            192,
            193,
            195,
            196,
            197,
            198,
            199,
            200,
            194
        )

        for (t in sceneText.indices) {
            sceneList.add(
                SceneMode(
                    sceneText[t].toString(),
                    sceneImg.getResourceId(t, 0),
                    sceneValue[t]
                )
            )
        }
        // Releases the TypedArray once all ids are read, so it must not be used after this line.
        sceneImg.recycle()
    }
}
