/*
 * Lists Bluetooth devices as rows showing each device's name and hardware address, built on the
 * shared recycler adapter base, which supplies the list, inflation and click handling. One row can
 * be marked as selected: setSelectItem stores its position and redraws every row, and the binding
 * step colours that row's name differently from the rest.
 */
package com.selviro.lq.bra.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;

import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.adapter.base.BaseViewHolder;
import com.selviro.lq.bra.databinding.DeviceItemBinding;

public class DeviceManagerAdapter  extends BaseRecylerAdapter<BluetoothDevice,DeviceManagerAdapter.MyViewHolder, DeviceItemBinding> {

    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until
     * setSelectItem is called.
     */
    private int selectItem = -1;
    public DeviceManagerAdapter(BaseActivity activity){
        super(activity);
    }

    @Override
    public MyViewHolder initViewHolder(DeviceItemBinding binding) {
        return new MyViewHolder(binding);
    }

    @Override
    public DeviceItemBinding initBinding() {
        return DeviceItemBinding.inflate(LayoutInflater.from(mContext),viewGroup,false);
    }

    @Override
    public void setShowHolder(MyViewHolder myViewHolder, BluetoothDevice device, int position, DeviceItemBinding binding) {
        if(selectItem==position){
            myViewHolder.binding.itemDeviceNameTv.setTextColor(mContext.getResources().getColor(R.color.black_one_color));
        }else {
            myViewHolder.binding.itemDeviceNameTv.setTextColor(mContext.getResources().getColor(R.color.black_four_color));
        }
        myViewHolder.binding.itemDeviceNameTv.setText(device.getName());
        myViewHolder.binding.itemDeviceMacTv.setText(device.getAddress());
    }

    public void setSelectItem(int position){
        // All rows are redrawn because the row that was highlighted before must also lose its
        // colour.
        this.selectItem=position;
        notifyDataSetChanged();
    }
    public int getSelectItem(){
        return selectItem;
    }
    class MyViewHolder extends BaseViewHolder<DeviceItemBinding> {

        public MyViewHolder(DeviceItemBinding binding) {
            super(binding);
        }
    }
}
