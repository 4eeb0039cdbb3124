/*
 * Counts steps for the pedometer screen. The start button starts StepCounterService and records
 * the start time. A background thread polls every 300 ms while StepCounterService.FLAG is set, and
 * each message it posts makes the handler recompute distance, calories and step count from the
 * static StepDetector.CURRENT_SETP. Elapsed time is kept in timer as tempTime plus the time since
 * startTimer, so restarting carries earlier time forward. Opening the screen stops the service and
 * zeroes every counter before the buttons are set up.
 */
package com.selviro.lq.bra.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ys.module.utils.LogUtils;
import com.selviro.lq.bra.R;
import com.selviro.lq.bra.activity.base.BaseActivity;
import com.selviro.lq.bra.databinding.ActivityStepCountBinding;
import com.selviro.lq.bra.utils.step.StepCounterService;
import com.selviro.lq.bra.utils.step.StepDetector;

import java.text.DecimalFormat;

public class StepGaugeActivity extends BaseActivity<ActivityStepCountBinding> {
    private Double calories = 0.0d;

    private Double distance = 0.0d;

    private int total_step = 0;

    private long startTimer = 0;

    Intent service;

    /**
     * Fixed body weight used in calories = weight * distance * 0.001.
     */
    private int weight = 45;

    /**
     * Fixed stride used by countDistance; each counted stride adds step_length * 0.01 to distance.
     */
    private int step_length = 70;

    private Thread thread;

    /**
     * Elapsed milliseconds, written by the polling thread and the click handlers and read by the
     * handler to show minutes.
     */
    private long timer = 0;

    /**
     * Time accumulated before the current run; each start copies timer here so the new run adds to
     * it.
     */
    private long tempTime = 0;

    @Override
    protected ActivityStepCountBinding initViewBinding(LayoutInflater layoutInflater) {
        return ActivityStepCountBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        binding.titleBar.setTitle(R.string.title_step_count);
        if (thread == null) {
            // Polls every 300 ms until onDestroy interrupts it. While the service flag is set, it
            // updates timer and posts an empty message so the handler redraws the views on the
            // main thread.
            thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    int i = 0;
                    while (true) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            return;
                        }
                        if (StepCounterService.FLAG) {
                            Message msg = new Message();
                            if (i != StepDetector.CURRENT_SETP) {
                                i = StepDetector.CURRENT_SETP;
                            }
                            // For example, a tempTime of 60000 and a start made 30000 ms ago give
                            // a timer of 90000.
                            if (startTimer != System.currentTimeMillis()) {
                                timer = tempTime + System.currentTimeMillis() - startTimer;
                            }
                            handler.sendMessage(msg);
                        }
                    }
                }
            };
            thread.start();
        }
        // Because the service is stopped and CURRENT_SETP is zeroed here, each opening of the
        // screen starts from an empty count, even if a run was active before.
        service = new Intent(StepGaugeActivity.this, StepCounterService.class);
        stopService(service);
        StepDetector.CURRENT_SETP = 0;
        timer = 0;
        tempTime = 0;
        binding.timesAllTv.setText(getFormatTime(timer));
        binding.stepsCountAllTv.setText("0 步");
        binding.countKcalTv.setText(formatDouble(0d));
        handler.removeCallbacks(thread);
        countDistance();
        countStep();

        // tempTime was just reset, so timer stays 0, calories fall to 0 and all three labels show
        // zero values.
        timer += tempTime;
        if (timer != 0 && distance != 0) {
            calories = weight * distance * 0.001;
        } else {
            calories = 0d;
        }
        binding.timesAllTv.setText(getFormatTime(timer + tempTime));
        binding.countKcalTv.setText(formatDouble(calories));
        binding.stepsCountAllTv.setText(total_step + "" + " 步");

        LogUtils.e("---------------------fl " + !StepCounterService.FLAG.booleanValue());
        //底部按钮显示
        binding.stepCountSubmitStartBtn.setEnabled(!StepCounterService.FLAG);
        binding.stepCountSubmitStopBtn.setEnabled(StepCounterService.FLAG);
        // FLAG is a Boolean read after stopService above. When it reads true, the stop button
        // offers pause; otherwise start is the enabled action.
        if (StepCounterService.FLAG) {
            binding.stepCountSubmitStopBtn.setText(getString(R.string.pause));
        } else {
            if (StepDetector.CURRENT_SETP > 0) {
                binding.stepCountSubmitStopBtn.setEnabled(true);
                binding.stepCountSubmitStopBtn.setText(getString(R.string.clear));
            }
        }
        setClick(binding.stepCountSubmitStartBtn, binding.stepCountSubmitStopBtn);
    }

    /**
     * The "####.##" pattern keeps at most two decimals and drops trailing zeros, so 0.4725 becomes
     * "0.47". A result equal to the zero string resource is swapped for the double_zero resource
     * before the unit suffix is added.
     */
    private String formatDouble(Double number) {
        DecimalFormat format = new DecimalFormat("####.##");
        String formatNumber = format.format(number);
        if (formatNumber.equals(getString(R.string.zero))) {
            formatNumber = getString(R.string.double_zero);
        }
        return formatNumber + " 卡";
    }

    /**
     * Only the minutes within the hour are shown: 3725000 ms is 3725 s, which is 125 s after the
     * modulo, giving 2. Full hours wrap back to 0.
     */
    private String getFormatTime(long duration) {
        long minute = duration / 1000 % 3600 / 60;
        return minute + " 分";
    }

    /**
     * Integer division runs before the multiply, so each pair of steps counts as 3 strides. For
     * example, 10 steps give 5 * 3 * 70 * 0.01 = 10.5, and 7 steps give (3 * 3 + 1) * 70 * 0.01 =
     * 7.0.
     */
    private void countDistance() {
        if (StepDetector.CURRENT_SETP % 2 == 0) {
            distance = (StepDetector.CURRENT_SETP / 2 * 3 * step_length * 0.01);
        } else {
            distance = ((StepDetector.CURRENT_SETP / 2 * 3 + 1) * step_length * 0.01);
        }
    }

    /**
     * The final assignment comes after both branches, so total_step ends equal to CURRENT_SETP.
     */
    private void countStep() {
        if (StepDetector.CURRENT_SETP % 2 == 0) {
            total_step = StepDetector.CURRENT_SETP;
        } else {
            total_step = StepDetector.CURRENT_SETP + 1;
        }
        total_step = StepDetector.CURRENT_SETP;
    }


    /**
     * The no-argument constructor runs during field initialisation, so the handler uses the looper
     * of the thread that builds the activity, which is the main thread. Each empty message from
     * the polling thread recomputes and redraws all three labels there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            countDistance();
            Log.e("--------timer ", "" + timer);
            Log.e("--------distance ", "" + String.valueOf(distance));
            Log.e("--------weight ", "" + weight);
            // Calories stay 0 until both time and distance are nonzero. For example, a distance of
            // 10.5 gives 45 * 10.5 * 0.001 = 0.4725.
            if (timer != 0 && distance != 0) {
                calories = weight * distance * 0.001;
            } else {
                calories = 0d;
            }
            countStep();
            binding.stepsCountAllTv.setText(total_step + " 步");

            binding.countKcalTv.setText(formatDouble(calories));
            binding.timesAllTv.setText(getFormatTime(timer));
        }
    };

    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.step_count_submit_start_btn:
                stepCountSubmitOnClick(view);
                break;
            case R.id.step_count_submit_stop_btn:
                stopOrClearStepOnClick(view);
                break;
            default:
                break;
        }

    }

    //开始记录步数
    private void stepCountSubmitOnClick(View v) {
        startService(service);
        binding.stepCountSubmitStartBtn.setEnabled(false);
        binding.stepCountSubmitStopBtn.setEnabled(true);
        binding.stepCountSubmitStopBtn.setText(getString(R.string.pause));
        startTimer = System.currentTimeMillis();
        tempTime = timer;

    }

    //停止或者清除、运动记录
    private void stopOrClearStepOnClick(View v) {
        stopService(service);
        // FLAG is read right after stopService. If it still reads true and steps were counted, the
        // counts are kept and the button becomes clear; otherwise counts, times and labels are
        // reset.
        if (StepCounterService.FLAG && StepDetector.CURRENT_SETP > 0) {
            binding.stepCountSubmitStopBtn.setText(getString(R.string.clear));
        } else {
            StepDetector.CURRENT_SETP = 0;
            timer = 0;
            tempTime = 0;
            binding.stepCountSubmitStopBtn.setText(getString(R.string.pause));
            binding.stepCountSubmitStopBtn.setEnabled(false);
            binding.timesAllTv.setText(getFormatTime(timer));
            binding.stepsCountAllTv.setText("0 步");
            binding.countKcalTv.setText(formatDouble(0d));
            handler.removeCallbacks(thread);
        }
        binding.stepCountSubmitStartBtn.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interrupt wakes Thread.sleep with InterruptedException, which ends run. If the
        // thread is mid-loop, the set interrupt flag makes the next sleep throw at once.
        thread.interrupt();
    }

}
