/*
 * Shows a sequence of five formulas for one arithmetic operation, each with 1 as one operand, and
 * plays a clip for each. The operation comes from the "opt" extra read in onCreate. The "let's
 * go", next and previous buttons move position, and operation clamps it to 0..4 and sets button
 * visibility. chooseOpt then dispatches on opt to one of four methods that fill the digit images
 * and texts. Each of those starts a slide-in animation whose end sends a message to the handler,
 * which picks the audio entry by the operation's message code and the position at that moment.
 */
package com.zenveza.learn.child.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenveza.learn.child.R;
import com.zenveza.learn.child.common.Contrast;
import com.zenveza.learn.child.utils.AssetsUtil;

public class CalculateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Three operand and result slots, each drawn as an image plus a text view showing the same
     * number.
     */
    private ImageView mDigitImg1, mDigitImg2, mDigitImg3;
    private ImageView mOptImg, mEqualImg, mNext, mPrevious, mLetsgo;
    private LinearLayout mAdContainer;
    private LinearLayout mFormuleLL;
    private TextView mTextview1, mTextview2, mTextview3;

    /**
     * Operation code 0..3 from the launching intent: 0 is addition, 1 subtraction, 2
     * multiplication and 3 division, as dispatched in chooseOpt.
     */
    private int opt;
    /**
     * Index of the current formula; -1 means nothing is shown yet, so the first next() lands on 0.
     */
    private int position = -1;

    // 动画结束后播放当前公式的音频
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Codes 1..4 are the ones passed to startAnima by addition, subtraction,
            // multiplication and division. position is read when the message arrives, not when the
            // animation started.
            switch (msg.what) {
                case 1:
                    openAssetMusics(Contrast.ADDITION_MP3[position]);
                    break;
                case 2:
                    openAssetMusics(Contrast.SUBTRACTION_MP3[position]);
                    break;
                case 3:
                    openAssetMusics(Contrast.MULTIPLICATION_MP3[position]);
                    break;
                case 4:
                    openAssetMusics(Contrast.DIVISION_MP3[position]);
                    break;

            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate_layout);
        initView();
        // A missing extra defaults to 0, so addition is shown. It is read after initView but is
        // only used from the first click onward.
        opt = this.getIntent().getIntExtra("opt", 0);
    }


    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    long exitTime = 0;

    /**
     * Double-back exit: a press more than 2000 ms after the last toast shows the toast and
     * restarts the window. A second press within 2000 ms ends the whole process with System.exit
     * rather than finishing this activity.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(CalculateActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is routed to exit() and is not passed to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void initView() {
        mAdContainer = findViewById(R.id.ad_banner_view);
        mDigitImg1 = findViewById(R.id.digit1);
        mDigitImg2 = findViewById(R.id.digit2);
        mDigitImg3 = findViewById(R.id.digit3);

        mTextview1 = findViewById(R.id.digit1_tv);
        mTextview2 = findViewById(R.id.digit2_tv);
        mTextview3 = findViewById(R.id.digit3_tv);

        mOptImg = findViewById(R.id.figure_opt);
        mEqualImg = findViewById(R.id.equal_img);


        mNext = findViewById(R.id.next_btn);
        mPrevious = findViewById(R.id.prev_btn);
        mLetsgo = findViewById(R.id.let_us_go);
        // 公式区域
        mFormuleLL = findViewById(R.id.formula_ll);

        // 隐藏按钮
        mPrevious.setVisibility(View.GONE);
        mNext.setVisibility(View.GONE);
        mFormuleLL.setVisibility(View.GONE);

        // Clicks from all three buttons go to onClick, which tells them apart by view id.
        mNext.setOnClickListener(this);
        mPrevious.setOnClickListener(this);
        mLetsgo.setOnClickListener(this);
    }

    public void next() {

        position = position + 1;
        operation();
    }

    public void previous() {
        position = position - 1;
        operation();
    }

    /**
     * Clamps position to 0..4, showing the previous button only above 0 and the next button only
     * below 4. For example, previous at 0 gives -1, which is clamped back to 0, and next at 4
     * gives 5, which is clamped to 4. Any playing audio is stopped first so clips do not overlap.
     */
    public void operation() {

        AssetsUtil.stopMusic(this);
        if (position <= 0) {
            position = 0;
            mPrevious.setVisibility(View.GONE);
            mNext.setVisibility(View.VISIBLE);
            mFormuleLL.setVisibility(View.VISIBLE);
        }

        if (position > 0 && position < 4) {
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
            mFormuleLL.setVisibility(View.VISIBLE);
        }

        if (position >= 4) {
            position = 4;
            mPrevious.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.GONE);
            mFormuleLL.setVisibility(View.VISIBLE);
        }

        chooseOpt();
    }

    public void chooseOpt() {
        System.out.println("执行算法......");
        // An opt outside 0..3 matches no case, so no formula is filled and no animation or audio
        // starts.
        switch (opt) {
            case 0:
                addition();
                break;
            case 1:
                subtraction();
                break;
            case 2:
                multiplication();
                break;
            case 3:
                division();
                break;
        }

    }

    /**
     * The animation end posts the given code to handler, so the matching clip plays only after the
     * slide-in finishes.
     */
    public void startAnima(int what) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.transale_in);
        mFormuleLL.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                System.out.println("动画结束.....");
                handler.sendEmptyMessage(what);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Shows 1 + position = position + 1. For example, position 0 gives 1 + 0 = 1 and position 4
     * gives 1 + 4 = 5, so DIGITAL_IMAGE_BG is indexed up to 5.
     */
    public void addition() {

        mDigitImg1.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[1]));

        mTextview1.setText("1");
        mTextview2.setText(String.valueOf(position));

        mDigitImg2.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[position]));

        mDigitImg3.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[position + 1]));

        mTextview3.setText(String.valueOf(position + 1));

        mOptImg.setBackground(getResources().getDrawable(R.mipmap.ic_addition));

        mEqualImg.setBackground(getResources().getDrawable(R.mipmap.ic_equal));

        startAnima(1);


    }


    /**
     * Shows (position + 1) - 1 = position. For example, position 2 gives 3 - 1 = 2, and position 0
     * gives 1 - 1 = 0.
     */
    public void subtraction() {
        mDigitImg1.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[position + 1]));

        mTextview1.setText(String.valueOf(position + 1));
        mTextview2.setText("1");

        mDigitImg2.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[1]));

        mDigitImg3.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[position + 1 - 1]));

        mTextview3.setText(String.valueOf(position + 1 - 1));

        mOptImg.setBackground(getResources().getDrawable(R.mipmap.ic_subtraction));

        mEqualImg.setBackground(getResources().getDrawable(R.mipmap.ic_equal));

        startAnima(2);
    }

    /**
     * Shows 1 × (position + 1). For example, position 3 gives 1 × 4 = 4, so the second operand and
     * the result use the same image index.
     */
    public void multiplication() {
        mDigitImg1.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[1]));

        mTextview1.setText("1");
        mTextview2.setText(String.valueOf(position + 1));

        mDigitImg2.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[position + 1]));

        mDigitImg3.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[1 * (position + 1)]));

        mTextview3.setText(String.valueOf(1 * (position + 1)));

        mOptImg.setBackground(getResources().getDrawable(R.mipmap.ic_multiplication));

        mEqualImg.setBackground(getResources().getDrawable(R.mipmap.ic_equal));

        startAnima(3);

    }

    /**
     * Shows (position + 1) ÷ 1 = position + 1. For example, position 4 gives 5 ÷ 1 = 5, so every
     * position has a whole result.
     */
    public void division() {
        mDigitImg1.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[position + 1]));

        mTextview1.setText(String.valueOf(position + 1));
        mTextview2.setText("1");

        mDigitImg2.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[1]));

        mDigitImg3.setBackground(getResources().getDrawable(Contrast.DIGITAL_IMAGE_BG[(position + 1) / 1]));

        mTextview3.setText(String.valueOf((position + 1) / 1));

        mOptImg.setBackground(getResources().getDrawable(R.mipmap.ic_division));

        mEqualImg.setBackground(getResources().getDrawable(R.mipmap.ic_equal));

        startAnima(4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The start button hides itself and nothing here shows it again. The first next()
            // moves position from -1 to 0 and reveals the formula.
            case R.id.let_us_go:
                mLetsgo.setVisibility(View.GONE);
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
}
