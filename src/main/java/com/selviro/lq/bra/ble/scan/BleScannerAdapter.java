/*
 * Binds each BlueDevice to a row showing its name, address and a status label. Only the row whose
 * address matches the driver's connected device shows the driver's live state, in a darker color.
 * Every other row shows the disconnected text.
 */
package com.selviro.lq.bra.ble.scan;

import android.view.LayoutInflater;

import com.selviro.blue.BleManage;
import com.selviro.blue.bean.BlueDevice;
import com.selviro.blue.enums.DeviceState;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.adapter.base.BaseViewHolder;
import com.selviro.lq.bra.databinding.ItemBlueDeviceBinding;

public class BleScannerAdapter extends BaseRecylerAdapter<BlueDevice, BleScannerAdapter.MyViewHolder, ItemBlueDeviceBinding> {


    public BleScannerAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public MyViewHolder initViewHolder(ItemBlueDeviceBinding itemBinding) {
        return new MyViewHolder(itemBinding);
    }

    @Override
    public ItemBlueDeviceBinding initBinding() {
        // Inflated against the parent without attaching it, because the RecyclerView adds the row
        // itself.
        return ItemBlueDeviceBinding.inflate(LayoutInflater.from(mContext), viewGroup, false);
    }

    @Override
    public void setShowHolder(MyViewHolder myViewHolder, BlueDevice blueDevice, int i, ItemBlueDeviceBinding itemBlueDeviceBinding) {
        // Reads the item from mList by position instead of using the device passed in.
        BlueDevice blueDevice1 = mList.get(i);
        // Concatenating with an empty string shows the text "null" when the device has no name,
        // which can happen for the connected device that refrshData adds.
        myViewHolder.binding.tvDeviceName.setText("" + blueDevice1.getDevice().getName());
        myViewHolder.binding.tvDeviceAddress.setText(blueDevice1.getDevice().getAddress());
        if (BleManage.getInstance().getMySingleDriver().getConnectDevice() != null && BleManage.getInstance().getMySingleDriver().getConnectDevice().getAddress().equals(blueDevice1.getDevice().getAddress())) {
            myViewHolder.binding.tvRightState.setTextColor(mContext.getResources().getColor(R.color.black_two_color));
            myViewHolder.binding.tvRightState.setText(DeviceState.getDeviceState(mContext, BleManage.getInstance().getMySingleDriver().getDeviceState()));
        } else {
            myViewHolder.binding.tvRightState.setTextColor(mContext.getResources().getColor(R.color.black_three_color));
            myViewHolder.binding.tvRightState.setText(R.string.disconnect_text);
        }
    }

    class MyViewHolder extends BaseViewHolder<ItemBlueDeviceBinding> {

        public MyViewHolder(ItemBlueDeviceBinding itemBinding) {
            super(itemBinding);
        }
    }

}
