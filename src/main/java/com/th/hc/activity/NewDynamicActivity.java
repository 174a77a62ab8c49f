/*
 * Lets the user build or edit a custom light pattern: pick a preset from the top tabs, compose a
 * list of colours, set brightness, speed and direction, then preview it over Bluetooth or save it
 * to the local database. Presets are loaded once from the database in initView, and the current
 * tab index selects which preset every later handler reads. The colours live in colorList, but
 * once an adapter item has been clicked, mColor is used instead for preview and saving.
 * Brightness, speed and direction are kept in fields that the seek bars and tabs update. Preview
 * sends a parameter frame, then the colour bytes, possibly split into pieces.
 */
package com.th.hc.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.clj.fastble.utils.HexUtil;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.DiyAddModeData;
import com.th.common.bean.DiyListQoListBean;
import com.th.common.dialog.EditNameDialog;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.PidUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.hc.R;
import com.th.hc.adapters.NewDynamicAdapter;
import com.th.hc.command.HCCommandUtil;
import com.th.hc.databinding.ActivityNewdynamicBinding;
import com.th.hc.listener.OnViewItemClickListener;
import com.th.hc.view.ColorBarView;
import com.th.hc.view.ColorPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDynamicActivity extends BaseBindingActivity<ActivityNewdynamicBinding> {


    /**
     * Index into mDiyListQoListData of the selected preset tab; the preview, save and
     * remove-colour handlers all read the preset at this index.
     */
    private int mTabPosition = 0;
    /**
     * Brightness percentage, kept in step with sbBright and tvBaibi and sent as the second byte of
     * the parameter frame.
     */
    private int absolute = 30;
    /**
     * Speed percentage, kept in step with sbSpeed and tvSpeedbaibi and sent as the third byte of
     * the parameter frame.
     */
    private int depth = 30;
    private List<Integer> colorList = new ArrayList<>(100);
    /**
     * Last colour reported by either picker; the add button reads the visible picker directly and
     * falls back to this value only when neither picker is visible.
     */
    private int newcolor = 0xFFFF0000;
    private NewDynamicAdapter adapter;
    /**
     * Direction code 0x00 to 0x03, matching the position of the selected tabgraph tab; sent as the
     * fourth parameter byte and saved as the paragraph value.
     */
    private byte tabgraphdirection = 0x00;
    private DiyAddModeData mDiyAddModeData;
    private int equiptype = 0;

    /**
     * Colour list handed over by the adapter on an item click; when set and non-empty it takes
     * priority over colorList in preview and save.
     */
    private List<Integer> mColor;

    private List<DiyListQoListBean> mDiyListQoListData;

    /**
     * Red, green and blue, cycled by initColorList to fill a preset's default colours.
     */
    private final List<Integer> mRGBList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView so the value is in place before any view setup runs.
        equiptype = SharedPreferencesUtility.getEquiptype();
        initView();
    }

    @Override
    public ActivityNewdynamicBinding initViewBinding() {
        return ActivityNewdynamicBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        return R.string.new_diy;
    }

    /**
     * Wires every control in one pass, and the order matters: presets and edit data are loaded and
     * colorList filled before the adapter is built on it, and tabs are added before their
     * listeners are attached, so the first automatic selection does not reset the colours.
     */
    private void initView() {
        // 初始化三种原始色
        mRGBList.add(0xFFFF0000); // 红
        mRGBList.add(0xFF00FF00); // 绿
        mRGBList.add(0xFF0000FF); // 蓝

        // Default speed and brightness of 30; edit mode overwrites both below.
        mBinding.sbSpeed.setCurrent(30);
        mBinding.sbBright.setCurrent(30);

        mDiyListQoListData = DBManager.get().getDiyListQoListBeanDao().loadAll();

        mBinding.cbvColorPick.setCurrentColor(0xFFFF0000);
        // The bar picker and the wheel picker both write into newcolor; the add handler decides
        // which one to read by checking which is visible.
        mBinding.cbvColorPick.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                Log.i("COLOR_INT", "颜色发生变化" + color);
                newcolor = color;

            }
        });
        mBinding.tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the name dialog with nametype -1; a name set elsewhere reaches tvOther
                // through MessageEventBus.
                FragmentManager fm = getSupportFragmentManager();
                EditNameDialog mEditNametDialog = new EditNameDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("nametype", -1);
                mEditNametDialog.setArguments(bundle);
                mEditNametDialog.show(fm, "mEditNametDialog");
            }
        });

        mBinding.colorPicker.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                Log.i("COLOR_INT", "颜色发生变化" + color);
                newcolor = color;
            }

            @Override
            public void onStartTrackingTouch(ColorPickerView picker) {

            }

            @Override
            public void onStopTrackingTouch(ColorPickerView picker) {
            }
        });


        //填充推荐tab数据
        if (mDiyListQoListData != null && !mDiyListQoListData.isEmpty()) {
            // One tab per stored preset, in database order, so a tab position is also an index
            // into mDiyListQoListData.
            for (int i = 0; i < mDiyListQoListData.size(); i++) {
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(mDiyListQoListData.get(i).getDiyName()));
            }

            //加载gif图
            Glide.with(this).asGif().load(mDiyListQoListData.get(mTabPosition).getDiyIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.ivGif);

            // The direction row is hidden on P01A devices; on others it is shown only when the
            // preset defines both a forward and an introvert direction. The tab listener repeats
            // the same check.
            if (PidUtil.INSTANCE.isP01A()) {
                mBinding.llDuanluo.setVisibility(View.GONE);
            } else {
                if (mDiyListQoListData.get(mTabPosition).getDiyDirectionMap().getDiyForward() != null && mDiyListQoListData.get(mTabPosition).getDiyDirectionMap().getDiyIntrovert() != null) {
                    mBinding.llDuanluo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llDuanluo.setVisibility(View.GONE);
                }
            }
        }
        // A non-null extra means an existing saved pattern is being edited rather than created.
        mDiyAddModeData = (DiyAddModeData) getIntent().getSerializableExtra("editdiy");
        if (mDiyAddModeData != null && mDiyListQoListData != null && !mDiyListQoListData.isEmpty()) {
            // Finds the tab whose preset id matches the edited pattern. mTabPosition is set before
            // the posted select runs, so the listener sees no change of position and keeps the
            // saved colours instead of resetting them.
            for (int i = 0, size = mDiyListQoListData.size(); i < size; i++) {
                if (mDiyAddModeData.getDiyId().equals(mDiyListQoListData.get(i).getDiyId())) {
                    TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
                    if (null != tab) {
                        mTabPosition = i;
                        mBinding.tabLayout.post(tab::select);
                    }
                }
            }
            // The form is filled from the saved pattern: name, colours, brightness and speed. The
            // colours are appended to colorList, which is still empty at this point.
            mBinding.tvOther.setText(mDiyAddModeData.getEditName());
            Log.e("tag", "mDiyAddModeData===" + mDiyAddModeData.getDiyName());
            List<Integer> color = mDiyAddModeData.getColor();
            colorList.addAll(color);
            absolute = mDiyAddModeData.getLight();
            depth = mDiyAddModeData.getLightspeed();
            mBinding.sbBright.setCurrent(absolute);
            mBinding.tvBaibi.setText(absolute + "%");
            mBinding.sbSpeed.setCurrent(depth);
            mBinding.tvSpeedbaibi.setText(depth + "%");
        } else {
            // A new pattern starts with three colours: red, green and blue.
            initColorList(3);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mBinding.recycleNewdynamic.setLayoutManager(layoutManager);
        mBinding.recycleNewdynamic.setHasFixedSize(true);

        // The adapter gets colorList and both pickers; item clicks come back through
        // onRecyclerViewItemClickListener.
        adapter = new NewDynamicAdapter(colorList, onRecyclerViewItemClickListener, mBinding.cbvColorPick, mBinding.colorPicker);
        mBinding.recycleNewdynamic.setAdapter(adapter);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Swaps in a custom text view for the selected tab; onTabUnselected removes it
                // again, so only the selected tab uses the custom look.
                View inflate = LayoutInflater.from(NewDynamicActivity.this)
                        .inflate(R.layout.roundlayout_tab, null);
                TextView tv_tab = inflate.findViewById(R.id.tab_text);
                tv_tab.setTextSize(15);
                tv_tab.setText(tab.getText());
                tab.setCustomView(tv_tab);

                // The previous index is taken before mTabPosition is overwritten, so a real change
                // of preset can be detected below.
                int lastPosition = mTabPosition; //上一次选中position
                mTabPosition = tab.getPosition();

                if (mDiyListQoListData != null && !mDiyListQoListData.isEmpty()) {
                    DiyListQoListBean diyListQoListBean = mDiyListQoListData.get(mTabPosition);
                    //判断设备
                    if (PidUtil.INSTANCE.isP01A()) {
                        mBinding.llDuanluo.setVisibility(View.GONE);
                    } else {
                        if (diyListQoListBean.getDiyDirectionMap().getDiyForward() != null && diyListQoListBean.getDiyDirectionMap().getDiyIntrovert() != null) {
                            mBinding.llDuanluo.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.llDuanluo.setVisibility(View.GONE);
                        }
                    }
                    //加载gif图
                    Glide.with(NewDynamicActivity.this).asGif().load(diyListQoListBean.getDiyIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.ivGif);

                    int diyNumber = diyListQoListBean.getDiyNumber();
                    Log.e("JoyLight", "diyNumber====" + diyNumber);

                    // The colours are refilled with the new preset's default count only on an
                    // actual change; in the edit-mode select, the positions match and the loaded
                    // colours stay. Example: moving to a preset with diyNumber 5 gives red, green,
                    // blue, red, green.
                    if (lastPosition != mTabPosition) {
                        initColorList(diyNumber);
                    }

                    // Marks the last colour as the adapter's current position, which the remove
                    // button deletes.
                    adapter.setPostion(colorList.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.tabLayout.setTabIndicatorFullWidth(false);

        mBinding.ivaddColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is blocked once it holds more than seven entries, so adding stops at
                // eight colours.
                if (colorList.size() > 7) {
                    ToastUtils.show(getString(R.string.max_select_color_tip));
                } else {
                    // Reads the colour from whichever picker is visible, because only one of them
                    // is normally shown.
                    if (mBinding.cbvColorPick.getVisibility() == View.VISIBLE) {
                        newcolor = mBinding.cbvColorPick.getCurrentColor();
                    } else if (mBinding.colorPicker.getVisibility() == View.VISIBLE) {
                        newcolor = mBinding.colorPicker.getColor();
                    }
                    // Adds to colorList, while preview and save use mColor whenever it is
                    // non-empty.
                    colorList.add(newcolor);
                    adapter.setPostion(colorList.size() - 1);
                    adapter.notifyDataSetChanged();
                }

            }
        });

        mBinding.tvStartlook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDiyListQoListData && !mDiyListQoListData.isEmpty()) {
                    // The command byte is the first byte of the preset's hex order string after
                    // decoding.
                    byte diyorder = HexUtil.decodeHex(mDiyListQoListData.get(mTabPosition).getDiyOrder())[0];

                    List<Byte> mList = new ArrayList<>();
                    mList.add(diyorder);
                    Log.e("tag", "getDiyOrder=======" + mDiyListQoListData.get(mTabPosition).getDiyOrder());
                    // Payload layout: order byte, then red, green and blue for each colour.
                    // Example: three colours give 1 + 9 = 10 entries.
                    if (mColor != null && mColor.size() != 0) {
                        for (int i = 0; i < mColor.size(); i++) {
                            byte R = (byte) (Color.red(mColor.get(i)));
                            byte G = (byte) (Color.green(mColor.get(i)));
                            byte B = (byte) (Color.blue(mColor.get(i)));
                            mList.add(R);
                            mList.add(G);
                            mList.add(B);
                        }
                    } else {
                        for (int i = 0; i < colorList.size(); i++) {
                            byte R = (byte) (Color.red(colorList.get(i)));
                            byte G = (byte) (Color.green(colorList.get(i)));
                            byte B = (byte) (Color.blue(colorList.get(i)));
                            mList.add(R);
                            mList.add(G);
                            mList.add(B);
                        }
                    }
                    int i = 0;
                    byte[] bytes = new byte[mList.size()];
                    for (byte l : mList) {
                        bytes[i++] = l;
                    }
                    // Parameter frame of order, brightness, speed, direction and a trailing zero;
                    // it is always sent before the colours.
                    byte[] sbyte = {diyorder, (byte) absolute, (byte) depth, tabgraphdirection, 0x00};

                    HCCommandUtil.INSTANCE.setDIYParams(sbyte);

                    // After a successful MTU change the colour bytes go out in one write;
                    // otherwise they are split into pieces of up to 15 bytes.
                    if (BlueConnectionUtil.getInstance().isMTUSetSuccess()) {
                        HCCommandUtil.INSTANCE.setDIYColor(bytes);
                    } else {

                        // Example: four colours give 1 + 12 = 13 bytes, sent as one piece.
                        if (bytes.length <= 15) {
                            byte[] by = new byte[bytes.length];
                            System.arraycopy(bytes, 0, by, 0, bytes.length);
                            HCCommandUtil.INSTANCE.setDIYColor(by);

                        } else if (bytes.length <= 30) {
                            byte[] by1 = new byte[15];
                            System.arraycopy(bytes, 0, by1, 0, by1.length);

                            byte[] by2 = new byte[bytes.length - 15];
                            System.arraycopy(bytes, 15, by2, 0, by2.length);

                            HCCommandUtil.INSTANCE.setDIYColor(by1);
                            HCCommandUtil.INSTANCE.setDIYColor(by2);

                        } else {

                            // Three writes: bytes 0-14, bytes 15-29, then everything from offset 30.
                            byte[] by3 = new byte[15];
                            System.arraycopy(bytes, 0, by3, 0, by3.length);

                            byte[] by4 = new byte[15];
                            System.arraycopy(bytes, 15, by4, 0, by4.length);

                            byte[] by5 = new byte[bytes.length - 30];
                            System.arraycopy(bytes, 30, by5, 0, by5.length);
                            HCCommandUtil.INSTANCE.setDIYColor(by3);
                            HCCommandUtil.INSTANCE.setDIYColor(by4);
                            HCCommandUtil.INSTANCE.setDIYColor(by5);
                        }


                    }
                }
            }
        });


        // Four direction tabs in fixed order: right, left, centre, inward. A tab position equals
        // the direction code that the listener assigns.
        View view1 = getLayoutInflater().inflate(R.layout.imagelayout_tab, null);
        view1.findViewById(R.id.tab_item_image).setBackgroundResource(R.drawable.iv_right);
        mBinding.tabgraph.addTab(mBinding.tabgraph.newTab().setCustomView(view1));
        View view2 = getLayoutInflater().inflate(R.layout.imagelayout_tab, null);
        view2.findViewById(R.id.tab_item_image).setBackgroundResource(R.drawable.iv_left);
        mBinding.tabgraph.addTab(mBinding.tabgraph.newTab().setCustomView(view2));
        View view3 = getLayoutInflater().inflate(R.layout.imagelayout_tab, null);
        view3.findViewById(R.id.tab_item_image).setBackgroundResource(R.drawable.iv_center);
        mBinding.tabgraph.addTab(mBinding.tabgraph.newTab().setCustomView(view3));
        View view4 = getLayoutInflater().inflate(R.layout.imagelayout_tab, null);
        view4.findViewById(R.id.tab_item_image).setBackgroundResource(R.drawable.iv_nei);
        mBinding.tabgraph.addTab(mBinding.tabgraph.newTab().setCustomView(view4));
        // The saved paragraph code selects the matching tab, and tabgraphdirection is set directly
        // because the listener is not yet attached; any other code selects tab 0.
        if (mDiyAddModeData != null) {
            tabgraphdirection = mDiyAddModeData.getParagraph();
            switch (tabgraphdirection) {
                case 0x01:
                    mBinding.tabgraph.selectTab(mBinding.tabgraph.getTabAt(1));
                    break;
                case 0x02:
                    mBinding.tabgraph.selectTab(mBinding.tabgraph.getTabAt(2));
                    break;
                case 0x03:
                    mBinding.tabgraph.selectTab(mBinding.tabgraph.getTabAt(3));
                    break;
                default:
                    mBinding.tabgraph.selectTab(mBinding.tabgraph.getTabAt(0));
                    break;
            }
        } else {
            mBinding.tabgraph.selectTab(mBinding.tabgraph.getTabAt(0));
        }
        mBinding.tabgraph.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebuilds the selected tab's image view and maps its position 0 to 3 to direction
                // codes 0x00 to 0x03.
                View inflate = LayoutInflater.from(NewDynamicActivity.this)
                        .inflate(R.layout.imagelayout_tab, null);
                ImageView iv_tab = inflate.findViewById(R.id.tab_item_image);
                tab.setCustomView(iv_tab);
                switch (tab.getPosition()) {
                    case 0:
                        iv_tab.setBackgroundResource(R.drawable.iv_right);
                        tabgraphdirection = 0x00;
                        break;
                    case 1:
                        iv_tab.setBackgroundResource(R.drawable.iv_left);
                        tabgraphdirection = 0x01;
                        break;
                    case 2:
                        iv_tab.setBackgroundResource(R.drawable.iv_center);
                        tabgraphdirection = 0x02;
                        break;
                    case 3:
                        iv_tab.setBackgroundResource(R.drawable.iv_nei);
                        tabgraphdirection = 0x03;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mBinding.tabgraph.setTabIndicatorFullWidth(false);


        // Brightness updates the field and its label at once; the device only receives the value
        // on the next preview.
        mBinding.sbBright.setOnChangeListener(new LineSegmentSeekBar.OnChangeListener() {
            @Override
            public void onChange(int count, boolean shouldActionUpPropagate) {
                absolute = count;
                mBinding.tvBaibi.setText(count + "%");

            }
        });
        // Runs selectTab first, which may refill colorList for preset 0 through the tab listener;
        // the clear afterwards always leaves red, green and blue. Brightness and speed sliders go
        // back to 30.
        mBinding.llReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the seek bars are reset here; the absolute and depth fields change only if
                // the bars report the change through their listeners.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                mBinding.sbBright.setCurrent(30);
                mBinding.tvBaibi.setText("30%");
                mBinding.sbSpeed.setCurrent(30);
                mBinding.tvSpeedbaibi.setText("30%");
                colorList.clear();
                colorList.add(0xFFFF0000);
                colorList.add(0xFF00FF00);
                colorList.add(0xFF0000FF);
                adapter.notifyDataSetChanged();
            }
        });
        mBinding.llSureadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode overwrites the existing record with the current preset, name, colours
                // and settings, then closes. No name check is made on this path.
                if (mDiyAddModeData != null && mDiyListQoListData != null && !mDiyListQoListData.isEmpty()) {
                    mDiyAddModeData.setDiyId(mDiyListQoListData.get(mTabPosition).getDiyId());
                    mDiyAddModeData.setDiyName(mBinding.tvOther.getText().toString());
                    mDiyAddModeData.setDiyIcon(mDiyListQoListData.get(mTabPosition).getDiyIcon());
                    mDiyAddModeData.setDiyNumber(mDiyListQoListData.get(mTabPosition).getDiyNumber());
                    mDiyAddModeData.setDiyOrder(mDiyListQoListData.get(mTabPosition).getDiyOrder());
                    Log.e("tag", "getDiyOrder====" + mDiyListQoListData.get(mTabPosition).getDiyOrder());
                    Log.e("tag", "getDiyName====" + mDiyListQoListData.get(mTabPosition).getDiyName());

                    mDiyAddModeData.setEditName(mBinding.tvOther.getText().toString().trim());
                    if (mColor != null && mColor.size() != 0) {
                        mDiyAddModeData.setColor(mColor);
                    } else {
                        // The record takes a reference to the live list rather than a copy.
                        mDiyAddModeData.setColor(colorList);
                    }

                    mDiyAddModeData.setLight(absolute);
                    mDiyAddModeData.setLightspeed(depth);
                    mDiyAddModeData.setParagraph(tabgraphdirection);
                    // Updates by the record's existing key, which is why this path uses update and
                    // not insert.
                    DBManager.get().getDiyAddModeDataDao().updateInTx(mDiyAddModeData);
                    finish();

                } else if (null != mDiyListQoListData && !mDiyListQoListData.isEmpty()) {

                    // A new record needs a non-blank name; otherwise a toast asks for one and
                    // nothing is stored.
                    if (!mBinding.tvOther.getText().toString().trim().equals("")) {
                        DiyAddModeData mDiyAddModeData = new DiyAddModeData();
                        mDiyAddModeData.setDiyId(mDiyListQoListData.get(mTabPosition).getDiyId());
                        mDiyAddModeData.setDiyName(mBinding.tvOther.getText().toString());
                        mDiyAddModeData.setDiyIcon(mDiyListQoListData.get(mTabPosition).getDiyIcon());
                        mDiyAddModeData.setDiyNumber(mDiyListQoListData.get(mTabPosition).getDiyNumber());
                        mDiyAddModeData.setDiyOrder(mDiyListQoListData.get(mTabPosition).getDiyOrder());
                        Log.e("tag", "getDiyOrder====" + mDiyListQoListData.get(mTabPosition).getDiyOrder());
                        Log.e("tag", "getDiyName====" + mDiyListQoListData.get(mTabPosition).getDiyName());
                        mDiyAddModeData.setEditName(mBinding.tvOther.getText().toString().trim());

                        if (mColor != null && mColor.size() != 0) {
                            mDiyAddModeData.setColor(mColor);
                        } else {
                            mDiyAddModeData.setColor(colorList);
                        }

                        mDiyAddModeData.setLight(absolute);
                        mDiyAddModeData.setLightspeed(depth);
                        mDiyAddModeData.setParagraph(tabgraphdirection);
                        // Insert-or-replace stores the new record, then the screen closes.
                        DBManager.get().getDiyAddModeDataDao().insertOrReplaceInTx(mDiyAddModeData);
                        finish();
                    } else {
                        ToastUtils.show(getString(R.string.edit_custom_name));
                    }
                }
            }
        });
        // Speed works like brightness: the field and label change now, and the device gets the
        // value on the next preview.
        mBinding.sbSpeed.setOnChangeListener(new LineSegmentSeekBar.OnChangeListener() {
            @Override
            public void onChange(int count, boolean shouldActionUpPropagate) {
                depth = count;
                mBinding.tvSpeedbaibi.setText(count + "%");
            }
        });
    }


    /**
     * Refills colorList with diyNumber colours cycling red, green and blue; zero or a negative
     * number leaves it empty. Example: 4 gives red, green, blue, red.
     */
    private void initColorList(int diyNumber) {
        colorList.clear();
        for (int i = 0; i < diyNumber; i++) {
            colorList.add(mRGBList.get(i % 3));
        }
    }

    /**
     * Receives adapter clicks. Each item click stores the adapter's list in mColor and sets a new
     * remove-button listener bound to that list.
     */
    private OnViewItemClickListener onRecyclerViewItemClickListener = new OnViewItemClickListener() {

        @Override
        public void onRecyclerViewItemClicked(int position, RecyclerView.ViewHolder viewHolder, List<Integer> listColor, ImageView mView) {
            mColor = listColor;

            // The remove button has no handler from this code until an item has been clicked at
            // least once.
            mBinding.ivreductionColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Falls back to a minimum of three colours when no presets are loaded;
                    // otherwise the selected preset's minimum applies.
                    Integer diyNumberMin = 3; // 默认为三基色模式

                    if (null != mDiyListQoListData && !mDiyListQoListData.isEmpty()) {
                        Log.e("tag", "mTabPosition1111====" + mTabPosition);
                        Log.e("tag", "getPostion====" + adapter.getPostion());
                        diyNumberMin = mDiyListQoListData.get(mTabPosition).getDiyNumberMin();
                    }

                    // Removal is refused at or below the minimum. Example: with a minimum of 3 and
                    // three colours, a toast shows 3 and the list is unchanged.
                    if (listColor.size() <= diyNumberMin) {
                        ToastUtils.show(String.format(getString(R.string.min_select_color_tip), diyNumberMin));
                    } else {

                        // Removes the entry at the adapter's current position, which is usually
                        // the last colour after an add or a tab change.
                        listColor.remove(adapter.getPostion());
                    }


                    // Moves the current position to the last entry; this runs even when the
                    // removal was refused.
                    adapter.setPostion(listColor.size() - 1);
                    Log.e("tag", "listColor====" + listColor.size());
                    mColor = listColor;
                    adapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public void onRecyclerViewItemLongClicked(int position, RecyclerView.ViewHolder viewHolder, ImageView mView) {

        }

        @Override
        public void onRecyclerViewItemClicked() {

        }
    };

    /**
     * Runs on the main thread so it can update the view, and only handles messages of type
     * deitname, copying their name into tvOther.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {
        if (blueMessage.getType().equals("deitname")) {
            mBinding.tvOther.setText(blueMessage.getName());
        }
    }
}
