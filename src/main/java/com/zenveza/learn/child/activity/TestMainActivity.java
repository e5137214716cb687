/*
 * Test screen that sets an icon and text on a custom image button and slides it in with the same
 * animation as the formula screens. It also fills a ViewPager with one ImageView per
 * Contrast.IMAGE_ARRAY entry.
 */
package com.zenveza.learn.child.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenveza.learn.child.R;
import com.zenveza.learn.child.common.Contrast;
import com.zenveza.learn.child.view.CusImageButton;

public class TestMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);
        CusImageButton mCusImageButton = findViewById(R.id.custom_image);
        mCusImageButton.setIcon(R.mipmap.ic_one_bg);
        mCusImageButton.setText("测绘师");
        mCusImageButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.transale_in));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewPagerAdapter(this));
    }

    /**
     * Adds a match-width, wrap-height LinearLayout with a background drawable as the last child of
     * the first view under the window's content frame. The cast requires that first view to be a
     * RelativeLayout. If it is not, or the content has no child, the exception is caught and only
     * printed, and nothing is added.
     */
    public void addBackgroundLayout() {
        try {
            // 获取当前窗口最顶层的布局
            ViewGroup viewGroup = findViewById(android.R.id.content);

            RelativeLayout l = (RelativeLayout) viewGroup.getChildAt(0);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout = new LinearLayout(this);
            // 注意添加背景
            linearLayout.setBackground(getResources().getDrawable(R.mipmap.ic_main_bg));

            linearLayout.setLayoutParams(layoutParams);

            l.addView(linearLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns each page's ImageView as its key object, so isViewFromObject is an identity check
     * and destroyItem can cast the key back to remove it.
     */
    class ViewPagerAdapter extends PagerAdapter {

        private Context mContext;

        public ViewPagerAdapter(Context context){
            mContext = context;
        }

        @Override
        public int getCount() {
            return Contrast.IMAGE_ARRAY.length;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The ViewPager creates pages on demand and removes them again through destroyItem
            // once they leave its cached range.
            ImageView imageView = new ImageView(TestMainActivity.this);
            imageView.setBackground(mContext.getResources().getDrawable(Contrast.IMAGE_ARRAY[position]));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
