/*
 * Lists system messages in a vertical RecyclerView. init attaches the adapter and its click
 * listener, then getMsg fetches the list over HTTP and hands it to the adapter. Tapping a row
 * opens InfoDetailActivity with that row's SystemDTO.
 */
package com.selviro.lq.bra.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.adapter.SystemInfoAdapter;
import com.selviro.lq.bra.adapter.base.BaseRecylerAdapter;
import com.selviro.lq.bra.databinding.ActivitySystemInfoBinding;
import com.selviro.lq.bra.dto.SystemDTO;
import com.selviro.lq.bra.sdk.ListMessageDTO;
import com.selviro.lq.bra.sdk.RequestListener;

public class SystemInfoActivity extends BaseActivity<ActivitySystemInfoBinding> {

    private SystemInfoAdapter systemInfoAdapter;
    /**
     * The adapter passes the tapped item as an Object, and the cast relies on the list holding the
     * SystemDTO values that getMsg supplies.
     */
    private BaseRecylerAdapter.OnItemClickListener mDeviceOnItemClickListener = new BaseRecylerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object item, int position) {
            showActivity(InfoDetailActivity.class, (SystemDTO) item);
        }
    };

    @Override
    protected ActivitySystemInfoBinding initViewBinding(LayoutInflater layoutInflater) {
        return ActivitySystemInfoBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        binding.tbTitle.setTitle(R.string.system_info_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.systemInfoRv.setLayoutManager(layoutManager);
        systemInfoAdapter = new SystemInfoAdapter(this);
        binding.systemInfoRv.setAdapter(systemInfoAdapter);
        systemInfoAdapter.setOnItemClickListener(mDeviceOnItemClickListener);
        // The request is sent only after the adapter is attached, so a result can be set straight
        // into the list.
        getMsg();
    }

    private void getMsg() {
        getHttp().queryMsg("100", "100", new RequestListener<ListMessageDTO<SystemDTO>>() {
            @Override
            public void onSuccess(ListMessageDTO<SystemDTO> data) {
                // A null or empty result leaves the adapter's current list untouched instead of
                // clearing it.
                if (data.getData() != null && data.getData().size() > 0) {
                    systemInfoAdapter.setList(data.getData());
                }

            }
        });
    }

    @Override
    protected void click(View view) {

    }
}
