/*
 * Shows the scene modes as a three-column grid of icon and title cells and tracks which one the
 * user tapped. fillData builds sceneList once from two resource arrays plus a fixed value table.
 * The adapter highlights the cell whose sceneValue equals sceneMode, and a tap stores that scene
 * and redraws every cell. getSceneMode returns the tapped scene, or the first one if none was
 * tapped.
 */
package com.th.automatic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.th.automatic.R
import com.th.automatic.databinding.FragmentAutomaticModeSecenBinding
import com.th.automatic.databinding.ItemAtuomaticModeSceneBinding
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.SceneMode
import com.th.common.ext.clickNoRepeat

class AutomaticModeSceneFragment : BaseBindingLifeFragment<FragmentAutomaticModeSecenBinding>() {

    /**
     * 场景模式列表
     */
    val sceneList: MutableList<SceneMode> = mutableListOf()

    /**
     * 当前选中的SceneMode
     */
    private var sceneMode: SceneMode? = null

    /**
     * Needs sceneList to be filled, which happens in fillData when the view is created.
     */
    fun getSceneMode() = sceneMode ?: sceneList[0]

    override fun initViewBinding(inflater: LayoutInflater): FragmentAutomaticModeSecenBinding {
        return FragmentAutomaticModeSecenBinding.inflate(inflater)
    }

    fun newInstance(position: Int): AutomaticModeSceneFragment {
        val fragment = AutomaticModeSceneFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        fillData()

        mBinding.listScene.layoutManager = GridLayoutManager(activity, 3)
        mBinding.listScene.adapter = object : CommonAdapter<SceneMode, ItemAtuomaticModeSceneBinding>(
            mBinding.listScene.context,
            sceneList
        ) {
            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemAtuomaticModeSceneBinding {
                return ItemAtuomaticModeSceneBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(v: ItemAtuomaticModeSceneBinding, t: SceneMode, position: Int) {
                v.tvScene.text = t.title
                v.ivScene.setImageResource(t.src)
                // With no selection every cell gets the unselected look, so the grid starts with
                // nothing highlighted even though getSceneMode would report the first scene.
                if (sceneMode != null) {
                    if (sceneMode!!.sceneValue == t.sceneValue) {
                        v.ivSelect.visibility = View.VISIBLE
                        v.tvScene.setTextColor(getResColor(R.color.color_00A3F8))
                    } else {
                        v.ivSelect.visibility = View.INVISIBLE
                        v.tvScene.setTextColor(getResColor(R.color.color_ABC4D1))
                    }
                } else {
                    v.ivSelect.visibility = View.INVISIBLE
                    v.tvScene.setTextColor(getResColor(R.color.color_ABC4D1))
                }
                v.layout_2.clickNoRepeat {
                    sceneMode = t
                    // Redraws the whole list so the previously highlighted cell loses its marker
                    // while the new one gains it.
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun fillData() {
        // sceneList is a field that outlives the view, so a recreated view reuses the existing
        // list instead of appending a second copy.
        if (sceneList.isNotEmpty()) {
            return
        }
        val sceneText = resources.getTextArray(R.array.scene_text)
        val sceneImg = resources.obtainTypedArray(R.array.scene_img)
        // 场景值，与scene_text的顺序一一对应
        val sceneValue = intArrayOf(0xc0, 0xc1, 0xc3, 0xc4, 0xc5, 0xc6, 0xc7, 0xc8, 0xc2)
        // Entry i of scene_text is paired with image i and sceneValue[i], so scene_text must have
        // no more entries than sceneValue; a missing image index yields resource ID 0.
        for (i in 0 until sceneText.size) {
            sceneList.add(
                SceneMode(
                    sceneText[i].toString(),
                    sceneImg.getResourceId(i, 0),
                    sceneValue[i]
                )
            )
        }
        // Releases the TypedArray once the resource IDs have been copied into sceneList.
        sceneImg.recycle()
    }
}
