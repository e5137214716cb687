/*
 * Steps through the digits 0 to 10, showing one image and playing one clip per digit. The start
 * button hides itself and calls next(). next() and previous() change position by one, and
 * digital() clamps it to 0..10 and sets which navigation buttons and the image are visible. It
 * then loads the image and clip from Contrast.DIGITAL_IMAGE and Contrast.DIGITAL_MP3 at that
 * index.
 */
package com.zenveza.learn.child.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenveza.learn.child.R;
import com.zenveza.learn.child.common.Contrast;
import com.zenveza.learn.child.utils.AssetsUtil;

public class DigitalActtivity extends BaseActivity implements View.OnClickListener {

    private ImageView mNext, mPrevious, mDigital;
    private LinearLayout mAdContainer;
    /**
     * Stays at -1 until started, so the first next() shows index 0.
     */
    private int position = -1;
    private ImageView mLetsgo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.digital_layout);
        initView();
    }

    public void initView() {
        mAdContainer = findViewById(R.id.ad_banner_view);
        mNext = findViewById(R.id.next_btn);
        mPrevious = findViewById(R.id.prev_btn);
        mLetsgo = findViewById(R.id.let_us_go);
        mDigital = findViewById(R.id.digital_img);
        // 默认隐藏
        mNext.setVisibility(View.GONE);
        mPrevious.setVisibility(View.GONE);
        mDigital.setVisibility(View.GONE);


        // 设置监听
        mNext.setOnClickListener(this);
        mPrevious.setOnClickListener(this);
        mLetsgo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The start button is not shown again, so from here navigation runs only through next
            // and previous.
            case R.id.let_us_go:
                mLetsgo.setVisibility(View.GONE);
                System.out.println("let's go !");
                next();
                break;
            case R.id.prev_btn:
                previous();
                break;
            case R.id.next_btn:
                next();
                break;
        }
    }


    public void next() {
        position = position + 1;

        digital();
    }

    public void previous() {
        position = position - 1;

        digital();
    }


    /**
     * Stops any playing clip before starting the next one. Clamping keeps both array lookups
     * within 0..10. For example, previous at 0 gives -1, which is reset to 0. Next at 10 gives 11,
     * which is reset to 10, and the next button is hidden there.
     */
    public void digital() {
        AssetsUtil.stopMusic(this);
        if (position <= 0) {
            position = 0;
            mPrevious.setVisibility(View.GONE);
            mNext.setVisibility(View.VISIBLE);
            mDigital.setVisibility(View.VISIBLE);
        }

        if (position > 0 && position < 10) {
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
            mDigital.setVisibility(View.VISIBLE);
        }

        if (position >= 10) {
            position = 10;
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.GONE);
            mDigital.setVisibility(View.VISIBLE);
        }

        mDigital.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE[position]));

        openAssetMusics(Contrast.DIGITAL_MP3[position]);

    }
}
