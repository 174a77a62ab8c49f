/*
 * Shows the saved DIY lighting modes from the local database in a vertical swipe list and, when an
 * entry is tapped, turns it into Bluetooth commands through HCCommandUtil. Each tap sends a
 * five-byte parameter frame first, then a colour frame that starts with the mode byte and
 * continues with red, green and blue bytes. initView creates the list object once, and every later
 * return to the fragment refills that same object in place. On first visibility the fragment asks
 * ModelUtil for DIY types using the stored equipment type, and the add button routes to the
 * "hc/diy" screen.
 */
package com.th.hc.fragemnts;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.utils.HexUtil;
import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.DiyAddModeData;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.hc.adapters.DiyAdapter;
import com.th.hc.command.HCCommandUtil;
import com.th.hc.databinding.FragmentDiyBinding;
import com.th.hc.listener.OnDiyPostItemClickListener;
import com.th.hc.request.ModelUtil;

import java.util.ArrayList;
import java.util.List;

public class DiyFragment extends BaseBindingLifeFragment<FragmentDiyBinding> {

    private List<DiyAddModeData> mDiyAddModeData;
    private DiyAdapter mDiyAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Returns a separate new fragment whose arguments carry the given index under the key
     * "position".
     */
    public DiyFragment newInstance(int position) {
        DiyFragment f = new DiyFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    private void initView() {
        mBinding.llAdddynamic.setOnClickListener(view -> {
            RouterUtil.Companion.getInstance().routerActivity(this, "hc/diy");
        });
        // The adapter holds this list by reference, and onVisibleExceptFirst clears and refills
        // the same object, so assigning a new list here later would leave the adapter showing
        // stale data.
        mDiyAddModeData = DBManager.get().getDiyAddModeDataDao().loadAll();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.recycleDiy.setLayoutManager(layoutManager);
        mBinding.recycleDiy.setHasFixedSize(true);//使RecyclerView保持固定的大小
        mDiyAdapter = new DiyAdapter(mContext, mDiyAddModeData,onRecyclerViewItemClickListener);
        mBinding.recycleDiy.setAdapter(mDiyAdapter);
        // Closing the swipe menu after a delete keeps no row left open on the redrawn list.
        mDiyAdapter.setOnDeleteListener(new DiyAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                mBinding.recycleDiy.closeMenu();
            }
        });
    }

    @Override
    public FragmentDiyBinding initViewBinding(LayoutInflater inflater) {
        return FragmentDiyBinding.inflate(inflater);
    }

    /**
     * Only the three-argument click does any work; it receives the adapter's list and the tapped
     * row index.
     */
    private final OnDiyPostItemClickListener onRecyclerViewItemClickListener = new OnDiyPostItemClickListener() {

        @Override
        public void onRecyclerViewItemClicked(int position, RecyclerView.ViewHolder holder, List<DiyAddModeData> mDiyAddModeData) {
            // The mode byte is the first byte of the hex-decoded DIY order string, and it leads
            // both outgoing frames.
            byte diyorder = HexUtil.decodeHex(mDiyAddModeData.get(position).getDiyOrder())[0];
            List<Byte> mList = new ArrayList<>();
            mList.add(diyorder);
            byte[] bytes1;
            // Each colour int is split into its channels, so n colours add 3n bytes after the mode
            // byte; for two colours the list is order, R1, G1, B1, R2, G2, B2 (7 bytes). A channel
            // value of 255 becomes -1 as a signed byte, which has the same bit pattern.
            for (int i = 0; i < mDiyAddModeData.get(position).getColor().size(); i++) {
                byte R = (byte) Color.red(mDiyAddModeData.get(position).getColor().get(i));
                byte G = (byte) Color.green(mDiyAddModeData.get(position).getColor().get(i));
                byte B = (byte) Color.blue(mDiyAddModeData.get(position).getColor().get(i));
                mList.add(R);
                mList.add(G);
                mList.add(B);
            }
            bytes1 = new byte[mList.size()];
            int allSize = bytes1.length;
            int i = 0;
            for (byte bt : mList) {
                bytes1[i++] = bt;
            }
            int light = mDiyAddModeData.get(position).getLight();
            int lightspeed = mDiyAddModeData.get(position).getLightspeed();
            byte paragraph = mDiyAddModeData.get(position).getParagraph();
            // Parameter frame: order, brightness, speed, paragraph, then a zero byte. The casts
            // keep only the low 8 bits, so a light value of 300 would go out as 44.
            byte[] bytes = new byte[]{diyorder, (byte) light, (byte) lightspeed, paragraph, (byte) 0x00};
            // Parameters are written before any colour bytes.
            HCCommandUtil.INSTANCE.setDIYParams(bytes);
            // With a larger MTU negotiated, the whole colour array goes out in one write.
            if (BlueConnectionUtil.getInstance().isMTUSetSuccess()) {
                HCCommandUtil.INSTANCE.setDIYColor(bytes1);
            } else {
                // Without a larger MTU the colour data is sent in chunks of at most 15 bytes
                if (allSize <= 15) {
                    byte[] b = new byte[allSize];
                    System.arraycopy(bytes1, 0, b, 0, allSize);
                    HCCommandUtil.INSTANCE.setDIYColor(b);
                } else if (allSize <= 30) {
                    byte[] b = new byte[15];
                    byte[] b1 = new byte[allSize - 15];
                    System.arraycopy(bytes1, 0, b, 0, 15);
                    System.arraycopy(bytes1, 15, b1, 0, allSize - 15);
                    HCCommandUtil.INSTANCE.setDIYColor(b);
                    HCCommandUtil.INSTANCE.setDIYColor(b1);
                } else {
                    byte[] b = new byte[15];
                    byte[] b1 = new byte[15];
                    byte[] b2 = new byte[allSize - 30];
                    System.arraycopy(bytes1, 0, b, 0, 15);
                    System.arraycopy(bytes1, 15, b1, 0, 15);
                    System.arraycopy(bytes1, 30, b2, 0, allSize - 30);
                    HCCommandUtil.INSTANCE.setDIYColor(b);
                    HCCommandUtil.INSTANCE.setDIYColor(b1);
                    HCCommandUtil.INSTANCE.setDIYColor(b2);
                }
            }
        }

        @Override
        public void onRecyclerViewItemLongClicked(int position, RecyclerView.ViewHolder holder) {

        }

        @Override
        public void onRecyclerViewItemClicked() {

        }
    };


    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        // This runs only on the first appearance; later appearances reload from the database
        // instead.
        ModelUtil.getInstance().requestDiyType(this, SharedPreferencesUtility.getEquiptype());
    }

    @Override
    public void onVisibleExceptFirst() {
        super.onVisibleExceptFirst();
        // Reloading here lets modes added on the "hc/diy" screen show up. resetClicks runs before
        // notifyDataSetChanged so the redraw uses the reset click state.
        List<DiyAddModeData> diyAddModeData = DBManager.get().getDiyAddModeDataDao().loadAll();
        mDiyAddModeData.clear();
        mDiyAddModeData.addAll(diyAddModeData);
        mDiyAdapter.resetClicks();
        mDiyAdapter.notifyDataSetChanged();
    }
}
